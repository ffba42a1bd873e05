/*
 * Holds the recruiter account requests: the login variants, registration and password resets,
 * reading and updating the profile, changing the phone or password, and ending the session or
 * account. The four login requests, the two resets and registration send only a JSON body and no
 * token header. The profile and session requests attach the token read from UserUtils when they
 * are called, so each uses whatever token is stored at that moment. Nothing is cached here: the
 * callback is the only place the server's reply arrives, so anything the reply carries must be
 * handled there.
 */
package com.fensavo.app.freemen.ui.recruiter.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

public class UserModel {

    /**
     * wechatLogin and bindPhoneLogin post to two different endpoints under the same wx login path,
     * and neither sends a token.
     */
    public void wechatLogin(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/login/wx/callback")
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }

    public void bindPhoneLogin(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/login/wx/login")
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);

    }

    /**
     * emailLogin posts to the password-login endpoint. The map is sent as it is, so its keys must
     * match the names the server reads.
     */
    public void emailLogin(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/login/passwordLogin")
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);

    }


    public void phoneLogin(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/login/codeLogin")
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }


    /**
     * Fetches the profile with the token alone; no parameters are sent.
     */
    public void selectCompanyInfo(Callback callback) {
        OkGo.get("https://jobs-api.example/company/user/getInfo")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    public void resetPasswordByPhone(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/login/resetPassword")
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }


    public void resetPasswordByEmail(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/login/mail/resetPassword")
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }

    public void register(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/login/register")
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }


    /**
     * The map's values are Objects, unlike the String maps of the login calls, so numbers and
     * nested values keep their JSON types.
     */
    public void updateUserinfo(Map<String, Object> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/user/update")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);

    }


    public void initHRInfo(Map<String, Object> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/user/initHRInfo")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }


    public void updateTelephone(Map<String, String> paramCfg, Callback callback) {
        OkGo.post("https://jobs-api.example/company/user/updatePhone")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }


    public void updatePassword(Map<String, String> paramCfg, Callback callback) {

        OkGo.post("https://jobs-api.example/company/user/updatePassword")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }


    /**
     * An empty POST whose only input is the token header.
     */
    public void deleteAccount(Callback callback) {
        OkGo.post("https://jobs-api.example/company/login/delete")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);

    }

    /**
     * Same shape as deleteAccount: a POST with no body, marked only by the token.
     */
    public void logout(Callback callback) {
        OkGo.post("https://jobs-api.example/company/login/logout")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);

    }

    public void destroyAccount(Callback callback) {
        OkGo.post("https://jobs-api.example/company/login/delete")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);

    }

    /**
     * Unlike the other login-path requests that carry a body, this one also sends the token, so
     * the map goes out together with the current token.
     */
    public void webLogin(Map<String, String> paramCfg, Callback callback) {
        OkGo.post("https://jobs-api.example/company/login/grant")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(paramCfg))
                .execute(callback);
    }
}
