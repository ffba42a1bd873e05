/*
 * Wraps the account endpoints of the backend, one method per call. Each method builds an OkGo
 * request, turns the caller's map into a JSON body with a new Gson for POSTs, and hands the raw
 * response to the supplied Callback without parsing it. The class keeps no state of its own. Its
 * only shared input is the token, read from the UserUtils singleton at the moment of each call and
 * sent as a "token" header. The code request, the password and code logins, the WeChat callback
 * and the password reset go out without that header; every other call needs a token stored first.
 */
package com.fensavo.app.freemen.ui.jobseeker.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

public class UserModel {

    //获取验证码
    public void getCode(Map<String, String> params, Callback callback) {
        // No token header is sent here, and each entry of the map becomes a field of the JSON
        // object in the body.
        OkGo.<String>post("https://api.example/user/login/msg").upJson(new Gson().toJson(params)).execute(callback);
    }

    //密码登录
    public void passwordLogin(Map<String, String> params, Callback callback) {
        OkGo.<String>post("https://api.example/user/login/passwordLogin").upJson(new Gson().toJson(params)).execute(callback);
    }

    //验证码登录
    public void verifyCodeLogin(Map<String, String> params, Callback callback) {
        OkGo.<String>post("https://api.example/user/login/codeLogin").upJson(new Gson().toJson(params)).execute(callback);
    }

    //微信登录
    public void wechatLogin(Map<String, String> params, Callback callback) {
        // Like the other login calls, this one carries no token.
        OkGo.<String>post("https://api.example/user/login/wx/callback").upJson(new Gson().toJson(params)).execute(callback);
    }

    //绑定手机号
    public void bindPhone(Map<String, String> params, Callback callback) {
        // Unlike the login calls above, this one sends the token, so a token must already be
        // stored in UserUtils when it runs; the request goes to the wx/login path.
        OkGo.<String>post("https://api.example/user/login/wx/login").headers("token", UserUtils.getInstance().getToken()).upJson(new Gson().toJson(params)).execute(callback);
    }

    //保存用户基本信息
    public void saveUserBasicInfo(Map<String, String> params, Callback callback) {
        OkGo.<String>post("https://api.example/user/user/update").headers("token", UserUtils.getInstance().getToken()).upJson(new Gson().toJson(params)).execute(callback);
    }

    //查询用户信息
    public void selectUserinfo(Callback callback) {
        // A GET with no query parameters, so the token header alone decides whose data comes back.
        OkGo.<String>get("https://api.example/user/user/getInfo").headers("token", UserUtils.getInstance().getToken()).execute(callback);
    }

    //提交实名信息
    public void submitRealName(Map<String, String> params, Callback callback) {
        OkGo.<String>post("https://api.example/user/user/updateId")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    //查询用户统计信息
    public void selectUserStatistics(Callback callback) {
        OkGo.<String>get("https://api.example/user/user/getData").headers("token", UserUtils.getInstance().getToken()).execute(callback);
    }

    //重置密码
    public void resetPassword(Map<String, String> params, Callback callback) {
        // Sent without a token, so it can be called while signed out.
        OkGo.<String>post("https://api.example/user/login/resetPassword").upJson(new Gson().toJson(params)).execute(callback);
    }

    //修改登录密码
    public void updatePassword(Map<String, String> params, Callback callback) {
        OkGo.<String>post("https://api.example/user/user/updatePassword").headers("token", UserUtils.getInstance().getToken()).upJson(new Gson().toJson(params)).execute(callback);
    }

    //修改手机号
    public void updateTelephone(Map<String, String> params, Callback callback) {
        OkGo.<String>post("https://api.example/user/user/updatePhone").headers("token", UserUtils.getInstance().getToken()).upJson(new Gson().toJson(params)).execute(callback);
    }

    //修改工作状态
    public void updateWorkStatus(Callback callback) {
        // Sends no body, only the token, so the client passes no target status with this request.
        OkGo.<String>post("https://api.example/user/user/updateWorkStatus").headers("token", UserUtils.getInstance().getToken()).execute(callback);
    }

    //获取弹窗通知
    public void selectPushData(Callback callback) {
        OkGo.<String>get("https://api.example/user/popup/getData").headers("token", UserUtils.getInstance().getToken()).execute(callback);
    }

    //退出登录
    public void logout(Callback callback) {
        OkGo.<String>post("https://api.example/user/login/logout").headers("token", UserUtils.getInstance().getToken()).execute(callback);
    }

    //注销账号
    public void destroyAccount(Callback callback) {
        // As with logout, only the token is sent, and what happens locally afterwards is left to
        // the caller's Callback.
        OkGo.<String>post("https://api.example/user/login/delete").headers("token", UserUtils.getInstance().getToken()).execute(callback);
    }

    //网页端授权登录
    public void webLogin(Map<String, String> params, Callback callback) {
        // Combines the token with the caller's parameters in one POST.
        OkGo.<String>post("https://api.example/user/login/grant").headers("token", UserUtils.getInstance().getToken()).upJson(new Gson().toJson(params)).execute(callback);
    }
}
