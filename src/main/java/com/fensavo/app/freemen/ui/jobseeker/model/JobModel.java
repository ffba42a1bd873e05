/*
 * Wraps each job-seeker job endpoint as a one-shot OkGo request. The endpoints cover job wants,
 * matches, waiting jobs, offers, interviews, salary computation, search and resume sending. GET
 * methods take Map<String,String> query parameters. POST methods serialize their argument with a
 * new Gson into a JSON body, so a List becomes an array and a Map becomes an object. Each call
 * reads the token from UserUtils when invoked and passes the caller's Callback to execute, which
 * gets the response asynchronously. The class keeps no state, so calls can be made in any order
 * and responses can come back in any order.
 */
package com.fensavo.app.freemen.ui.jobseeker.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.fensavo.app.freemen.internet.params.SortParam;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.List;
import java.util.Map;

public class JobModel {

    /**
     * Sends only the token, which decides whose job wants come back.
     */
    public void selectJobWant(Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/job/getJob");
        request.headers("token", UserUtils.getInstance().getToken());
        request.execute(callback);
    }

    /**
     * Map values may be any type Gson can write, for example a number, or a nested list that
     * becomes a JSON array.
     */
    public void submitJobWant(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/job/saveJob");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * Whatever paging or filter keys the caller puts in the map become query parameters unchanged,
     * and nothing is added here.
     */
    public void selectJobMatch(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/work/getJob");
        request.headers("token", UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }

    /**
     * The deletion target comes only from the map the caller supplies, and the map is posted as a
     * JSON object.
     */
    public void deleteJobWant(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/job/delJob");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * Each SortParam becomes one array element, so the order in the body follows the order of the
     * list.
     */
    public void sortJobWant(List<SortParam> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/job/updateOrder");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * Like selectJobMatch, this sends the caller's map as query parameters and adds nothing but
     * the token header.
     */
    public void selectWaitAgainJob(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/work/getWaitJob");
        request.headers("token", UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }

    public void selectOffer(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/popup/getOffer");
        request.headers("token", UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }

    public void selectRefusedOffer(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/work/getRefuseOffer");
        request.headers("token", UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }

    public void searchJob(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/search/job");
        request.headers("token", UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }

    public void selectJobDetail(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/work/jobDetail");
        request.headers("token", UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }

    public void selectInterviewInvite(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/popup/getInterview");
        request.headers("token", UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }

    public void operateInterview(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/popup/saveInterview");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * This method only forwards the query map, and any computed figures reach the caller through
     * the Callback.
     */
    public void computeSalary(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/popup/computeSalary");
        request.headers("token", UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }

    /**
     * The decision values are taken from the caller's map and posted as JSON, and nothing here
     * checks them.
     */
    public void operateOffer(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/popup/saveOffer");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    public void selectSendOfferRecord(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/popup/getPostCv");
        request.headers("token", UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }

    /**
     * Although the map holds only Strings, it is sent as a JSON object body, not as query
     * parameters.
     */
    public void updateAllJobWantTime(Map<String, String> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/job/updateWorkTime");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * The map is posted as JSON, and only the caller's Callback learns whether the request
     * succeeded.
     */
    public void acceptMatch(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/work/accept");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * The map is serialized as JSON, and every key and value is supplied by the caller.
     */
    public void sendResume(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/search/send");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * Posts the map as JSON to the offer-read endpoint, and no local state changes.
     */
    public void readOffer(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/popup/offerRead");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * Mirrors readOffer for interviews, sending the same kind of JSON body to a different
     * endpoint.
     */
    public void readInterview(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/popup/interviewRead");
        request.headers("token", UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }
}
