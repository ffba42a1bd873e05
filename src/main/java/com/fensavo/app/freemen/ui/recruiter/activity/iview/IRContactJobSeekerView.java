/*
 * Declares one callback that delivers a List of RJobSeeker objects.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RJobSeeker;

import java.util.List;

public interface IRContactJobSeekerView {
    void onGetDitchThroughJobSeekerSuccess(List<RJobSeeker> jobSeekers);
}
