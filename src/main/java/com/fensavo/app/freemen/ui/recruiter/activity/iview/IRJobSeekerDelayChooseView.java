/*
 * Declares one callback that delivers a List of RWorkJobSeeker entries.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RWorkJobSeeker;

import java.util.List;

public interface IRJobSeekerDelayChooseView {

    void onGetWorkJobSeekerSuccess(List<RWorkJobSeeker> workJobSeekers);
}
