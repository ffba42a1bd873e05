/*
 * Callbacks delivering an RJobLevel list and RCompanyInfoData, a no-data save notice, and an
 * Integer index.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJobLevel;

import java.util.List;

public interface IRJobLevelSetView {
    void onGetJobLevelSuccess(List<RJobLevel> levels);

    void onSaveJobLevelSuccess();

    void onGetCompanyInfoSuccess(RCompanyInfoData data);

    void onCheckedWordSuccess(Integer index);
}
