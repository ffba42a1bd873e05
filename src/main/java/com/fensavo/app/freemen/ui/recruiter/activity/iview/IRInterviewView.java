/*
 * Callbacks delivering RInterviewJobSeeker and RJob lists, plus operate and read results located
 * by an int list position.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RInterviewJobSeeker;
import com.fensavo.app.freemen.bean.RJob;

import java.util.List;

public interface IRInterviewView {
    void onGetInterviewSuccess(List<RInterviewJobSeeker> interviews);

    /**
     * Besides the position, receives the int status the entry was moved to.
     */
    void onOperateInterviewSuccess(int position, int targetStatus);

    void onReadInterviewSuccess(int position);

    void onGetJobListSuccess(List<RJob> jobs);
}
