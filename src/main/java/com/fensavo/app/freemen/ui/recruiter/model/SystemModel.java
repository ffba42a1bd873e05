/*
 * Groups the recruiter's other requests: verification codes, dictionary lookups, word checks,
 * version checks, feedback, help questions, reports and custom job tags. Methods differ in whether
 * they attach the token header. The two code requests, the dictionary request and the version
 * request send none, so they never read UserUtils. The rest read the token on each call.
 */
package com.fensavo.app.freemen.ui.recruiter.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.List;
import java.util.Map;

public class SystemModel {

    public void sendPhoneCode(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/login/msg")
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);

    }

    public void sendEmailCode(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/login/mail/code")
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }

    /**
     * Dictionary keys go as query parameters, and no token is attached.
     */
    public void selectSystemDict(Map<String, String> paramCfg, Callback callback) {

        OkGo.get("https://jobs-api.example/company/system/dict")
                .params(paramCfg)
                .execute(callback);
    }

    /**
     * The list becomes a JSON array rather than an object, so two strings a and b are sent as
     * ["a","b"].
     */
    public void checkWords(List<String> strSet, Callback callback) {
        OkGo.post("https://jobs-api.example/company/system/checkWord")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(strSet))
                .execute(callback);
    }


    /**
     * This is the only path in the class under user rather than company, and like the code and
     * dictionary requests it sends no token.
     */
    public void checkUpdate(Map<String, String> paramCfg, Callback callback) {
        OkGo.get("https://jobs-api.example/user/version/get")
                .params(paramCfg)
                .execute(callback);
    }

    public void submitFeedback(Map<String, Object> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/system/advise")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }


    /**
     * Takes no parameters, so the GET carries only the token header.
     */
    public void selectCommonProblem(Callback callback) {

        OkGo.get("https://jobs-api.example/company/system/question")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);

    }

    public void submitReport(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/system/warn")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);

    }

    public void addCustomLabel(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/job/customTag")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }

}
