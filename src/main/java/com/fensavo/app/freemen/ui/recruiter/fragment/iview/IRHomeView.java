/*
 * Callbacks a recruiter home view implements to receive loaded jobs and job seekers, and the list
 * position of an entry whose read request succeeded.
 */
package com.fensavo.app.freemen.ui.recruiter.fragment.iview;

import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobSeeker;

import java.util.List;

/**
 * 招聘者首页接口
 */
public interface IRHomeView {

    void onGetJobListSuccess(List<RJob> data);

    void onGetJobSeekerSuccess(List<RJobSeeker> data);

    void onReadMatchJobSeekerSuccess(int position);

}
