/*
 * Sends the recruiter's sub-account requests to the server: list, delete, save and admin transfer.
 * Each method builds a new OkGo request, adds the current login token as a "token" header, and
 * passes the caller's Callback to execute, so the result arrives asynchronously and the method
 * itself returns nothing. The list call is a GET with no parameters. The other three are POSTs
 * whose map is turned into a JSON object body by Gson. No state is kept between calls.
 */
package com.fensavo.app.freemen.ui.recruiter.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

public class AccountModel {

    /**
     * 获取子账号列表
     *
     * @param callback
     */
    public void selectChildAccount(Callback callback) {
        // The token is read from the UserUtils singleton when the call is made, so each request
        // carries whatever token is current at that moment.
        OkGo.get("https://recruit.example/company/account/list")
                .headers("token",UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 删除子账号
     *
     * @param param
     * @param callback
     */
    public void deleteChildAccount(Map<String,Object> param,Callback callback){
        // Each map entry becomes one field of the JSON object body, so the keys must match what
        // the server expects.
        OkGo.post("https://recruit.example/company/account/del")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 保存子账号
     *
     * @param param
     * @param callback
     */
    public void saveChildAccount(Map<String,Object> param,Callback callback){
        OkGo.post("https://recruit.example/company/account/save")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 账号转让
     *
     * @param param
     * @param callback
     */
    public void accountTransfer(Map<String,Object> param,Callback callback){
        OkGo.post("https://recruit.example/company/account/changeAdmin")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }
}
