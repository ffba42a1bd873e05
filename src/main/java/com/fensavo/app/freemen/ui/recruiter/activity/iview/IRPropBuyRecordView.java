/*
 * Declares one callback that delivers a List of RPropBuyRecord entries.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RPropBuyRecord;

import java.util.List;

public interface IRPropBuyRecordView {

    void onGetBuyRecordSuccess(List<RPropBuyRecord> records);
}
