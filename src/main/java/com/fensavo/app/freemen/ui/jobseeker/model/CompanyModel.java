/*
 * Issues the company lookup and blacklist calls over OkGo. Reads go out as GET, with the map
 * entries as query parameters. The blacklist write serializes its map into a JSON body. Every
 * request carries the token current at call time and delivers its response only to the given
 * Callback.
 */
package com.fensavo.app.freemen.ui.jobseeker.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Map;

public class CompanyModel {

    public void selectCompanyDetail(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/company/getDetail");
        request.headers("token",UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }

    /**
     * Unlike the GET methods here, the map values may be non-String, because Gson writes them as
     * JSON numbers, booleans or strings.
     */
    public void shieldCompany(Map<String, Object> params, Callback callback) {
        PostRequest<String> request = OkGo.post("https://jobboard.example/user/company/black");
        request.headers("token",UserUtils.getInstance().getToken());
        request.upJson(new Gson().toJson(params));
        request.execute(callback);
    }

    /**
     * Needs only the token, which decides whose blacklist comes back.
     */
    public void selectShieldCompany(Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/company/blacklist");
        request.headers("token",UserUtils.getInstance().getToken());
        request.execute(callback);
    }

    public void searchCompany(Map<String, String> params, Callback callback) {
        GetRequest<String> request = OkGo.get("https://jobboard.example/user/company/list");
        request.headers("token",UserUtils.getInstance().getToken());
        request.params(params);
        request.execute(callback);
    }
}
