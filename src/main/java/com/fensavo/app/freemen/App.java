/*
 * Sets up process-wide state at startup: a static handle to the Application, the LitePal database,
 * and one OkHttp client shared by OkGo for requests and by Glide for image loads. The messaging
 * and push SDKs start later through initThirtyPlugins, and a flag limits that method to one run
 * per App instance.
 */
package com.fensavo.app.freemen;

import android.app.Application;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.fensavo.app.freemen.empush.EmConnectListener;
import com.fensavo.app.freemen.utils.UserUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.lzy.okgo.OkGo;

import org.litepal.LitePal;

import java.io.InputStream;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class App extends Application {
    /**
     * Assigned in onCreate, so getApp returns null before then.
     */
    private static App app;
    private boolean isPluginsInit = false;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        LitePal.initialize(this);
        // Passing one client to both OkGo and Glide means the redirect from buildClient also
        // applies to image loads.
        OkHttpClient client = buildClient();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    /**
     * 同意隐私协议后初始化第三方插件（可重复调用）
     */
    public void initThirtyPlugins() {
        if (isPluginsInit) {
            return;
        }
        // The flag is set before the SDK calls, so a later call returns early even if one of those
        // calls threw.
        isPluginsInit = true;
        EMClient.getInstance().init(this, new EMOptions());
        EMClient.getInstance().addConnectionListener(new EmConnectListener());
        JPushInterface.init(this);
    }

    public boolean isLoggedIn() {
        return UserUtils.getInstance().isLogin();
    }

    /**
     * 系统属性 freemen.server（如 http://127.0.0.1:8808/）设置时，所有请求改发到该服务器，路径和参数不变
     */
    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String server = System.getProperty("freemen.server");
        if (!TextUtils.isEmpty(server)) {
            HttpUrl target = HttpUrl.parse(server);
            builder.addInterceptor(chain -> {
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
        }
        return builder.build();
    }
}
