/*
 * Callbacks delivering an RJob list, RCompanyInfoData, a no-data save notice, and an uploaded
 * image url string.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;

import java.util.List;

public interface IRCompanyBasicInfoView {

    void onGetJobListSuccess(List<RJob> jobs);

    void onGetCompanyInfoSuccess(RCompanyInfoData data);

    void onSaveSuccess();

    void onImageUploadSuccess(String url);
}
