/*
 * Issues the shared system calls: dictionaries, custom labels, social security cities, word
 * checks, version lookup, common questions, feedback, reports, advert images and raw downloads.
 * Most requests carry the user token. The two dictionary lookups, the advert image fetch and
 * downloadFile send none, so they do not read UserUtils at all. Every call is asynchronous and
 * ends in the caller's Callback.
 */
package com.fensavo.app.freemen.ui.jobseeker.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.List;
import java.util.Map;

public class SystemModel {

    /**
     * No token header is sent, and the map supplies every query key.
     */
    public void selectSystemDict(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/system/dict");
        request.params(params);
        request.execute(callback);
    }

    /**
     * Like selectSystemDict, this sends only the caller's query map with no token.
     */
    public void selectSystemSkillDict(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/system/getSkillDict");
        request.params(params);
        request.execute(callback);
    }

    /**
     * The String map is posted as a JSON object, and the token ties the label to the current user.
     */
    public void addCustomLabel(Map<String, String> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/job/customTag");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    public void selectSocialSecurityCity(Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/system/insureLocation");
        request.headers("token", UserUtils.getInstance().getToken());
        request.execute(callback);
    }

    /**
     * The keyword list is posted as a JSON array of strings, for example a list of "a" and "b"
     * becomes ["a","b"].
     */
    public void checkWords(List<String> keywords, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/system/checkWord");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(keywords));
        request.execute(callback);
    }

    /**
     * The caller's map supplies whatever identifies the installed build, and it is sent as query
     * parameters.
     */
    public void checkUpdate(Map<String,String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/version/get");
        request.headers("token", UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }

    public void selectCommonProblem(Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/system/question");
        request.headers("token", UserUtils.getInstance().getToken());
        request.execute(callback);
    }

    /**
     * The feedback map may hold non-String values, unlike submitReport, which takes only Strings.
     * Both are posted as JSON.
     */
    public void submitFeedback(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/system/advise");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    public void submitReport(Map<String, String> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/system/warn");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * location is sent as one query parameter with that name, and no token is attached.
     */
    public void selectSystemImage(int location, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/advert/get");
        request.params("location", location);
        request.execute(callback);
    }

    /**
     * Fetches any absolute url with no headers or parameters added, and the Callback type decides
     * how the body is handled, for example as a file or as text.
     */
    public void downloadFile(String url, Callback callback) {
        OkGo.get(url).execute(callback);
    }
}
