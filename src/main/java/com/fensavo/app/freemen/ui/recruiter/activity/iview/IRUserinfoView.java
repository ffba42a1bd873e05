/*
 * Callbacks for loading company user info, uploading an avatar and saving updated info.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RCompanyInfoData;

public interface IRUserinfoView {

    void onGetUserinfoSuccess(RCompanyInfoData data);

    void onAvatarUploadSuccess(String s);

    void onUpdateUserinfoSuccess();
}
