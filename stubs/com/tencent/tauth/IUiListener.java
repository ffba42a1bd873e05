// Stand-in for QQ Connect's com.tencent.tauth.IUiListener: how a QQ share ends, told on the main thread.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
