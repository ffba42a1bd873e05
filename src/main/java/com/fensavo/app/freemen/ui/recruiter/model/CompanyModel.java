/*
 * Wraps the company endpoints: verification, payment record lookup and submission, basic info
 * update, a staffing request, and two statistics reads. Every method sends the current token
 * header and hands the reply to the caller's Callback without parsing it. The GETs carry no
 * parameters, and the POSTs serialize a map into a JSON object body. The Map<String,String>
 * methods send every value as a JSON string. The Map<String,Object> methods keep numbers and
 * booleans as JSON numbers and booleans.
 */
package com.fensavo.app.freemen.ui.recruiter.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

public class CompanyModel {

    /**
     * 企业认证
     *
     * @param param
     * @param callback
     */
    public void companyVerify(Map<String,Object> param,Callback callback){
        OkGo.post("https://recruit.example/company/company/ca")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 查询企业缴费记录
     *
     * @param callback
     */
    public void selectPayRecord(Callback callback){
        // No parameters are sent, so the server picks the company from the token alone.
        OkGo.get("https://recruit.example/company/company/checkPay")
                .headers("token",UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 提交缴费信息
     *
     * @param param
     * @param callback
     */
    public void submitPayRecord(Map<String,String> param,Callback callback){
        // Values are Strings, so a number placed in this map is sent as a quoted string, for
        // example "100" rather than 100.
        OkGo.post("https://recruit.example/company/company/initPay")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 保存企业基本信息
     *
     * @param param
     * @param callback
     */
    public void saveCompanyBasicInfo(Map<String,Object> param,Callback callback){
        OkGo.post("https://recruit.example/company/company/updateCompany")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 申请补岗
     *
     * @param param
     * @param callback
     */
    public void applyFreemen(Map<String,String> param,Callback callback){
        // As with submitPayRecord, every value in this map goes out as a JSON string.
        OkGo.post("https://recruit.example/company/company/applyTemp")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 获取企业统计数据
     *
     * @param callback
     */
    public void selectCompanyStatistics(Callback callback){
        // This company statistics read and the push data read below both take no parameters and
        // differ only in their URL path.
        OkGo.get("https://recruit.example/company/company/getData")
                .headers("token",UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 获取推送数据
     *
     * @param callback
     */
    public void selectPushData(Callback callback){
        OkGo.get("https://recruit.example/company/push/getData")
                .headers("token",UserUtils.getInstance().getToken())
                .execute(callback);
    }
}
