package com.fensavo.app.freemen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import freemen.server.Server;

/**
 * Starts the backend replacement once per run and points the app at it (freemen.server), before App is created.
 */
public abstract class AppTestBase {
    protected static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = Server.start();
        }
        // Each Robolectric sandbox (e.g. one with native graphics) has its own server: point the app at this one.
        System.setProperty("freemen.server", "http://127.0.0.1:" + server.getPort() + "/");
    }

    /**
     * Robolectric keeps the screens of earlier tests alive, still subscribed to the app's EventBus: each test starts
     * with a new default bus, so that only its own screens hear the app's events; and with no tab asked of the
     * seeker's main screen by an earlier test's screen (JResumeActivity asks for "my" as it starts it). The chat
     * screens of earlier tests stop listening to the chat service likewise, and the chat service works with this
     * test's app (its files), as App.initThirtyPlugins sets it up at a start; the file provider forgets the folders
     * of earlier tests' apps.
     */
    @Before
    public void freshAppState() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        JMainActivity.stCurrentPage(-1);
        Field listeners = EMChatManager.class.getDeclaredField("messageListeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(EMClient.getInstance().chatManager())).clear();
        EMClient.getInstance().init(RuntimeEnvironment.getApplication(), new EMOptions());
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /**
     * The app's requests still under way end within their own test: an answer arriving later would reach the screen
     * of this test in the next one (e.g. its token refused there, logging the next test's user out).
     */
    @After
    public void endRequests() throws InterruptedException {
        settle();
    }

    /**
     * The view, as a user can tap it: shown, with a size, inside its window once its scrolling parents have scrolled
     * to it as a user would scroll; a test fails on any other. A window just shown is laid out first, as a user sees it.
     */
    protected static <V extends View> V onScreen(V view) {
        if (view.getRootView().isLayoutRequested()) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        assertTrue(view + " is not shown with a size on the screen", view.isShown() && view.getGlobalVisibleRect(new Rect()));
        return view;
    }

    /** A tap the app takes as a new one (its no-fast-click guard looks at the last tap's time), on a view a user can tap. */
    protected static void tap(View view) {
        view.setTag(R.id.view_click_tag_key, null);
        assertTrue(onScreen(view).performClick());
    }

    /** The row at an adapter position as its screen lays it out, the list scrolled to it. */
    protected static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        idle(Duration.ofMillis(200));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The first view under root that is a TextView showing exactly that text, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                TextView found = withText(((ViewGroup) root).getChildAt(k), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a text view under root shows exactly that text. */
    protected static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    /** The row of the list that shows the text, as its screen lays it out (the list scrolled to it), or null. */
    protected static View rowShowing(RecyclerView list, String text) throws InterruptedException {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            View row = holder == null ? row(list, position) : holder.itemView;
            if (shows(row, text)) return row;
        }
        return null;
    }

    /**
     * Lets a screen's animations run for that time as its frames are drawn: Robolectric's default graphics draw no
     * frames, and some views (a drawer sliding open) move only while they are drawn.
     */
    protected static void drawFrames(Activity activity, Duration time) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < time.toMillis(); t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    /** A finger swipe leftwards across the view, at its middle height, as touch events to its window. */
    protected static void swipeLeft(View view) {
        View screen = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f, from = at[0] + view.getWidth() * 0.9f, to = at[0] + view.getWidth() * 0.2f;
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    from + (to - from) * step / 10, y, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
    }

    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Calls the server as the app does (JSON body, token header) and returns the answer's data; an answer with
     * another code than 10200 fails with its message. pathAndQuery is e.g. "user/job/list?pageNo=1".
     */
    protected static JsonElement call(String pathAndQuery, String token, Map<String, ?> body) throws IOException {
        Request.Builder request = new Request.Builder().url(server.getUrl() + pathAndQuery)
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body == null ? Map.of() : body)));
        if (token != null) request.header("token", token);
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 10200) {
                throw new IllegalStateException(pathAndQuery + ": " + envelope);
            }
            return envelope.get("data");
        }
    }

    /**
     * A job seeker logged in by SMS code with a basic profile, left in the app's state as its login leaves it
     * (UserUtils, chat account). Returns the token.
     */
    protected static String seeker(String phone, String name) throws Exception {
        call("user/login/msg", null, Map.of("phone", phone));
        JsonObject info = call("user/login/codeLogin", null, Map.of("phone", phone, "code", server.lastCode(phone))).getAsJsonObject();
        String token = info.get("token").getAsString();
        call("user/user/update", token, Map.of("displayName", name, "avatar", "avatar.png", "email", phone + "@mail.example",
                "birthday", "1995-05-05", "sex", 1));
        UserUtils user = UserUtils.getInstance();
        user.setToken(token);
        user.setUserId(info.get("id").getAsInt());
        user.setTelephone(phone);
        user.setAvatar("avatar.png");
        user.setGender(1);
        user.setNickname(name);
        user.setUserType(UserType.USER.value());
        chatLogin("free_user_" + info.get("id").getAsInt());
        return token;
    }

    /**
     * An HR user, admin of a company that passed verification and has its basic information, left in the app's
     * state as the recruiter login leaves it. Returns the token.
     */
    protected static String recruiter(String phone, String name, String companyName) throws Exception {
        String email = phone + "@hr.example";
        call("company/login/msg", null, Map.of("phone", phone, "type", "1"));
        call("company/login/register", null, Map.of("phone", phone, "code", server.lastCode(phone), "loginEmail", email,
                "password", "secret123"));
        JsonObject info = call("company/login/passwordLogin", null, Map.of("loginEmail", email, "password", "secret123"))
                .getAsJsonObject();
        String token = info.get("token").getAsString();
        call("company/user/initHRInfo", token, Map.of("displayName", name, "jobName", "人事经理", "avatar", "hr.png", "sex", 1));
        int companyId = call("company/company/ca", token, Map.of("companyName", companyName,
                "creditCode", String.format("91%016d", Long.parseLong(phone)), "businessLicense", "licence.png",
                "chargePerson", name, "address", "上海市黄浦区人民大道200号", "lat", "31.2304", "lng", "121.4737")).getAsInt();
        call("company/company/initPay", token, Map.of("money", "0.12"));
        server.reviewPayment(companyId, true, null);
        call("company/company/updateCompany", token, Map.of("shortName", companyName, "companySize", "1"));
        UserUtils user = UserUtils.getInstance();
        user.setToken(token);
        user.setUserId(info.get("id").getAsInt());
        user.setTelephone(phone);
        user.setAvatar("hr.png");
        user.setNickname(name);
        user.setCompanyId(companyId);
        user.setCompanyName(companyName);
        user.setAdmin(1);
        user.setUserType(UserType.COMPANY.value());
        chatLogin("free_company_" + info.get("id").getAsInt());
        return token;
    }

    /** Logs the chat stand-in in as that account (logging out whoever was in). */
    protected static void chatLogin(String account) throws InterruptedException {
        EMClient.getInstance().logout(false);
        EMClient.getInstance().login(account, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        idle(Duration.ofMillis(100));
    }

    /**
     * Advances the main looper's clock by the given time in steps of 50 ms, each after 10 ms of real time (the app's
     * double-tap guard reads the real clock); at each step waits (10 s at most) until no request of the app is under
     * way, running the main looper's due tasks, so the server's answers arrive whatever the machine's load.
     */
    protected static void idle(Duration time) throws InterruptedException {
        for (long t = 0; t < time.toMillis(); t += 50) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            settle();
        }
    }

    private static void settle() throws InterruptedException {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
    }
}
