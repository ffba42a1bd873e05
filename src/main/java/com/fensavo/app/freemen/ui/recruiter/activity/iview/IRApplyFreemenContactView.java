/*
 * Two callbacks: one delivers a List of SystemDict entries, the other signals a submit with no
 * data.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IRApplyFreemenContactView {

    void onGetServiceNumberSuccess(List<SystemDict> numbers);

    void onSubmitApplySuccess();
}
