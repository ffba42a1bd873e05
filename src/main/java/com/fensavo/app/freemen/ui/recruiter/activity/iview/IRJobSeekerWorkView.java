/*
 * Callbacks delivering RWorkJobSeeker and RJob lists, plus a read result located by an int list
 * position.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RWorkJobSeeker;

import java.util.List;

public interface IRJobSeekerWorkView {
    void onGetWorkJobSeekerSuccess(List<RWorkJobSeeker> workJobSeekers);

    void onReadWorkJobSeekerSuccess(int position);

    void onGetJobListSuccess(List<RJob> jobs);
}
