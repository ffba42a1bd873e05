/*
 * Callbacks for a SystemDict list of reasons, a no-data submit notice, and an Integer index.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IRJobSeekerExitView {

    void onGetExistReasonSuccess(List<SystemDict> dicts);

    void onSubmitExitSuccess();

    void onCheckedWordSuccess(Integer index);
}
