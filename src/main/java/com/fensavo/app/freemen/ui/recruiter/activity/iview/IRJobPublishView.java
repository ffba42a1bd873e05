/*
 * Callbacks for a no-data job save notice, a SystemDict list of educations, and RCompanyInfoData.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IRJobPublishView {
    void onSaveJobSuccess();

    void onGetEducationSuccess(List<SystemDict> educations);

    void onGetCompanyInfoSuccess(RCompanyInfoData data);
}
