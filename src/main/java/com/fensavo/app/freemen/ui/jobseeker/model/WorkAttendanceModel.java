/*
 * Issues the attendance requests for a signed-in user and passes the raw reply to the caller's
 * Callback. Each request carries the token from UserUtils, read at call time. The queries are GETs
 * whose map entries go into the query string through params. Clocking in is the only POST, and its
 * map is turned into a JSON body.
 */
package com.fensavo.app.freemen.ui.jobseeker.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

public class WorkAttendanceModel {

    //查询考勤工作列表
    public void selectWorkList(Callback callback) {
        OkGo.<String>get("https://api.example/user/sign/getWorkList").headers("token", UserUtils.getInstance().getToken()).execute(callback);
    }

    //查询个人考勤工作统计
    public void selectWorkStatistics(Map<String, String> params, Callback callback) {
        OkGo.<String>get("https://api.example/user/sign/data").headers("token", UserUtils.getInstance().getToken()).params(params).execute(callback);
    }

    //打卡
    public void clock(Map<String, Object> params, Callback callback) {
        // The map takes Object values here, unlike the String maps of the queries, so Gson can
        // write numbers or nested values as JSON rather than as quoted strings.
        OkGo.<String>post("https://api.example/user/sign/in").headers("token", UserUtils.getInstance().getToken()).upJson(new Gson().toJson(params)).execute(callback);
    }

    //查询个人考勤打卡记录
    public void selectMonthClockRecord(Map<String, String> params, Callback callback) {
        OkGo.<String>get("https://api.example/user/sign/getSignList").headers("token", UserUtils.getInstance().getToken()).params(params).execute(callback);
    }

    //查询考勤统计
    public void selectAttendanceStatistics(Map<String, String> params, Callback callback) {
        OkGo.<String>get("https://api.example/user/sign/getSignData").headers("token", UserUtils.getInstance().getToken()).params(params).execute(callback);
    }
}
