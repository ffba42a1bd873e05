/*
 * Callbacks delivering an RJob list, the int target status after a job operation, and
 * RCompanyInfoData.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;

import java.util.List;

public interface IRJobDetailView {

    void onGetJobListSuccess(List<RJob> jobs);

    void onOperateJobSuccess(int targetStatus);

    void onGetCompanyInfoSuccess(RCompanyInfoData data);
}
