/*
 * Wraps the interview endpoints: single and batch invitations, SMS notices, batch preview and
 * check, chat card check and use, listing, status changes and read marking. Every method builds a
 * new OkGo request carrying the current token header and passes the caller's Callback to execute,
 * so results arrive asynchronously. The GETs turn a String map into query parameters. The POSTs
 * use Gson to serialize their argument as the JSON body: a map becomes an object, a List becomes
 * an array, and a params bean becomes an object of its fields.
 */
package com.fensavo.app.freemen.ui.recruiter.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.bean.RInterview;
import com.fensavo.app.freemen.internet.params.RPreviewMultipleInterviewParams;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.List;
import java.util.Map;

public class InterviewModel {

    /**
     * 单独约面邀请
     *
     * @param param
     * @param callback
     */
    public void sendInterview(Map<String,Object> param,Callback callback){
        // Map<String,Object> lets numeric and boolean fields keep their JSON types in the body.
        OkGo.post("https://recruit.example/company/interview/send")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 单独约面发送短信
     *
     * @param param
     * @param callback
     */
    public void sendSmsMessage(List<Integer> param,Callback callback){
        // The body is a bare JSON array of integers, for example [3, 7] for a list holding 3 and
        // 7.
        OkGo.post("https://recruit.example/company/interview/sendMessage")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 预览多人邀面结果
     *
     * @param param
     * @param callback
     */
    public void previewInterviewSchedule(RPreviewMultipleInterviewParams param, Callback callback){
        // Gson writes the RPreviewMultipleInterviewParams fields as one JSON object.
        OkGo.post("https://recruit.example/company/interview/batchInterview")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 多人邀面
     *
     * @param param
     * @param callback
     */
    public void sendMultipleInterview(List<RInterview> param, Callback callback){
        // The body is a JSON array with one object per RInterview.
        OkGo.post("https://recruit.example/company/interview/saveBatchInterview")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 多人邀面检查
     *
     * @param param
     * @param callback
     */
    public void sendCheckBatchInterview(List<RInterview> param, Callback callback){
        // This check call takes the same List<RInterview> body as the save call above, so a list
        // built for one can be passed unchanged to the other.
        OkGo.post("https://recruit.example/company/interview/checkBatchInterview")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 检查数据卡片
     * @param param
     * @param callback
     */

    public void checkChatCard(Map<String,String> param,Callback callback){
        // Each map entry is added as a query parameter. This method and useChatCard below hit the
        // same paths as the methods of the same names in JobSeekerModel.
        OkGo.get("https://recruit.example/company/cv/checkChatCard")
                .headers("token",UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }

    /**
     * 使用数据卡片
     * @param param
     * @param callback
     */

    public void useChatCard(Map<String,String> param,Callback callback){
        // The same card data goes as a JSON body here, not as query parameters as in
        // checkChatCard.
        OkGo.post("https://recruit.example/company/cv/useChatCard")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 查询约面列表
     *
     * @param param
     * @param callback
     */
    public void selectInterview(Map<String,String> param,Callback callback){
        // The filter map becomes the query string. An empty map sends the bare list URL.
        OkGo.get("https://recruit.example/company/interview/list")
                .headers("token",UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }

    /**
     * 约面操作
     *
     * @param param
     * @param callback
     */
    public void operateInterview(Map<String,Object> param,Callback callback){
        // The whole map is the JSON body, so the server reads from its keys which operation to
        // apply.
        OkGo.post("https://recruit.example/company/interview/save")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 设置已读状态
     *
     * @param param
     * @param callback
     */
    public void readInterview(Map<String,Object> param,Callback callback){
        // Posts the map as a JSON object to mark interviews read.
        OkGo.post("https://recruit.example/company/interview/read")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }
}
