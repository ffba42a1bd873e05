/*
 * Sends the recruiter's product and payment requests: listing packages by type, starting an order
 * through one of two payment endpoints, asking for a custom package, and listing past purchases.
 * Each request carries the stored token header and gives its result only to the supplied callback.
 */
package com.fensavo.app.freemen.ui.recruiter.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

public class PropModel {

    /**
     * The int type goes out as a single query parameter, and the GET carries no body.
     */
    public void selectPropMeal(int type, Callback callback) {

        OkGo.get("https://jobs-api.example/company/product/list")
                .headers("token", UserUtils.getInstance().getToken())
                .params("type", type)
                .execute(callback);
    }

    /**
     * aliPay and wechatPay take the same map and differ only in their endpoint. Neither reads the
     * response; the callback gets it.
     */
    public void aliPay(Map<String, Object> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/order/aliPay")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);

    }

    public void wechatPay(Map<String, Object> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/order/wxPay")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);

    }

    public void applyCustomMeal(Map<String, Object> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/product/customization")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);

    }

    public void selectBuyRecord(Map<String, String> paramCfg, Callback callback) {

        OkGo.get("https://jobs-api.example/company/product/order")
                .headers("token",UserUtils.getInstance().getToken())
                .params(paramCfg)
                .execute(callback);

    }
}
