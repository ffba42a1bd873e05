/*
 * Outcome callbacks; only image upload carries a url string and only onCompanyVerified carries an
 * int type, the rest pass no data.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

public interface IRCompanyCertificateView {

    void onImageUploadSuccess(String url);

    void onCompanyVerified(int type);

    void onCompanyUnderVerify();

    void onCompanyHadSubmitPayInfo();

    void onWrongCompanyMessage();

    void goCompanyBasicInfo();

    void onLoginSuccess();

    void onDeleteAccountSuccess();
}
