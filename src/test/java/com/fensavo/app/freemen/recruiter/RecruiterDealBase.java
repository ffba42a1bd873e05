package com.fensavo.app.freemen.recruiter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RMainActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Set-up through the server's own paths: job seekers with a job want and a resume (sent as the
 * want and resume screens send them), a recruiter's published jobs, handshakes and sent resumes; and small
 * helpers to reach rows and dialogs of the screens.
 */
abstract class RecruiterDealBase extends AppTestBase {

    /** A job seeker set up through the server: its token, user id and job want id. */
    static final class Seeker {
        final String token;
        final int userId;
        final int wantId;
        final String name;

        Seeker(String token, int userId, int wantId, String name) {
            this.token = token;
            this.userId = userId;
            this.wantId = wantId;
            this.name = name;
        }
    }

    static Map<String, Object> m(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < pairs.length; k += 2) {
            map.put((String) pairs[k], pairs[k + 1]);
        }
        return map;
    }

    /** The id of a dictionary entry by its name (e.g. education_type 本科). */
    static String dictId(String token, String code, String name) throws Exception {
        for (JsonElement entry : call("user/system/dict?code=" + code, token, null).getAsJsonArray()) {
            if (name.equals(entry.getAsJsonObject().get("name").getAsString())) {
                return entry.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new IllegalStateException(code + " has no " + name);
    }

    /**
     * A job seeker with a job want in 上海 (keys of JJobWantEditActivity) and a resume with one education and
     * one work experience (keys of the resume screens); resUrl, when given, is the video resume. Leaves the
     * app's state logged in as this seeker.
     */
    static Seeker seekerWithWant(String phone, String name, String jobName, String education, String resUrl) throws Exception {
        String token = seeker(phone, name);
        int userId = UserUtils.getInstance().getUserId();
        JsonObject want = call("user/job/saveJob", token, m("city", "上海市", "city2", "", "endDate", "", "expYear", 3,
                "jobName", jobName, "salaryHigh", 12000, "salaryLow", 8000, "skillIds", call("user/system/getSkillDict?code=skill", token, null)
                        .getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("list")
                        .get(0).getAsJsonObject().get("id").getAsString(),
                "startDate", "2025-01-01")).getAsJsonObject();
        call("user/cv/savePreview", token, m(
                "educationList", List.of(m("schoolName", "同济大学", "major", "测绘工程", "educationType", dictId(token, "education_type", education),
                        "description", "主修测绘", "startDate", "2013-09-01", "endDate", "2017-07-01")),
                "workExpList", List.of(m("companyName", "上海测绘院", "jobName", jobName, "jobDescription", "外业测量与制图",
                        "startDate", "2017-07-01", "endDate", "2024-12-31")),
                "userCv", resUrl == null ? m() : m("resUrl", resUrl, "cvName", "视频简历", "cvDescription", "我的视频简历")));
        return new Seeker(token, userId, want.get("id").getAsInt(), name);
    }

    /** A regular (type 2) or freemen (type 1) job on shelf, as the publish screen saves it; returns its id. */
    static int publish(String token, String jobName, int jobType, String jobLevelIds) throws Exception {
        call("company/job/save", token, m("status", 1, "jobType", jobType, "jobName", jobName, "city", "上海市",
                "salaryLow", jobLevelIds == null ? 6000 : null, "salaryHigh", jobLevelIds == null ? 15000 : null,
                "jobLevelIds", jobLevelIds, "expLow", 1, "expHigh", 5, "jobSize", 3, "jobDescription", "外业测量",
                "startDate", "2025-01-01", "endDate", "2030-12-31", "workBuild", "人民大厦", "workPlace", "上海市黄浦区人民大道200号",
                "workPlaceExt", "3楼", "lat", 31.2304, "lng", 121.4737));
        for (JsonElement job : call("company/job/list?status=1", token, null).getAsJsonArray()) {
            if (jobName.equals(job.getAsJsonObject().get("jobName").getAsString())) {
                return job.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new IllegalStateException("not published: " + jobName);
    }

    /** The seeker accepts the handshake of a job matched to the want (as the seeker's home does). */
    static void handshake(Seeker seeker, int jobId) throws Exception {
        call("user/work/accept", seeker.token, m("companyJobId", jobId, "status", 1, "userJobId", seeker.wantId));
    }

    /** The recruiter's main screen (home tab), which makes the first job the current one. */
    static RMainActivity home() throws Exception {
        RMainActivity main = Robolectric.buildActivity(RMainActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        return main;
    }

    /** The resume screen of the first seeker on the home tab, as its row opens it. */
    static RJobSeekerActivity resumeFromHome() throws Exception {
        RMainActivity main = home();
        onScreen(row(main.findViewById(R.id.jobSeekerRv), 0, R.id.content)).performClick();
        return open(next(main, RJobSeekerActivity.class));
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The display names of the rows of a list of seekers (their interviews or offers). */
    static List<String> names(RecyclerView list) throws Exception {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add((String) row.getClass().getMethod("getDisplayName").invoke(row));
        }
        return names;
    }

    /** Calls the server as AppTestBase.call does, with any JSON body (e.g. an array). */
    static JsonElement callWith(String pathAndQuery, String token, Object body) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(server.getUrl() + pathAndQuery)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), new Gson().toJson(body)))
                .header("token", token);
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 10200) {
                throw new IllegalStateException(pathAndQuery + ": " + envelope);
            }
            return envelope.get("data");
        }
    }

    /** Starts the activity of an intent the app started and lets the server answer. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        T activity = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idle(Duration.ofSeconds(1));
        return activity;
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        return intent;
    }

    /** The view of an id in that row. */
    static View row(RecyclerView list, int position, int id) throws InterruptedException {
        return row(list, position).findViewById(id);
    }

    /** The dialog holding a view of that id shown last and still showing. */
    static Dialog dialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            if (shown.get(k).isShowing() && shown.get(k).findViewById(id) != null) {
                return shown.get(k);
            }
        }
        throw new AssertionError("no dialog showing");
    }

    /** Clicks the confirm (or cancel) button of the confirm dialog shown last. */
    static void answerDialog(boolean confirm) throws Exception {
        onScreen(dialog(R.id.confirm).findViewById(confirm ? R.id.confirm : R.id.cancel)).performClick();
        idle(Duration.ofSeconds(1));
    }

    /** The text of that dialog (its content view). */
    static String dialogText() {
        return ((TextView) dialog(R.id.confirm).findViewById(R.id.content)).getText().toString();
    }

    /** The last shown view under root that is a TextView with that exact text, or null. */
    static TextView findText(View root, String text) {
        TextView found = null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            found = (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                TextView child = findText(((ViewGroup) root).getChildAt(k), text);
                if (child != null) {
                    found = child;
                }
            }
        }
        return found;
    }
}
