// Backend replacement (stand-in for the app's server): work records (from accepted offers), the
// company's attendance settings, clocking in and out, attendance statistics, and the company's
// handling of its workers (quit, delay, evaluation, warning).
package freemen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static freemen.server.Server.*;

/**
 * Keeps work records, clock records and each company's attendance setting as JSON objects in the
 * Server's stores, and answers the seeker and company attendance routes that register binds.
 * startWork turns an accepted offer into a work record and marks the seeker as working; a clock-in
 * is stored only while an open record (status 0) exists for that job. day() compares a day's
 * earliest clock-in and latest clock-out with the setting's times in minutes, and the month and
 * range statistics walk day by day up to today. Company routes end, extend, score, warn and mark
 * records read, each checked against the caller's company, with notices sent through
 * Messages.notify.
 */
final class Attendance {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private Attendance() {
    }

    /** An accepted offer: the seeker works for the job from the joining date (to the end of the job's last day). */
    static void startWork(Server sv, JsonObject offer) {
        JsonObject job = sv.jobs.get(i(offer, "companyJobId"));
        sv.works.add(o("userId", i(offer, "userId"), "userJobId", i(offer, "userJobId"), "companyJobId", i(offer, "companyJobId"),
                "companyId", i(offer, "companyId"), "userOfferId", i(offer, "id"), "startDate", s(offer, "joinDate"),
                "endDate", job == null || empty(s(job, "endDate")) ? "" : s(job, "endDate").substring(0, 10) + " 23:59:59",
                "status", 0, "isCompanyRead", 0, "createDate", now()));
        JsonObject seeker = sv.seekers.get(i(offer, "userId"));
        put(seeker, "workStatus", 1);
        put(seeker, "workStatusUpdate", now());
    }

    /** Work records past their end date tell the job's company user once (notice item 4). */
    static void noticeEnded(Server sv) {
        for (JsonObject work : sv.works.where(w -> i(w, "status") == 0 && i(w, "endNoticed") == 0
                && !empty(s(w, "endDate")) && s(w, "endDate").compareTo(now()) < 0)) {
            put(work, "endNoticed", 1);
            JsonObject job = sv.jobs.get(i(work, "companyJobId"));
            JsonObject seeker = sv.seekers.get(i(work, "userId"));
            if (job != null && seeker != null) {
                Messages.notify(sv, "company", i(job, "companyUserId"), "工作到期",
                        s(seeker, "displayName") + "在" + s(job, "jobName") + "的工作已到期，可为其办理延期", 4, 4, i(work, "id"), i(job, "id"));
            }
        }
    }

    private static JsonObject workSet(Server sv, int companyId) {
        JsonObject company = sv.companies.get(companyId);
        if (company == null || !company.has("workSet")) {
            throw fail(10801, "企业尚未设置考勤");
        }
        return company.getAsJsonObject("workSet");
    }

    /** The seeker's clock records of a job whose createDate starts with the prefix (a day or month). */
    private static List<JsonObject> records(Server sv, int userId, int jobId, String prefix) {
        return sv.signs.where(r -> i(r, "userId") == userId && i(r, "companyJobId") == jobId
                && String.valueOf(s(r, "createDate")).startsWith(prefix));
    }

    private static int minuteOf(String dateTime) {
        String time = dateTime.length() > 10 ? dateTime.substring(11) : dateTime;
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
    }

    /**
     * One day's result against the work set: [worked minutes or -1 when a clock is missing,
     * minutes late, minutes early, overtime minutes].
     */
    private static int[] day(List<JsonObject> records, JsonObject set) {
        JsonObject in = records.stream().filter(r -> i(r, "type") == 1).min(Comparator.comparing(r -> s(r, "createDate"))).orElse(null);
        JsonObject out = records.stream().filter(r -> i(r, "type") == 2).max(Comparator.comparing(r -> s(r, "createDate"))).orElse(null);
        if (in == null || out == null) {
            return new int[]{-1, 0, 0, 0};
        }
        int from = minuteOf(s(in, "createDate")), to = minuteOf(s(out, "createDate"));
        int start = minuteOf(s(set, "signInDate")), end = minuteOf(s(set, "signOutDate"));
        return new int[]{Math.max(to - from, 0), Math.max(from - start, 0), Math.max(end - to, 0), Math.max(to - end, 0)};
    }

