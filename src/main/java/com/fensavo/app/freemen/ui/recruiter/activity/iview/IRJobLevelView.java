/*
 * Declares one callback that delivers a List of RJobLevel entries.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RJobLevel;

import java.util.List;

public interface IRJobLevelView {
    void onGetJobLevelSuccess(List<RJobLevel> levels);

}
