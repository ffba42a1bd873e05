/*
 * A single callback that hands the screen the report types as dictionary entries.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IRReportTypeView {

    void onGetReportTypeSuccess(List<SystemDict> list);
}
