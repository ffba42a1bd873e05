/*
 * Two callbacks: a no-data comment-success notice and a List of SystemDict entries.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IRJobSeekerCommentView {

    void onJobSeekerCommentSuccess();

    void onGetCommentProjectSuccess(List<SystemDict> projects);
}
