/*
 * Wraps the recruiter's job management endpoints: list, popularity levels, save, reorder, publish
 * actions and detail. Each method creates a new OkGo request with the current token header and
 * passes the caller's Callback to execute, so results come back asynchronously. The GETs send a
 * String map as query parameters. The POSTs use Gson to serialize a List to a JSON array, or a map
 * or params bean to a JSON object. The class holds no fields, so instances are interchangeable.
 */
package com.fensavo.app.freemen.ui.recruiter.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.fensavo.app.freemen.bean.RJobLevel;
import com.fensavo.app.freemen.internet.params.RJobParams;
import com.fensavo.app.freemen.internet.params.SortParam;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.List;
import java.util.Map;

/**
 * 招聘者岗位管理接口类
 */
public class JobModel {

    /**
     * 获取岗位列表
     *
     * @param param
     * @param callback
     */
    public void selectJobList(Map<String, String> param, Callback callback) {
        // Each map entry becomes a query parameter, so paging or filter keys go out as strings.
        OkGo.get("https://recruit.example/company/job/list")
                .headers("token", UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }

    /**
     * 获取岗位火爆等级
     *
     * @param callback
     */
    public void selectJobLevel(Callback callback) {
        // Takes no parameters; the level list depends only on the token.
        OkGo.get("https://recruit.example/company/job/getJobLevelList")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 保存岗位火爆等级
     *
     * @param param
     * @param callback
     */
    public void saveJobLevel(List<RJobLevel> param, Callback callback) {
        // The levels go out as a JSON array, one object per RJobLevel.
        OkGo.post("https://recruit.example/company/job/saveJobLevel")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 新增、编辑岗位
     *
     * @param param
     * @param callback
     */
    public void saveJob(RJobParams param, Callback callback) {
        // The same endpoint handles both new and edited jobs, and what the server receives is
        // whatever RJobParams holds.
        OkGo.post("https://recruit.example/company/job/save")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 岗位排序
     *
     * @param param
     * @param callback
     */
    public void sortJobList(List<SortParam> param, Callback callback) {
        // The body is a JSON array of SortParam objects.
        OkGo.post("https://recruit.example/company/job/updateOrder")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 岗位操作
     *
     * @param param
     * @param callback
     */
    public void operateJob(Map<String, Object> param, Callback callback) {
        // The map is posted as a JSON object, so its keys tell the server which action to apply.
        OkGo.post("https://recruit.example/company/job/publish")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    /**
     * 获取岗位详情
     *
     * @param param
     * @param callback
     */
    public void selectJobDetail(Map<String, String> param, Callback callback) {
        // The detail lookup sends its map as query parameters.
        OkGo.get("https://recruit.example/company/job/detail")
                .headers("token", UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }


}
