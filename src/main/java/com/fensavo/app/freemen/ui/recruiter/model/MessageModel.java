/*
 * Wraps the recruiter's system message endpoints: unread count, paged list and read marking. Each
 * call sends the current token header and passes the caller's Callback to OkGo's execute. No state
 * is kept.
 */
package com.fensavo.app.freemen.ui.recruiter.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

public class MessageModel {

    /**
     * 查询未读系统消息数量
     *
     * @param callback
     */
    public void selectUnreadSystemNoticeCount(Callback callback) {
        // Takes no parameters; the count depends only on the token.
        OkGo.get("https://recruit.example/company/message/unReadCount")
                .headers("token",UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 查询消息列表
     *
     * @param param
     * @param callback
     */
    public void selectSystemNotice(Map<String,String> param,Callback callback){
        // List filters go as query parameters taken from the map.
        OkGo.get("https://recruit.example/company/message/list")
                .headers("token",UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }

    /**
     * 设置消息已读
     *
     * @param param
     * @param callback
     */
    public void readMessage(Map<String,String> param,Callback callback){
        // Values are Strings, so every field in the JSON body is a string.
        OkGo.post("https://recruit.example/company/message/read")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }
}
