package com.fensavo.app.freemen.jobseeker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResume;
import com.fensavo.app.freemen.internet.params.RJobParams;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Set-up shared by the job-seeker tests of wants, matches, search and companies: jobs published as the
 * recruiter screen sends them, wants and the seeker's verification through the server's paths, and the
 * screens started the way the app starts them (destroyed after each test).
 */
public abstract class SeekerJobsTestBase extends AppTestBase {

    /** A device position of these tests (far from the other tests' places). */
    static final String LHASA = "29.6525,91.1721,拉萨市,拉萨市城关区北京中路11号";
    static final double LAT = 29.6525, LNG = 91.1721;

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** The HR user (token and ids) of the company company() made. */
    String hr;
    int hrId, companyId;

    void company(String phone, String name) throws Exception {
        hr = recruiter(phone, "招聘" + name, name);
        hrId = UserUtils.getInstance().getUserId();
        companyId = UserUtils.getInstance().getCompanyId();
    }

    /** A job of that company needing the Java skill, at the given place (default: LAT, LNG). */
    int job(String name, String city, float low, float high, double lat, double lng) throws Exception {
        return publish(hr, hrId, companyId, name, city, skill("Java"), low, high, lat, lng);
    }

    int job(String name, String city, float low, float high) throws Exception {
        return job(name, city, low, high, LAT, LNG);
    }

    /** A freemen job (type 1) from start to end, once the service is open and the attendance set. */
    int freemenJob(String name, String city, String start, String end) throws Exception {
        server.openFreemen(companyId);
        call("company/job/saveWorkSet", hr, Map.of("signInDate", "09:00", "signOutDate", "18:00", "lat", LAT, "lng", LNG,
                "signBuild", city + "科技大厦", "signAddress", city + "市中心路1号", "signRange", 500));
        return publish(hr, hrId, companyId, name, city, skill("Java"), 9000, 15000, LAT, LNG, 1, start, end);
    }

    @After
    public void closeScreens() {
        System.clearProperty("freemen.location");
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
    }

