/*
 * Reads and saves the company's clock-in settings. Both calls send the current token header and
 * report through the caller's Callback. The save call posts the given map as a Gson JSON object.
 */
package com.fensavo.app.freemen.ui.recruiter.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

public class AttendanceModel {

    /**
     * 获取打卡设置信息
     *
     * @param callback
     */
    public void selectAttendance(Callback callback) {
        OkGo.get("https://recruit.example/company/job/getWorkSet")
                .headers("token",UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 打卡设置
     *
     * @param param
     * @param callback
     */
    public void attendanceSet(Map<String,Object> param,Callback callback){
        // The map's keys and values go out unchanged as the JSON body fields.
        OkGo.post("https://recruit.example/company/job/saveWorkSet")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }
}
