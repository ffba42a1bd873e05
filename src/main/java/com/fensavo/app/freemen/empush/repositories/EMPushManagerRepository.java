package com.fensavo.app.freemen.empush.repositories;

import com.hyphenate.util.EMLog;

/**
 * Offline push settings of the chat service, read once per connection by EmConnectListener. The
 * chat service runs in-process here and keeps no offline push settings apart from the app, so there
 * is nothing to fetch: the call is only logged.
 */
public class EMPushManagerRepository {

    private static final String TAG = "Freemen-em-push";

    public void fetchPushConfigsFromServer() {
        EMLog.i(TAG, "fetchPushConfigsFromServer");
    }
}
