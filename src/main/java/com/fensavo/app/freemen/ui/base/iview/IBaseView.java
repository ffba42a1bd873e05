package com.fensavo.app.freemen.ui.base.iview;

/**
 * Implemented by both the base activity and the base fragment. Loading dialog, toast and
 * token-expiry handling go through it.
 */
public interface IBaseView {
    /**
     * 显示加载进度Dialog
     * */
    void showDialog();
    /**
     * 取消显示加载进度Dialog
     * */
    void dismiss();
    /**
     * Toast提示
     * */
    void showToast(String msg);
    /**
     * Toast提示----字符串资源Id
     * */
    void showToast(int msgRes);


    /**
     * token 过期 需要重新登陆 处理
     * */
    void onTokenInvalid();


}
