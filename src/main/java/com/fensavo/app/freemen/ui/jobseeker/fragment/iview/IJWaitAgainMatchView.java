/*
 * Declares callbacks for waiting jobs and for an accepted match identified by its list position.
 */
package com.fensavo.app.freemen.ui.jobseeker.fragment.iview;

import com.fensavo.app.freemen.bean.JJob;

import java.util.List;

public interface IJWaitAgainMatchView {
    void onGetWaitAgainJobSuccess(List<JJob> jobList);

    void onAcceptMatchSuccess(int position);
}
