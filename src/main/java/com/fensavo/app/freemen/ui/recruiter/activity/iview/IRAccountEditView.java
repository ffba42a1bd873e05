/*
 * Two callbacks: a no-data notice after an account operation succeeds, and one carrying an Integer
 * index.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

public interface IRAccountEditView {

    void onOperateChildAccountSuccess();

    void onCheckedWordSuccess(Integer index);
}
