/*
 * Builds share requests for two Tencent channels: WeChat through the open SDK's
 * SendMessageToWX.Req, and QQ through a Bundle handed to Tencent.shareToQQ. The WeChat methods
 * fill a WXMediaMessage, tag the request with a transaction string from buildTransaction, set the
 * caller's scene and send it through the API object that WechatUtils.getWechatApi returns. The QQ
 * methods create a Tencent instance from the app id string resource on each call and pass a
 * QQIUiListener. All methods are static and keep no state between calls.
 */
package com.fensavo.app.freemen.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareUtils {

    /**
     * 消息体名字
     */
    private static final String TYPE_WEBPAGE = "webpage";
    /**
     * Prefixes for the transaction string, so that each request's transaction begins with the kind
     * of message it carried.
     */
    private static final String TYPE_IMAGE = "image";

    /**
     * 分享网页
     *
     * @param scene 分享渠道
     */
    public static void shareWebpage2Wechat(int scene, String webUrl, String title, String content, Bitmap thumbData) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;               // 标题
        msg.description = content;          //简介
        // The thumbnail travels as bytes, so the Bitmap is converted through
        // FileUtils.bitmap2byteArray before sending.
        msg.thumbData = FileUtils.bitmap2byteArray(thumbData, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(TYPE_WEBPAGE);
        req.message = msg;
        // scene is passed to the SDK unchanged, and the SDK uses it to choose where the message
        // goes.
        req.scene = scene;
        WechatUtils.getWechatApi().sendReq(req);
    }

    /**
     * 转发图片
     *
     * @param scene 分享渠道
     */
    public static void shareImage2Wechat(int scene, Bitmap bitmap) {
        // The Bitmap itself goes inside the message, with no thumbnail, title or description set.
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(TYPE_IMAGE);
        req.message = msg;
        req.scene = scene;
        WechatUtils.getWechatApi().sendReq(req);
    }

    public static void shareWebpage2QQ(Activity activity, String webUrl, String imageUrl, String title, String content) {
        // A new Tencent instance is created for every share, using the QQ app id from string
        // resources.
        Tencent tencent = Tencent.createInstance(activity.getResources().getString(R.string.qq_app_id), activity);
        Bundle params = new Bundle();
        // 类型
        params.putInt("req_type", 1);
        // 分享内容标题
        params.putString("title", title);
        // 分享的消息摘要
        params.putString("summary", content);
        // 内容地址  点击访问的连接
        params.putString("targetUrl", webUrl);
        // The preview image is given as a URL for QQ to load, whereas the WeChat path sends bitmap
        // bytes.
        params.putString("imageUrl", imageUrl);
        tencent.shareToQQ(activity, params, new QQIUiListener());
    }

    public static void shareImage2QQ(Activity activity, String path) {
        Tencent tencent = Tencent.createInstance(activity.getResources().getString(R.string.qq_app_id), activity);
        Bundle params = new Bundle();
        // 类型
        params.putInt("req_type", 5);
        // path names a local file, so the image is sent by file path rather than as a Bitmap.
        params.putString("imageLocalUrl", path);
        tencent.shareToQQ(activity, params, new QQIUiListener());
    }

    /**
     * Listener passed to both QQ share calls. All four callbacks have empty bodies, so success,
     * error, cancel and warning all end the same way here.
     */
    public static class QQIUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    }

    private static String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type. For example, "image" becomes
        // "image" followed by the millisecond count, and a null type gives only the count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
