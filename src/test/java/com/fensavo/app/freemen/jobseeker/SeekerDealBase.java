/*
 * Builds, over HTTP against the test server, a recruiter and a seeker who fit one another, and
 * gives the interview and offer tests helpers for acting between them and for reading what the
 * screens show. deal() has to run first: it logs each side in, saves the attendance settings, one
 * job level, one job and a want, and keeps the tokens and ids in a Deal that invite() and offer()
 * read. post() covers the endpoints whose body is a JSON array, while texts(), collect(),
 * choose(), popup() and all() walk view trees to read text or tap a popup item.
 */
package com.fensavo.app.freemen.jobseeker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * State for the seeker's interview, offer and attendance jobs, made through the server's own paths with the keys
 * the recruiter screens send (RAttendanceActivity, RJobLevelSetActivity, RJobPublishActivity, RInterviewSingleActivity,
 * ROfferSendActivity): a company with a freemen job, its attendance place at People's Square, and a seeker whose
 * job want fits it.
 */
abstract class SeekerDealBase extends AppTestBase {

    /**
     * A single point used for the attendance place, the job, and every interview and offer place.
     */
    static final double LAT = 31.2304, LNG = 121.4737;
    static final String PLACE = "上海市黄浦区人民大道200号";

    /**
     * hr and seeker hold the login tokens that are passed to call and post; the ints are ids that
     * deal() reads back from the server.
     */
    static final class Deal {
        String hr, seeker;
        int companyId, jobId, levelId, wantId, seekerId;
    }

