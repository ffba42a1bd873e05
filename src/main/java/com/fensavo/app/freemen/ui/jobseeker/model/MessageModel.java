/*
 * Issues the system-notice calls: an unread count, a list filtered by query parameters, and a read
 * update posted as JSON. Each request carries the token read at call time and reports only through
 * the supplied Callback.
 */
package com.fensavo.app.freemen.ui.jobseeker.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

public class MessageModel {

    public void selectUnreadSystemNoticeCount(Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/message/unReadCount");
        request.headers("token", UserUtils.getInstance().getToken());
        request.execute(callback);
    }

    public void selectSystemNotice(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/message/list");
        request.headers("token", UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }

    /**
     * The String map is sent as a JSON object body, not as query parameters as in the list call.
     */
    public void readMessage(Map<String, String> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/message/read");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }
}
