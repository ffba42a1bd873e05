/*
 * Callbacks for a no-data submit notice, a SystemDict list of reasons, and an Integer index.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IRJobSeekerDelayView {

    void onSubmitDelaySuccess();

    void onGetDelayReasonSuccess(List<SystemDict> dicts);

    void onCheckedWordSuccess(Integer index);
}
