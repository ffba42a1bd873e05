/*
 * Declares one callback through which the implementer receives a List of SystemDict entries.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IRApplyFreemenSuccessView {

    void onGetServiceNumberSuccess(List<SystemDict> number);
}
