/*
 * Lists, saves and deletes the recruiter's common chat phrases. Each call adds the current token
 * header and delivers the server reply asynchronously to the given Callback.
 */
package com.fensavo.app.freemen.ui.recruiter.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.internet.params.GreetingParam;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.List;
import java.util.Map;

public class ChatModel {

    /**
     * 查询常用语列表
     *
     * @param callback
     */
    public void selectGreetings(Callback callback) {
        OkGo.get("https://recruit.example/company/phrase/list")
                .headers("token",UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 保存常用语列表
     *
     * @param param
     * @param callback
     */
    public void saveGreetings(List<GreetingParam> param,Callback callback){
        // Gson turns the List into a JSON array of GreetingParam objects, unlike the other POSTs
        // here, which send a JSON object. An empty list is sent as [].
        OkGo.post("https://recruit.example/company/phrase/save")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 删除常用语
     *
     * @param param
     * @param callback
     */
    public void deleteGreeting(Map<String,Object> param,Callback callback){
        // The delete request uses a map, which Gson writes as a JSON object.
        OkGo.post("https://recruit.example/company/phrase/del")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }
}
