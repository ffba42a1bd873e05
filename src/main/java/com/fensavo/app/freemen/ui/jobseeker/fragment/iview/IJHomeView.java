/*
 * Declares callbacks for user statistics, job wants and a page of matched jobs with its page
 * count. An accepted match is reported only by its int job id.
 */
package com.fensavo.app.freemen.ui.jobseeker.fragment.iview;

import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JUserStatistics;

import java.util.List;

public interface IJHomeView {

    void onGetUserStatisticsSuccess(JUserStatistics userStatistics);

    void onGetJobWantSuccess(List<JJobWant> jobWantList);

    void onGetJobMatchSuccess(List<JJob> jobList, int allPage);

    void onAcceptMatchSuccess(int jobId);
}
