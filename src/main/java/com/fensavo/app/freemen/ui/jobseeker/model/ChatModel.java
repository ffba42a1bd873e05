/*
 * Sends the chat HTTP calls for saved greeting phrases and for a contact-record entry through
 * OkGo. Each method builds a fresh request and attaches the token that UserUtils returns at call
 * time. It then hands the supplied Callback to execute, so results arrive asynchronously and the
 * caller does all parsing and error handling. No state is kept between calls.
 */
package com.fensavo.app.freemen.ui.jobseeker.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.fensavo.app.freemen.internet.params.GreetingParam;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.List;
import java.util.Map;

public class ChatModel {

    /**
     * Takes no parameters, so only the token header decides whose phrases are listed.
     */
    public void selectGreetings(Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/phrase/list");
        request.headers("token",UserUtils.getInstance().getToken());
        request.execute(callback);
    }

    /**
     * The list is written as a JSON array body, with one element for each GreetingParam in list
     * order.
     */
    public void saveGreetings(List<GreetingParam> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/phrase/save");
        request.headers("token",UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    public void deleteGreeting(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/phrase/del");
        request.headers("token",UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * The map is posted as a JSON object, so Gson writes each value as a number, boolean, string
     * or nested structure.
     */
    public void agreeContactWay(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/cv/addChatRecord");
        request.headers("token",UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }
}
