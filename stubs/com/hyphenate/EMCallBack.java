// Stand-in for Easemob IM 3.x's com.hyphenate.EMCallBack (the chat service is the in-process stand-in in
// com.hyphenate.chat): the result of a login or of sending one message.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
