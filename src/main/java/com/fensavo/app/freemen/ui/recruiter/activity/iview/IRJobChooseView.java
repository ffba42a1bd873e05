/*
 * Declares one callback that delivers a List of RJob objects.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RJob;

import java.util.List;

public interface IRJobChooseView {

    void onGetJobListSuccess(List<RJob> jobs);
}
