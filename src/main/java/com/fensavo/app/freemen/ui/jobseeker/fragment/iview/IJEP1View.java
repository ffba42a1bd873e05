/*
 * Declares the callbacks a job-seeker screen receives: user statistics, the job-want list, one
 * page of matched jobs with the total page count, and the accepted JJob.
 */
package com.fensavo.app.freemen.ui.jobseeker.fragment.iview;

import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JUserStatistics;

import java.util.List;

public interface IJEP1View {

    void onGetUserStatisticsSuccess(JUserStatistics userStatistics);

    void onGetJobWantSuccess(List<JJobWant> jobWantList);

    void onAcceptMatchSuccess(JJob job);

    void onGetJobMatchSuccess(List<JJob> jobList, int allPage);
}
