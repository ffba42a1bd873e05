/*
 * Declares callbacks for the loaded JUserinfo, the user statistics, and a finished logout, which
 * carries no data.
 */
package com.fensavo.app.freemen.ui.jobseeker.fragment.iview;

import com.fensavo.app.freemen.bean.JUserStatistics;
import com.fensavo.app.freemen.bean.JUserinfo;

public interface IJMyView {

    void onGetUserinfoSuccess(JUserinfo jUserinfo);

    void onGetUserStatisticsSuccess(JUserStatistics userStatistics);

    void onLogoutSuccess();
}
