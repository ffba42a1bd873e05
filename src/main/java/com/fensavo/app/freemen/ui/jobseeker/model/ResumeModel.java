/*
 * Moves resume data between the app, this backend and two external job-site hosts. Backend calls
 * carry the user token and post JSON that Gson builds from maps or from JResumeParams. They cover
 * importing a resume from a link, an image or a document, previewing and exporting it, deleting
 * single experience entries and saving the whole preview. The two external fetches send no token
 * and use only query parameters. Every response goes straight to the given Callback, and nothing
 * here chains one call into another.
 */
package com.fensavo.app.freemen.ui.jobseeker.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.fensavo.app.freemen.internet.params.JResumeParams;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

public class ResumeModel {

    /**
     * Link-based import, where the map fields, such as the address to read, come from the caller
     * and are posted as JSON.
     */
    public void parsingBossResume(Map<String, String> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/cv/addCVFromUrl");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * Same shape as parsingBossResume, but posted to a separate import endpoint.
     */
    public void parsingZhilianResume(Map<String, String> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/cv/addCVFromZhiPinUrl");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * Needs only the token, which decides whose resume preview is returned.
     */
    public void selectResume(Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/cv/preview");
        request.headers("token", UserUtils.getInstance().getToken());
        request.execute(callback);
    }

    /**
     * userId is concatenated into the URL instead of being added with params(), so a null Integer
     * is sent as the text null.
     */
    public void outputResume(Integer userId, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/cv/outputPreviewExcelModel?userId=" + userId);
        request.headers("token", UserUtils.getInstance().getToken());
        request.execute(callback);
    }

    /**
     * Each delete method posts its map as JSON, and the id keys it carries are set by the caller.
     */
    public void deleteWorkExperience(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/cv/delWorkExp");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    public void deleteEducationExperience(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/cv/delEducation");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    public void deleteProjectExperience(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/cv/delProjectExp");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    public void deleteCertificate(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/cv/delHonorCert");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    public void deleteLanguage(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/cv/delLanguage");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * The whole preview goes in one body built from JResumeParams, with field names as Gson maps
     * them.
     */
    public void saveAttachmentResume(JResumeParams params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/cv/savePreview");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * Goes to an external host with no token header. The Content-Type header is set explicitly
     * while the map still travels as query parameters.
     */
    public void getBossResumeJsonData(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://m.zhipin.com/wapi/zpgeek/resume/share/data.json");
        request.headers("Content-Type", "application/x-www-form-urlencoded");
        request.params(params);
        request.execute(callback);
    }

    /**
     * Adds no headers at all, so the request carries only the caller's query map.
     */
    public void getZhilianResumeJsonData(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://m.zhaopin.com/api/capi");
        request.params(params);
        request.execute(callback);
    }

    /**
     * Image-based import, which posts the map as JSON like the link imports do.
     */
    public void uploadLgResume(Map<String, String> params, Callback callback) {

        PostRequest<String> request = OkGo.post("https://jobboard.example/user/cv/addCVFromImage");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * Same body and token handling as uploadLgResume, sent to a different image-import endpoint.
     */
    public void upload51JobResume(Map<String, String> params, Callback callback) {

        PostRequest<String> request = OkGo.post("https://jobboard.example/user/cv/addCVFrom51Image");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * Document-based import, with the String map posted as a JSON object.
     */
    public void uploadLpResume(Map<String, String> params, Callback callback) {

        PostRequest<String> request = OkGo.post("https://jobboard.example/user/cv/addCVFromLiePinDoc");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }
}
