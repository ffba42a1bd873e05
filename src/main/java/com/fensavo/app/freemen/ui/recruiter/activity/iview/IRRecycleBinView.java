/*
 * Callbacks that give the screen the job seekers held in the recycle bin and the job list, each as
 * a list.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobSeeker;

import java.util.List;

public interface IRRecycleBinView {

    void onGetRecyclerBinSuccess(List<RJobSeeker> list);

    void onGetJobListSuccess(List<RJob> list);
}
