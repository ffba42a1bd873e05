/*
 * Declares one callback that delivers a List of ChildAccount objects to the implementer.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.ChildAccount;

import java.util.List;

public interface IRAccountManageView {

    void onGetChildAccountSuccess(List<ChildAccount> children);
}
