/*
 * Callbacks delivering ROffer and RJob lists, plus read and operate results located by an int
 * position; the operate result adds a target status.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.ROffer;

import java.util.List;

public interface IROfferView {
    void onGetOfferSuccess(List<ROffer> offers);

    void onReadOfferSuccess(int position);

    void onOperateJobSeekerOfferSuccess(int position, int targetStatus);

    void onGetJobListSuccess(List<RJob> jobs);
}
