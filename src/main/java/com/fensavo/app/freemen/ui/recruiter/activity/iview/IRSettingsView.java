/*
 * A single callback telling the screen that logout succeeded.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

public interface IRSettingsView {

    void onLogoutSuccess();
}
