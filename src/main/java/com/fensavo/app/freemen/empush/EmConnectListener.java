/*
 * Listens to connection events of the chat SDK. On a connect while a user is logged in, it runs
 * four handlers, each guarded by its own flag so its body runs at most once per listener instance.
 * Only the push-config handler does more than log: it fetches push settings from the server
 * through a new repository. On a disconnect it logs a label for known error codes. For a subset of
 * those codes it logs the user out, opens the guide screen and finishes all tracked activities.
 * The flags are instance state that this class never resets.
 */
package com.fensavo.app.freemen.empush;

import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.util.EMLog;
import com.fensavo.app.freemen.App;
import com.fensavo.app.freemen.empush.repositories.EMPushManagerRepository;
import com.fensavo.app.freemen.ui.base.AutoSizeActivity;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.UserUtils;

/**
 * 注册连接监听
 */
public class EmConnectListener implements EMConnectionListener {

  private static final String TAG = "Freemen-em-connect";
  /**
   * Each of these four flags is set once by its handler and is never cleared in this class.
   */
  private boolean isGroupsSyncedWithServer = false;
  private boolean isContactsSyncedWithServer = false;
  private boolean isBlackListSyncedWithServer = false;
  private boolean isPushConfigsWithServer = false;

  @Override
  public void onConnected() {
    EMLog.i(TAG, "onConnected");
    // With no logged-in user nothing runs and the flags stay false, so the handlers first act on a
    // connection that happens while logged in.
    if (!App.getApp().isLoggedIn()) {
      return;
    }
    handleGroupLists();
    handleContactLists();
    handleBlackLists();
    handlePushConfigs();
  }

  @Override
  public void onDisconnected(final int error) {
    EMLog.i(TAG, "onDisconnected =" + error);
    String toastText = null;
    // Each listed code maps to a label that is only logged. Unlisted codes leave toastText null,
    // so the check below logs nothing extra for them.
    switch (error) {
      case 207:
        toastText = "account_removed";
        break;
      case 206:
      case 213:
      case 214:
        toastText = "conflict";
        break;
      case 305:
        toastText = "user_forbidden";
        break;
      case 216:
        toastText = "kicked_by_change_password";
        break;
      case 217:
        toastText = "kicked_by_another_device";
        break;
      default:
        break;
    }
    if (!TextUtils.isEmpty(toastText)) {
      EMLog.i(TAG, toastText);
    }
    // Logged in on another device, removed, or kicked out: log out here and let the guide say why.
    if (error == 206 || error == 213 || error == 214 || error == 207 || error == 216
        || error == 217) {
      UserUtils.getInstance().logout();
      Intent intent = new Intent(App.getApp(), GuideActivity.class);
      intent.putExtra(AutoSizeActivity.EXTRA_EMCHAT_ERROR, true);
      // Needed because the activity is started from the application context rather than from an
      // activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      App.getApp().startActivity(intent);
      // Runs after startActivity, so the guide is already requested when the tracked activities
      // are finished.
      ActivityController.finishAll();
    }
  }

  /**
   * handle blacklist, invoke after logged in succeed
   */
  private void handleBlackLists() {
    if (!isBlackListSyncedWithServer) {
      EMLog.i(TAG, "isBlackListSyncedWithServer");
      isBlackListSyncedWithServer = true;
    }
  }

  /**
   * handle group list, invoke after logged in succeed
   */
  private void handleGroupLists() {
    if (!isGroupsSyncedWithServer) {
      EMLog.i(TAG, "isGroupsSyncedWithServer");
      isGroupsSyncedWithServer = true;
    }
  }

  /**
   * handle contact list, invoke after logged in succeed
   */
  private void handleContactLists() {
    if (!isContactsSyncedWithServer) {
      EMLog.i(TAG, "isContactsSyncedWithServer");
      isContactsSyncedWithServer = true;
    }
  }

  /**
   * handle push configs with server
   */
  private void handlePushConfigs() {
    if (!isPushConfigsWithServer) {
      EMLog.i(TAG, "isPushConfigsWithServer");
      // A new repository is created on each fetch; the flag check above limits this to the first
      // logged-in connection.
      EMPushManagerRepository emPushManagerRepository = new EMPushManagerRepository();
      emPushManagerRepository.fetchPushConfigsFromServer();
      // The flag is set only after the fetch call returns. If fetchPushConfigsFromServer throws,
      // the flag stays false and the next onConnected tries again.
      isPushConfigsWithServer = true;
    }
  }

}
