/*
 * Three list callbacks: two deliver RJobSeeker lists from separate requests, and one delivers an
 * RJob list.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobSeeker;

import java.util.List;

public interface IRCollectJobSeekerView {

    void onGetCollectJobSeekerSuccess(List<RJobSeeker> jobSeekers);

    void onGetJobListSuccess(List<RJob> jobs);

    void onGetDitchThroughJobSeekerSuccess(List<RJobSeeker> jobSeekers);
}
