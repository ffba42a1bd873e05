/*
 * Declares one callback that delivers a List of SystemDict entries.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IRForeignLanguageView {
    void onGetLanguageSuccess(List<SystemDict> dicts);
}