    /** Starts an activity with that intent (or none) the way the system does. */
    <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type,
                intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), type));
        started.add(controller);
        T activity = controller.setup().get();
        idle(Duration.ofMillis(1500));
        return activity;
    }

    /** Starts the screen the activity just asked for. */
    <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** The intent JJobDetailActivity.goIntent makes. */
    static Intent detailIntent(int enterPage, int jobId, int wantId) {
        return new Intent(RuntimeEnvironment.getApplication(), com.fensavo.app.freemen.ui.jobseeker.activity.JJobDetailActivity.class)
                .putExtra("extra_enter_page", enterPage)
                .putExtra("extra_job_id", String.valueOf(jobId))
                .putExtra("extra_user_job_id", String.valueOf(wantId));
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    static void click(View view) throws InterruptedException {
        onScreen(view).performClick();
        idle(Duration.ofMillis(1500));
    }

    /** The shown dialog holding a view of that id whose text (if given) is the one asked for. */
    static Dialog dialog(int viewId, String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(viewId) : null;
            if (view != null && (text == null || text.equals(((TextView) view).getText().toString()))) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog showing " + text);
    }

    /**
     * Picks a range in the open date range dialog (one a range was chosen in before, or none): two days of
     * the month a year after the one shown, then confirms.
     */
    static String[] pickDates(int fromDay, int toDay) throws InterruptedException {
        Dialog dialog = dialog(R.id.calendarView, null);
        onScreen(dialog.findViewById(R.id.yearAdd)).performClick();
        idle(Duration.ofMillis(300));
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(Integer.parseInt(((TextView) dialog.findViewById(R.id.year)).getText().toString()),
                Integer.parseInt(((TextView) dialog.findViewById(R.id.calendarMonth)).getText().toString()) - 1, 1);
        CalendarView calendar = dialog.findViewById(R.id.calendarView);
        tapDay(calendar, month, fromDay);
        tapDay(calendar, month, toDay);
        onScreen(dialog.findViewById(R.id.confirm)).performClick();
        idle(Duration.ofMillis(1500));
        String ym = String.format("%d-%02d-", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        return new String[]{ym + String.format("%02d", fromDay), ym + String.format("%02d", toDay)};
    }

    private static void tapDay(CalendarView calendar, Calendar firstOfMonth, int day) throws InterruptedException {
        int index = firstOfMonth.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        float weekBar = 40 * calendar.getResources().getDisplayMetrics().density;
        float cellWidth = calendar.getWidth() / 7f, cellHeight = (calendar.getHeight() - weekBar) / 6;
        float x = cellWidth * (index % 7) + cellWidth / 2, y = weekBar + cellHeight * (index / 7) + cellHeight / 2;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(Duration.ofMillis(300));
    }

    // ---- state through the server's paths ----

    /** The id of a skill label of the IT tree, by name. */
    static String skill(String name) throws Exception {
        return find(call("user/system/getSkillDict?code=skill", null, null), name);
    }

    /** The id of an entry of a dictionary, by name. */
    static String dict(String code, String name) throws Exception {
        return find(call("user/system/dict?code=" + code, null, null), name);
    }

    private static String find(JsonElement tree, String name) {
        for (JsonElement node : tree.getAsJsonArray()) {
            JsonObject object = node.getAsJsonObject();
            if (name.equals(object.get("name").getAsString())) {
                return object.get("id").getAsString();
            }
            if (object.has("list")) {
                String id = find(object.get("list"), name);
                if (id != null) {
                    return id;
                }
            }
        }
        return null;
    }

    /** A job want saved as the want screen sends it; returns its id. */
    static int want(String token, String jobName, String city, String skillIds, float salaryLow, float salaryHigh) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("city", city);
        params.put("city2", "");
        params.put("startDate", "2030-01-01");
        params.put("endDate", "2030-12-31");
        params.put("expYear", 3f);
        params.put("jobName", jobName);
        params.put("salaryLow", salaryLow);
        params.put("salaryHigh", salaryHigh);
        params.put("skillIds", skillIds);
        return call("user/job/saveJob", token, params).getAsJsonObject().get("id").getAsInt();
    }

    static JsonArray wants(String token) throws Exception {
        return call("user/job/getJob", token, null).getAsJsonArray();
    }

    /**
     * A job published as RJobPublishActivity.saveJob sends it (long-term, type 2, unless given), by the HR
     * user whose ids are given; returns its id.
     */
    static int publish(String hrToken, int hrId, int companyId, String jobName, String city, String skillIds,
                       float salaryLow, float salaryHigh, double lat, double lng) throws Exception {
        return publish(hrToken, hrId, companyId, jobName, city, skillIds, salaryLow, salaryHigh, lat, lng, 2, null, null);
    }

    static int publish(String hrToken, int hrId, int companyId, String jobName, String city, String skillIds, float salaryLow,
                       float salaryHigh, double lat, double lng, int type, String start, String end) throws Exception {
        RJobParams job = new RJobParams();
        job.setStatus(1);
        job.setCompanyId(companyId);
        job.setCompanyUserId(hrId);
        job.setCity(city);
        job.setEducationType(dict("education_type", "本科"));
        job.setExpLow(1);
        job.setExpHigh(5);
        job.setSkillIds(skillIds);
        job.setJobDescription(jobName + "：负责相关工作");
        job.setSalaryLow(salaryLow);
        job.setSalaryHigh(salaryHigh);
        job.setJobLevelIds("");
        job.setJobName(jobName);
        job.setJobSize(3);
        job.setJobType(type);
        if (type == 1) {
            job.setStartDate(start);
            job.setEndDate(end);
        }
        job.setLat(lat);
        job.setLng(lng);
        job.setWorkBuild(city + "科技大厦");
        job.setWorkPlace(city + "市中心路1号");
        job.setWorkPlaceExt("3楼");
        job.setOrderNum(0);
        Gson gson = new Gson();
        call("company/job/save", hrToken, gson.fromJson(gson.toJson(job), Map.class));
        int id = 0;
        for (JsonElement saved : call("company/job/list?status=1", hrToken, null).getAsJsonArray()) {
            if (jobName.equals(saved.getAsJsonObject().get("jobName").getAsString())) {
                id = Math.max(id, saved.getAsJsonObject().get("id").getAsInt());
            }
        }
        return id;
    }

    /**
     * Real name verified and a resume with education, project and work entries, left in the app's state
     * as the my tab and the main screen leave it (idStatus and the stored resume).
     */
    static void verified(String token, String name) throws Exception {
        call("user/user/updateId", token, Map.of("realName", name, "idNumber", "54010219900101001X"));
        Map<String, Object> resume = new HashMap<>();
        resume.put("educationList", List.of(Map.of("schoolName", "西藏大学", "educationType", dict("education_type", "本科"),
                "startDate", "2012-09-01", "endDate", "2016-07-01")));
        resume.put("projectExpList", List.of(Map.of("projectName", "高原测绘系统", "projectDescription", "负责后端开发",
                "projectStartDate", "2017-01-01", "projectEndDate", "2018-01-01")));
        resume.put("workExpList", List.of(Map.of("companyName", "拉萨某科技公司", "jobName", "开发工程师",
                "startDate", "2016-07-01", "endDate", "2020-01-01")));
        call("user/cv/savePreview", token, resume);
        UserUtils.getInstance().setIdStatus(1);
        UserUtils.getInstance().setResume(new Gson().fromJson(call("user/cv/preview", token, null), JResume.class));
    }
}
