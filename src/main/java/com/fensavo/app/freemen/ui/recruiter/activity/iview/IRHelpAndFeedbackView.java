/*
 * Declares one callback that delivers a List of JProblem objects.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.JProblem;

import java.util.List;

public interface IRHelpAndFeedbackView {
    void onGetCommonProblemSuccess(List<JProblem> problems);
}
