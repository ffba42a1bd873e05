// Stand-in for Easemob IM 3.x's com.hyphenate.EMConnectionListener: told on the main thread when an
// account has logged in to the in-process chat service, and when its connection ends (EMClient.disconnect).
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
