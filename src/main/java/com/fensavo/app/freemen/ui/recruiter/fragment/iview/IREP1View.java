/*
 * View callbacks for a recruiter screen: one receives a list of jobs, one receives a list of job
 * seekers, and one receives the list position of an entry whose read request succeeded.
 */
package com.fensavo.app.freemen.ui.recruiter.fragment.iview;

import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobSeeker;

import java.util.List;

public interface IREP1View {

    void onGetJobListSuccess(List<RJob> data);

    void onGetJobSeekerSuccess(List<RJobSeeker> data);

    void onReadMatchJobSeekerSuccess(int position);

}
