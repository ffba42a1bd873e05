/*
 * Callbacks through which a presenter hands its screen the loaded job seekers, the education
 * dictionary entries and the job list, one method per result.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IRReceiveResumeView {

    void onGetJobSeekerSuccess(List<RJobSeeker> list);

    void onGetEducationSuccess(List<SystemDict> list);

    void onGetJobListSuccess(List<RJob> list);
}
