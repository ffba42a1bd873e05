/*
 * Callbacks that deliver two separate job-seeker result lists and the education dictionary entries
 * to a search results screen.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IRSearchResultView {

    void onGetDitchThroughJobSeekerSuccess(List<RJobSeeker> list);

    void onGetJobSeekerSuccess(List<RJobSeeker> list);

    void onGetEducationSuccess(List<SystemDict> list);
}