    /** n: two digits making the users' phones (1512 n 0001 / 0002) and the company's name unique. */
    static Deal deal(String n) throws Exception {
        Deal d = new Deal();
        d.hr = recruiter("1512" + n + "00001", "王经理", "第12测试科技有限公司" + n);
        // The company id is read from the UserUtils singleton right after the recruiter's login,
        // before seeker(...) logs the other user in; the seeker id is read the same way further
        // down.
        d.companyId = UserUtils.getInstance().getCompanyId();
        server.openFreemen(d.companyId);
        // Ten pairs, the most Map.of accepts.
        call("company/job/saveWorkSet", d.hr, Map.of("companyId", d.companyId, "signInDate", "09:00:00",
                "signOutDate", "18:00:00", "lat", LAT, "lng", LNG, "signBuild", "人民广场", "signAddress", PLACE,
                "signAddressExt", "", "signRange", "500", "extWorkSalary", 50));
        // The level list is a JSON array, so it goes through post rather than call; its money of
        // 8000 is the salary that the offer tests compute from.
        post("company/job/saveJobLevel", d.hr, List.of(Map.of("rankName", "初级理货员", "money", 8000, "type", 1,
                "description", "负责入库理货")));
        // This recruiter is new and has saved one level, so the first entry of the list is that
        // level.
        d.levelId = post("company/job/getJobLevelList", d.hr, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        // Map.ofEntries is needed here because Map.of takes at most ten pairs and this job has
        // thirteen; the job runs from today for sixty days and names its level by id, given as a
        // string.
        call("company/job/save", d.hr, Map.ofEntries(Map.entry("jobName", "仓库理货员"), Map.entry("jobType", 1),
                Map.entry("jobSize", 5), Map.entry("city", "上海"), Map.entry("startDate", day(0)),
                Map.entry("endDate", day(60)), Map.entry("jobLevelIds", String.valueOf(d.levelId)), Map.entry("status", 1),
                Map.entry("expLow", 0), Map.entry("jobDescription", "仓库货物整理"), Map.entry("workPlace", PLACE),
                Map.entry("lat", LAT), Map.entry("lng", LNG)));
        d.jobId = call("company/job/list", d.hr, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        d.seeker = seeker("1512" + n + "00002", "李小明");
        d.seekerId = UserUtils.getInstance().getUserId();
        // The want's id comes from the save response itself; its salary range of 5000 to 9000
        // covers the level's 8000.
        d.wantId = call("user/job/saveJob", d.seeker, Map.of("jobName", "仓库理货员", "city", "上海", "expYear", 1,
                "salaryLow", 5000, "salaryHigh", 9000, "startDate", day(0), "endDate", day(60))).getAsJsonObject()
                .get("id").getAsInt();
        return d;
    }

    /** The recruiter invites the seeker to an interview at that time (RInterviewSingleActivity's keys). */
    static int invite(Deal d, String time) throws Exception {
        // Twelve pairs, so Map.ofEntries again; the invitation's id is taken from the send
        // response.
        return call("company/interview/send", d.hr, Map.ofEntries(Map.entry("companyJobId", d.jobId),
                Map.entry("interviewType", 1), Map.entry("userId", d.seekerId), Map.entry("userJobId", d.wantId),
                Map.entry("interviewAddress", PLACE), Map.entry("interviewAddressExt", "3楼"),
                Map.entry("interviewBuild", "人民广场"), Map.entry("lat", LAT), Map.entry("lng", LNG),
                Map.entry("interviewContact", "王经理"), Map.entry("interviewDate", time),
                Map.entry("interviewPhone", "15120000000"))).getAsJsonObject().get("id").getAsInt();
    }

    /** The recruiter sends the seeker an offer (ROfferSendActivity's keys); returns its id as the seeker sees it. */
    static int offer(Deal d, String joinDate) throws Exception {
        // The send response is not used; the id is read back as the first entry of the seeker's
        // offer list, so when earlier offers exist it is whichever one the server lists first.
        call("company/offer/send", d.hr, Map.of("address", PLACE, "addressExt", "3楼", "companyBuild", "人民广场",
                "lat", LAT, "lng", LNG, "companyJobId", d.jobId, "userJobId", d.wantId, "jobLevelId", d.levelId,
                "joinDate", joinDate));
        return call("user/popup/getOffer", d.seeker, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The day so many days from today, yyyy-MM-dd. */
    static String day(int fromToday) {
        // Calendar.add rolls over month and year ends, and the format uses the JVM's default time
        // zone.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Like call, for the paths whose body is a JSON array. */
    static JsonElement post(String path, String token, Object body) throws Exception {
        // A null body is sent as an empty JSON object rather than null, and the token goes in a
        // header named token.
        Request request = new Request.Builder().url(server.getUrl() + path).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body == null ? Map.of() : body)))
                .build();
        try (okhttp3.Response response = HTTP.newCall(request).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any envelope code other than 10200 is raised as an IllegalStateException that
            // carries the path and the whole envelope, so a failing setup step stops the test at
            // that step.
            if (envelope.get("code").getAsInt() != 10200) {
                throw new IllegalStateException(path + ": " + envelope);
            }
            return envelope.get("data");
        }
    }

    static JsonObject first(JsonElement list) {
        JsonArray array = list.getAsJsonArray();
        return array.get(0).getAsJsonObject();
    }

    /** Every text shown under the view (visible views only), in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Walks depth-first, each view before its children and the children in index order; an
     * INVISIBLE or GONE view cuts off its whole subtree. TextView subclasses such as buttons and
     * edit fields are collected as well.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the item of an attach-list popup shown over the activity. */
    static void choose(Activity activity, String item) {
        // Among all the views under the popup, taken parent first, the first TextView whose text
        // equals the item exactly is tapped through onScreen; when nothing matches, the method
        // ends in an AssertionError.
        View popup = popup(activity.getWindow().getDecorView());
        for (View child : all(popup)) {
            if (child instanceof TextView && item.equals(((TextView) child).getText().toString())) {
                onScreen(child).performClick();
                return;
            }
        }
        throw new AssertionError("no popup item " + item);
    }

    private static View popup(View view) {
        if (view instanceof com.freemen.xpopup.core.BasePopupView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so the view added last, which is drawn on
            // top, is found before older ones.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = popup(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the view itself followed by all of its descendants, in the same order that collect
     * uses.
     */
    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
