/*
 * Declares one callback that passes a List of SystemDict entries to the implementer.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IRApplyFreemenIntroduceView {

    void onGetIntroduceSuccess(List<SystemDict> dicts);
}
