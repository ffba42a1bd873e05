package com.fensavo.app.freemen.recruiter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the recruiter tests share: following the screens a screen starts, and handing results back. */
abstract class RecruiterSteps extends AppTestBase {

    static final String LOCATION = "31.2304,121.4737,上海市,上海市黄浦区人民大道200号";

    /** An HR user registered and logged in with an HR profile but no company yet (the state before the company is verified). */
    static String hrWithoutCompany(String phone, String name) throws Exception {
        String email = phone + "@hr.example";
        call("company/login/msg", null, Map.of("phone", phone, "type", "1"));
        call("company/login/register", null, Map.of("phone", phone, "code", server.lastCode(phone), "loginEmail", email,
                "password", "secret123"));
        JsonObject info = call("company/login/passwordLogin", null, Map.of("loginEmail", email, "password", "secret123"))
                .getAsJsonObject();
        String token = info.get("token").getAsString();
        call("company/user/initHRInfo", token, Map.of("displayName", name, "jobName", "人事经理", "avatar", "hr.png", "sex", 1));
        UserUtils user = UserUtils.getInstance();
        user.setToken(token);
        user.setUserId(info.get("id").getAsInt());
        user.setTelephone(phone);
        user.setNickname(name);
        return token;
    }

    private static final okhttp3.OkHttpClient HTTP = new okhttp3.OkHttpClient();

    /** Calls the server with any JSON body (e.g. an array), as the app's models do; fails on another code than 10200. */
    static void callWith(String path, String token, Object body) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.getUrl() + path).header("token", token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), new com.google.gson.Gson().toJson(body)))
                .build();
        try (okhttp3.Response response = HTTP.newCall(request).execute()) {
            String answer = response.body().string();
            assertTrue(answer, answer.contains("\"code\":10200"));
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String text(int res) {
        return app().getString(res);
    }

    static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    static void grantAll() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Starts an activity from its intent, as the system would, and lets its first calls answer. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A start(Intent intent) throws Exception {
        Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(Duration.ofSeconds(1));
        return activity;
    }

    static <A extends Activity> A start(Class<A> cls) throws Exception {
        return start(new Intent(app(), cls));
    }

    /** The screen the given one started last, checked to be of the expected class, now running. */
    static <A extends Activity> A next(Activity from, Class<A> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void back(Activity caller, Activity finished) throws Exception {
        assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(caller).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle(Duration.ofMillis(300));
    }

    /** Clicks a view; the app ignores a second tap on the same view within 500 ms. */
    static void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    static void click(View view) throws Exception {
        Thread.sleep(550);
        onScreen(view).performClick();
        idle(Duration.ofMillis(600));
    }

    /** The gallery (PictureSelector) hands back one picked image: a small file made here. */
    static void pickImage(String name) throws Exception {
        File file = File.createTempFile("pick", name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getAbsolutePath());
        media.setPath(file.getAbsolutePath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        idle(Duration.ofSeconds(1));
    }

    /**
     * Follows the caller into RChooseAddressActivity (the device is at LOCATION): searches the keyword around the
     * device, picks the place found, adds the floor and confirms; the result goes back to the caller.
     */
    static void pickAddress(Activity caller, String keyword, String floor) throws Exception {
        Activity map = next(caller, com.fensavo.app.freemen.ui.recruiter.activity.RChooseAddressActivity.class);
        idle(Duration.ofSeconds(1));
        click(map, R.id.addAddress);
        ((android.widget.EditText) map.findViewById(R.id.keyword)).setText(keyword);
        idle(Duration.ofSeconds(1));
        click(row(map.findViewById(R.id.poi_recycler_view), 0));
        ((android.widget.EditText) map.findViewById(R.id.addressInput)).setText(floor);
        click(map, R.id.confirm);
        back(caller, map);
    }
}
