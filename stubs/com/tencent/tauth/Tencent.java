// Stand-in for QQ Connect's com.tencent.tauth.Tencent: QQ is not installed here (and there is no QQ server),
// so every share ends, on the main thread, in the listener's onError with a UiError saying so.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    /** The code of a share that QQ could not take. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private Tencent() {
    }

    /** appId would name the app to QQ; with no QQ to talk to it is not kept. */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "未安装QQ，无法分享", "手机QQ未安装，分享未发出")));
    }
}
