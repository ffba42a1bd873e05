/*
 * Wraps the recruiter's job seeker endpoints: match and support lists, search, favorites, resume
 * export, chat card and free chat, employed-worker actions (quit, delay, score, warn), received
 * resumes, match pass and reject, contact record, and read marking. Every method builds a new OkGo
 * request, attaches the current token header, and passes the caller's Callback to execute, so the
 * reply is delivered asynchronously and nothing is returned. GETs put a String map into the query
 * string. POSTs use Gson to serialize a map or params bean to a JSON object body. The class holds
 * no state, so calls are independent and need no set order.
 */
package com.fensavo.app.freemen.ui.recruiter.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.internet.params.JobSeekerCommentParams;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

/**
 * 招聘者—求职者管理 接口类
 */
public class JobSeekerModel {

    /**
     * 获取智能匹配求职者列表
     * @param param
     * @param callback
     */
    public void selectJobSeekerMatch(Map<String, String> param, Callback callback) {
        // The map goes out as query parameters; an empty map requests the list without filters.
        OkGo.get("https://recruit.example/company/push/list")
                .headers("token", UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }

    /**
     * 获取智能匹配求职者列表
     *
     * @param param
     * @param callback
     */
    public void selectJobSeekerSupport(Map<String, String> param, Callback callback) {
        // Built like selectJobSeekerMatch but sent to the extList path.
        OkGo.get("https://recruit.example/company/push/extList")
                .headers("token", UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }

    /**
     * 收藏简历(收藏、取消收藏)
     *
     * @param param
     * @param callback
     */
    public void collectResume(Map<String, Object> param, Callback callback) {
        // One endpoint serves both collect and uncollect, so the map's content decides which
        // happens.
        OkGo.post("https://recruit.example/company/store/save")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 导出简历
     *
     * @param callback
     */
    public void outputResume(Integer param,Callback callback) {
        // The id is joined straight into the URL, so a null Integer yields userId=null, and 42
        // yields userId=42.
        OkGo.get("https://recruit.example/company/cv/outputPreviewExcelModel?userId=" + param)
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 搜索求职者
     * @param param
     * @param callback
     */
    public void searchJobSeeker(Map<String, String> param, Callback callback) {
        // Search terms go as query parameters, and OkGo URL-encodes them.
        OkGo.get("https://recruit.example/company/search/job")
                .headers("token", UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }

    /**
     * 牛人被抢聊领取列表
     *
     * @param callback
     */
    public void selectDitchThroughJobSeeker(Callback callback){
        // Takes no parameters, so the list depends only on the token.
        OkGo.get("https://recruit.example/company/cv/getTalkList")
                .headers("token",UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 查询求职者详情
     *
     * @param param
     * @param callback
     */
    public void selectJobSeekerDetail(Map<String,String> param, Callback callback){
        // Detail lookups send their map as query parameters.
        OkGo.get("https://recruit.example/company/cv/detail")
                .headers("token",UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }

    /**
     * 检查数据卡片
     * @param param
     * @param callback
     */

    public void checkChatCard(Map<String,String> param,Callback callback){
        // This checks the card with a GET whose query comes from the map. The matching use call
        // below sends its data as a JSON body.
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
        // The map is posted as a JSON object, so every value is a JSON string.
        OkGo.post("https://recruit.example/company/cv/useChatCard")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 免费聊天
     *
     * @param param
     * @param callback
     */
    public void freeChat(Map<String,String> param,Callback callback){
        // Values are Strings, so numeric ids in this map are sent quoted.
        OkGo.post("https://recruit.example/company/cv/freeChat")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 收藏人才列表
     *
     * @param param
     * @param callback
     */
    public void selectCollectJobSeeker(Map<String,String> param, Callback callback){
        // The favorites list is filtered by the map's query parameters.
        OkGo.get("https://recruit.example/company/store/list")
                .headers("token",UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }

    /**
     * 在职求职者列表
     *
     * @param param
     * @param callback
     */
    public void selectWorkJobSeeker(Map<String,String> param, Callback callback){
        // The employed-worker list takes its query parameters from the map.
        OkGo.get("https://recruit.example/company/work/list")
                .headers("token",UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }

    /**
     * 在职求职者操作：离职
     *
     * @param param
     * @param callback
     */
    public void submitJobSeekerExit(Map<String,Object> param,Callback callback){
        // Map<String,Object> keeps numbers as JSON numbers in the quit request.
        OkGo.post("https://recruit.example/company/work/quit")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 在职求职者操作：延保
     *
     * @param param
     * @param callback
     */
    public void submitJobSeekerDelay(Map<String,Object> param,Callback callback){
        // The delay request is a map sent as a JSON object, built the same way as the quit
        // request.
        OkGo.post("https://recruit.example/company/work/delay")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 在时求职者操作：评价
     *
     * @param param
     * @param callback
     */
    public void jobSeekerComment(JobSeekerCommentParams param,Callback callback){
        // Gson writes the JobSeekerCommentParams fields as the JSON body.
        OkGo.post("https://recruit.example/company/work/score")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 在职求职者操作：警告
     *
     * @param param
     * @param callback
     */
    public void warnJobSeeker(Map<String,Object> param,Callback callback){
        // The warning request is posted as a JSON object built from the map.
        OkGo.post("https://recruit.example/company/work/warn")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }



    /**
     * 接收简历
     *
     * @param param
     * @param callback
     */
    public void selectJobSeekerReceiveResume(Map<String,String> param, Callback callback){
        // The received resume list sends its map as query parameters.
        OkGo.get("https://recruit.example/company/post/list")
                .headers("token",UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }

    /**
     * 匹配删除
     *
     * @param param
     * @param callback
     */
    public void matchInappropriate(Map<String,Object> param,Callback callback){
        // The map is posted as JSON to the noPass path.
        OkGo.post("https://recruit.example/company/push/noPass")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 恢复回收站与删除
     *
     * @param param
     * @param callback
     */
    public void removeRecycleBin(Map<String,Object> param,Callback callback){
        // Built like matchInappropriate but sent to the pass path.
        OkGo.post("https://recruit.example/company/push//pass")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 获取备注联系方式
     *
     * @param param
     * @param callback
     */
    public void getContactWay(Map<String,String> param,Callback callback){
        // Sends its map as query parameters to the getChatRecord path.
        OkGo.get("https://recruit.example/company/cv/getChatRecord")
                .headers("token",UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }

    /**
     * 匹配设置已读
     * @param param
     * @param callback
     */
    public void readMatchJobSeeker(Map<String,Object> param,Callback callback){
        // Posts the map as JSON to the push read path.
        OkGo.post("https://recruit.example/company/push/read")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 在职设置已读
     * @param param
     * @param callback
     */
    public void readWorkJobSeeker(Map<String,Object> param,Callback callback){
        // Sends the same kind of body as readMatchJobSeeker, but to the work read path.
        OkGo.post("https://recruit.example/company/work/read")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }


}
