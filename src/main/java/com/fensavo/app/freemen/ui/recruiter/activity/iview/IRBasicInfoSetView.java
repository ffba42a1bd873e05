/*
 * Declares one callback that delivers an RCompanyInfoData object to the implementer.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RCompanyInfoData;

public interface IRBasicInfoSetView {
    void onGetCompanyInfoSuccess(RCompanyInfoData data);
}
