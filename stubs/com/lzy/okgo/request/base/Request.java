// Replacement of OkGo 3's com.lzy.okgo.request.base.Request: headers, params and execution on OkHttp.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * A request being built: url, headers and parameters. {@link #execute(Callback)} enqueues it on
 * OkGo's OkHttp client; onStart, onSuccess/onError and onFinish reach the callback on the main
 * thread. A header or parameter whose value is null is left out.
 */
public abstract class Request<T, R extends Request> {

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, Object> params = new LinkedHashMap<>();

    /**
     * OkGo's common headers and params are not added here, unlike OkGo 3, whose requests start
     * with them.
     */
    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            params(entry.getKey(), entry.getValue());
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /** The OkHttp request this one stands for. */
    protected abstract okhttp3.Request generateRequest();

    /**
     * No cache mode or retry is applied, so onCacheSuccess is never called here, unlike OkGo 3.
     */
    public void execute(Callback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        okGo.getDelivery().post(() -> {
            callback.onStart(this);
            okGo.getOkHttpClient().newCall(generateRequest()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverError(callback, Response.error(null, e));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    // Every status outside 200 to 299 ends in onError here; OkGo 3 sends only 404
                    // and 5xx that way and converts the rest.
                    if (!response.isSuccessful()) {
                        response.close();
                        deliverError(callback, Response.error(response,
                                new IOException("HTTP " + response.code() + " " + response.message())));
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(response);
                    } catch (Throwable t) {
                        deliverError(callback, Response.error(response, t));
                        return;
                    }
                    Response<T> success = Response.success(body, response);
                    okGo.getDelivery().post(() -> {
                        callback.onSuccess(success);
                        callback.onFinish();
                    });
                }
            });
        });
    }

    private void deliverError(Callback<T> callback, Response<T> error) {
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onError(error);
            callback.onFinish();
        });
    }
}
