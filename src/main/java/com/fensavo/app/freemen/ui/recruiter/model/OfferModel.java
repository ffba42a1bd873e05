/*
 * Wraps the recruiter's offer requests: each method builds one OkGo request from the caller's map,
 * adds the stored login token as a "token" header, and passes the reply to the caller's callback
 * without reading it. The POST methods turn the map into a JSON body with a new Gson on each call,
 * while selectOffer sends its map as query parameters. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.fensavo.app.freemen.ui.recruiter.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

public class OfferModel {

    /**
     * The map's values are Objects, so numbers and nested values keep their JSON types in the
     * body. OkGo's execute runs the request asynchronously, so this returns before the server
     * answers.
     */
    public void sendOffer(Map<String, Object> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/offer/send")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }

    /**
     * The map holds only Strings because its entries become URL query parameters, not a JSON body.
     */
    public void selectOffer(Map<String, String> paramCfg, Callback callback) {

        OkGo.get("https://jobs-api.example/company/offer/list")
                .headers("token", UserUtils.getInstance().getToken())
                .params(paramCfg)
                .execute(callback);

    }

    public void sendOfferAgain(Map<String, Object> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/offer/reSend")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }


    public void operateJobSeekerOffer(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/offer/accept")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);

    }

    public void readOffer(Map<String, Object> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/offer/read")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);

    }

    public void updateOffer(Map<String, Object> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/offer/update")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }
}
