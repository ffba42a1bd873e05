// Stand-in for Easemob IM 3.x's com.hyphenate.chat.EMClient: the entry of an in-process chat service. Any
// account name logs in (the app's server owns the accounts); the logged-in account is remembered for the
// life of the process, and so are all accounts' messages (EMChatManager). Callbacks come on the main
// thread. A test ends the connection as the chat server would, by disconnect(error).
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    /** Easemob's code for a login while an account is logged in; the app treats it as logged in. */
    private static final int USER_ALREADY_LOGIN = 200;
    private static final int INVALID_USER_NAME = 101;

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /**
     * Logs username in. The password is not checked here: the app's server owns the accounts. While an
     * account is logged in, the answer is error 200.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            runOnMainThread(() -> callback.onError(INVALID_USER_NAME, "Invalid user name"));
            return;
        }
        synchronized (this) {
            if (currentUser != null) {
                runOnMainThread(() -> callback.onError(USER_ALREADY_LOGIN, "User is already login"));
                return;
            }
            currentUser = username;
        }
        runOnMainThread(() -> {
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
            callback.onSuccess();
        });
    }

    /** Tells the connection listeners that the connection ended with that error, e.g. 206 (logged in on another device). */
    public void disconnect(int error) {
        runOnMainThread(() -> {
            for (EMConnectionListener listener : connectionListeners) {
                listener.onDisconnected(error);
            }
        });
    }

    /** The account's messages stay kept for when it logs in again. Returns 0, no error. */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