    private static JsonObject record(Calendar day, int time) {
        return o("time", time, "dayChar", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
                "weekChar", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    private static JsonObject work(Server sv, JsonObject account, boolean seeker, int id) {
        JsonObject work = sv.works.get(id);
        if (work == null || (seeker ? i(work, "userId") != i(account, "id") : i(work, "companyId") != i(account, "companyId"))) {
            throw fail("在职记录不存在");
        }
        return work;
    }

    private static List<JsonObject> works(Server sv, JsonObject hr, String ids) {
        return split(ids).stream().map(id -> work(sv, hr, false, Integer.parseInt(id))).collect(Collectors.toList());
    }

    static void register(Server sv) {
        // ---- seeker ----
        // Dates only: the app puts the work set's times after them.
        sv.on("user/sign/getWorkList", c -> {
            JsonObject seeker = sv.seeker(c);
            return array(sv.works.all().filter(w -> i(w, "userId") == i(seeker, "id"))
                    .sorted(Comparator.comparingInt((JsonObject w) -> -i(w, "id"))).map(w -> {
                        JsonObject job = sv.jobs.get(i(w, "companyJobId"));
                        JsonObject company = sv.companies.get(i(w, "companyId"));
                        return o("companyId", i(w, "companyId"), "companyJobId", i(w, "companyJobId"),
                                "companyName", company == null ? null : s(company, "shortName"), "jobName", s(job, "jobName"),
                                "startDate", s(w, "startDate").substring(0, 10), "endDate", empty(s(w, "endDate")) ? s(w, "endDate") : s(w, "endDate").substring(0, 10),
                                "status", i(w, "status"));
                    }));
        });
        // Today's clock records and this month's statistics, with the work set's times and place.
        sv.on("user/sign/data", c -> {
            JsonObject seeker = sv.seeker(c);
            int jobId = c.qi("companyJobId", 0);
            JsonObject job = sv.jobs.get(jobId);
            JsonObject set = workSet(sv, job == null ? 0 : i(job, "companyId"));
            String today = now().substring(0, 10);
            Calendar day = Calendar.getInstance();
            day.set(Calendar.DAY_OF_MONTH, 1);
            int workDay = 0, workTime = 0, later = 0, lack = 0, overTime = 0;
            while (new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()).compareTo(today) <= 0) {
                List<JsonObject> records = records(sv, i(seeker, "id"), jobId, new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
                if (!records.isEmpty()) {
                    int[] result = day(records, set);
                    workDay++;
                    workTime += Math.max(result[0], 0);
                    later += result[1] > 0 ? 1 : 0;
                    lack += result[0] < 0 && !records.get(0).get("dayChar").getAsString().equals(today) ? 1 : 0;
                    overTime += result[3];
                }
                day.add(Calendar.DATE, 1);
            }
            JsonObject info = pick(set, "signInDate", "signOutDate", "signRange", "lat", "lng");
            put(info, "list", array(records(sv, i(seeker, "id"), jobId, today)));
            // Work time and overtime in minutes (the app shows them as hours).
            put(info, "userSignMonth", o("workDay", workDay, "workTime", workTime, "later", later, "lack", lack, "overTime", overTime));
            return info;
        });
        sv.on("user/sign/in", c -> {
            JsonObject seeker = sv.seeker(c);
            JsonObject work = sv.works.first(w -> i(w, "userId") == i(seeker, "id") && i(w, "companyJobId") == c.i("companyJobId")
                    && i(w, "status") == 0);
            if (work == null) {
                throw fail("您不在该职位的在职名单中");
            }
            String time = now();
            sv.signs.add(o("userId", i(seeker, "id"), "companyId", i(work, "companyId"), "companyJobId", i(work, "companyJobId"),
                    "type", c.i("type"), "lat", d(c.obj(), "lat"), "lng", d(c.obj(), "lng"), "signAddress", c.s("signAddress"),
                    "createDate", time, "dayChar", time.substring(0, 10)));
            return null;
        });
        sv.on("user/sign/getSignList", c -> array(records(sv, i(sv.seeker(c), "id"), c.qi("companyJobId", 0),
                c.q("monthChar") == null ? "" : c.q("monthChar"))));
        // Per day from startDate (not before the work began) to endDate (not past today): worked
        // minutes, minutes late or early, and days missing a clock.
        sv.on("user/sign/getSignData", c -> {
            JsonObject seeker = sv.seeker(c);
            int jobId = c.qi("companyJobId", 0);
            JsonObject job = sv.jobs.get(jobId);
            JsonObject set = workSet(sv, job == null ? 0 : i(job, "companyId"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar day = Calendar.getInstance();
            JsonObject work = sv.works.first(w -> i(w, "userId") == i(seeker, "id") && i(w, "companyJobId") == jobId);
            String began = work == null ? "" : String.valueOf(s(work, "startDate"));
            day.setTime(format.parse(c.q("startDate").substring(0, 10).compareTo(began) < 0 ? began.substring(0, 10) : c.q("startDate").substring(0, 10)));
            String last = c.q("endDate").substring(0, 10).compareTo(now()) < 0 ? c.q("endDate").substring(0, 10) : now().substring(0, 10);
            JsonArray time = new JsonArray(), late = new JsonArray(), early = new JsonArray(), lack = new JsonArray();
            while (format.format(day.getTime()).compareTo(last) <= 0) {
                List<JsonObject> records = records(sv, i(seeker, "id"), jobId, format.format(day.getTime()));
                int[] result = day(records, set);
                if (result[0] < 0 && !format.format(day.getTime()).equals(now().substring(0, 10))) {
                    lack.add(record(day, 0));
                } else if (result[0] < 0) {
                    // today, not clocked off yet
                } else {
                    time.add(record(day, result[0]));
                    if (result[1] > 0) {
                        late.add(record(day, result[1]));
                    }
                    if (result[2] > 0) {
                        early.add(record(day, result[2]));
                    }
                }
                day.add(Calendar.DATE, 1);
            }
            return o("time", time, "late", late, "early", early, "lack", lack);
        });

        // ---- company ----
        sv.on("company/job/getWorkSet", c -> Companies.company(sv, sv.hr(c)).get("workSet"));
        sv.on("company/job/saveWorkSet", c -> {
            JsonObject company = Companies.company(sv, sv.hr(c));
            JsonObject set = pick(c.obj(), "signInDate", "signOutDate", "lat", "lng", "signBuild", "signAddress", "signAddressExt",
                    "extWorkSalary", "extWorkDescription");
            put(set, "signRange", c.i("signRange"));
            put(set, "companyId", i(company, "id"));
            put(set, "createDate", now());
            company.add("workSet", set);
            return null;
        });
        // status 0: at work, 1: left, 2: left and evaluated.
        sv.on("company/work/list", c -> {
            JsonObject hr = sv.hr(c);
            noticeEnded(sv);
            int jobId = c.qi("companyJobId", 0), status = c.qi("status", -1);
            return page(c, sv.works.all().filter(w -> i(w, "companyId") == i(hr, "companyId") && (jobId == 0 || i(w, "companyJobId") == jobId)
                    && (status == -1 || i(w, "status") == status) && sv.seekers.get(i(w, "userId")) != null)
                    .sorted(Comparator.comparingInt((JsonObject w) -> -i(w, "id"))).map(w -> {
                        JsonObject view = pick(sv.seekers.get(i(w, "userId")), "displayName", "sex", "avatar");
                        copy(w, view, "id", "userId", "userJobId", "companyJobId", "startDate", "endDate", "status", "isCompanyRead");
                        put(view, "jobName", s(sv.jobs.get(i(w, "companyJobId")), "jobName"));
                        JsonObject cv = Resumes.of(sv.seekers.get(i(w, "userId"))).getAsJsonObject("userCv");
                        put(view, "resUrl", cv == null ? null : s(cv, "resUrl"));
                        return view;
                    }).collect(Collectors.toList()));
        });
        sv.on("company/work/quit", c -> {
            for (JsonObject work : works(sv, sv.hr(c), c.s("userWorkIds"))) {
                put(work, "status", 1);
                put(work, "quitDate", now());
                put(work, "reasons", c.s("reasons"));
                put(work, "reasonDescription", c.s("reasonDescription"));
                JsonObject seeker = sv.seekers.get(i(work, "userId"));
                if (sv.works.first(w -> i(w, "userId") == i(work, "userId") && i(w, "status") == 0) == null) {
                    put(seeker, "workStatus", 0);
                    put(seeker, "workStatusUpdate", now());
                }
                Messages.notify(sv, "user", i(work, "userId"), "离职通知", "您在" + s(sv.jobs.get(i(work, "companyJobId")), "jobName")
                        + "的工作已结束。原因：" + sv.names(c.s("reasons")) + " " + String.valueOf(c.s("reasonDescription")),
                        4, 0, i(work, "id"), i(work, "companyJobId"));
            }
            return null;
        });
        sv.on("company/work/delay", c -> {
            for (JsonObject work : works(sv, sv.hr(c), c.s("userWorkIds"))) {
                put(work, "endDate", c.s("endDate"));
                put(work, "endNoticed", 0);
                Messages.notify(sv, "user", i(work, "userId"), "工作延期", "您在" + s(sv.jobs.get(i(work, "companyJobId")), "jobName")
                        + "的工作已延期至" + c.s("endDate") + "。" + String.valueOf(c.s("reasonDescription")), 6, 0, i(work, "id"), i(work, "companyJobId"));
            }
            return null;
        });
        sv.on("company/work/score", c -> {
            JsonObject work = work(sv, sv.hr(c), false, c.i("userWorkId"));
            if (i(work, "status") != 1) {
                throw fail("只能评价已离职的人员");
            }
            sv.scores.add(o("userId", i(work, "userId"), "userWorkId", i(work, "id"), "companyId", i(work, "companyId"),
                    "companyJobId", i(work, "companyJobId"), "list", c.obj().get("list").deepCopy(), "createDate", now()));
            put(work, "status", 2);
            return null;
        });
        sv.on("company/work/warn", c -> {
            JsonObject work = work(sv, sv.hr(c), false, c.i("userWorkIds"));
            Messages.notify(sv, "user", i(work, "userId"), "警告通知", String.valueOf(c.s("reasonDescription")), 7, 0, i(work, "id"),
                    i(work, "companyJobId"));
            return null;
        });
        sv.on("company/work/read", c -> {
            put(work(sv, sv.hr(c), false, c.i("id")), "isCompanyRead", 1);
            return null;
        });
    }
}
