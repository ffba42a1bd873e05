// Replacement of OkGo 3's com.lzy.okgo.request.GetRequest: a GET whose params go in the query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * Builds an OkHttp GET with params as query values, via String.valueOf.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).headers(Headers.of(headers)).get().build();
    }
}
