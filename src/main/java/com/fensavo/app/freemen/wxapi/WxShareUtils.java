package com.fensavo.app.freemen.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.fensavo.app.freemen.utils.FileUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a job's web page to a WeChat chat.
 */
public class WxShareUtils {

    private static final String JOB_SHARE_URL = "https://jobsite.example/share/job.html?companyJobId=";

    /**
     * Sends the job page (built from companyJobId) with its title, description and thumbnail to
     * WeChat under the given app id. The thumbnail is recycled once its bytes are taken.
     */
    public static void shareWeb(Context context, String appId, String companyJobId, String title, String description, Bitmap thumb) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = JOB_SHARE_URL + companyJobId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = FileUtils.bitmap2byteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
