/*
 * Declares one callback that hands a List of ChildAccount entries to the implementer.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.ChildAccount;

import java.util.List;

public interface IRAccountTransferView {

    void onGetChildAccountSuccess(List<ChildAccount> accounts);
}
