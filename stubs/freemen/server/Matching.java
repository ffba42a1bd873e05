// Backend replacement (stand-in for the app's server): matching between job wants and company
// jobs (the handshake), search on both sides, sent resumes, collected and contacted seekers.
package freemen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static freemen.server.Server.*;

final class Matching {

    private Matching() {
    }

    /**
     * The matching rule, on the fields the app sends: a want (saveJob: jobName, city, city2, expYear,
     * salaryLow/High, skillIds, startDate/endDate) and a company job (company/job/save: jobName, city,
     * skillIds, expLow, salaryLow/High or jobLevelIds, jobType, startDate/endDate, status). They match
     * when the job is on shelf (status 1), its company is not shielded by the seeker, and
     * - the job names contain one another (case aside), or the want shares one of the job's skillIds;
     * - the job's city is the want's city or second city (a trailing 市 aside), or the job has none;
     * - the want's years of experience reach the job's lowest (expLow);
     * - the monthly pay ranges overlap (job: its salary range, or its levels' money), when both are set;
     * - for a freemen job (type 1) with dates, its dates overlap the want's available dates (an empty
     *   end is open).
     */
    static boolean matches(Server sv, JsonObject want, JsonObject job) {
        if (i(job, "status") != 1 || Companies.shielded(sv.seekers.get(i(want, "userId")), i(job, "companyId"))) {
            return false;
        }
        String wantName = String.valueOf(s(want, "jobName")).toLowerCase(), jobName = String.valueOf(s(job, "jobName")).toLowerCase();
        boolean named = wantName.contains(jobName) || jobName.contains(wantName)
                || split(s(want, "skillIds")).stream().anyMatch(split(s(job, "skillIds"))::contains);
        String city = city(s(job, "city"));
        boolean placed = city.isEmpty() || city.equals(city(s(want, "city"))) || city.equals(city(s(want, "city2")));
        double[] pay = Companies.pay(sv, job);
        boolean paid = pay[1] == 0 || d(want, "salaryHigh") == 0
                || pay[1] >= d(want, "salaryLow") && pay[0] <= d(want, "salaryHigh");
        boolean dated = i(job, "jobType") != 1 || overlap(s(job, "startDate"), s(job, "endDate"), s(want, "startDate"), s(want, "endDate"));
        return named && placed && d(want, "expYear") >= d(job, "expLow") && paid && dated;
    }

    static String city(String city) {
        return city == null ? "" : city.replaceAll("市$", "");
    }

    /** Whether two date ranges (yyyy-MM-dd..., either end open when empty) overlap. */
    static boolean overlap(String start1, String end1, String start2, String end2) {
        return (empty(end2) || empty(start1) || start1.compareTo(end2.substring(0, Math.min(10, end2.length())) + "~") <= 0)
                && (empty(end1) || empty(start2) || start2.compareTo(end1.substring(0, Math.min(10, end1.length())) + "~") <= 0);
    }

    /** The handshake record of a want and a job, or null. */
    static JsonObject match(Server sv, int userJobId, int companyJobId) {
        return sv.matches.first(m -> i(m, "userJobId") == userJobId && i(m, "companyJobId") == companyJobId);
    }

    /** JJob: a company job as a seeker sees it for one of the wants. */
    static JsonObject jjob(Server sv, JsonObject job, JsonObject want) {
        JsonObject view = Companies.jobView(sv, job);
        view.remove("jobLevels");
        // A job paid by levels shows its levels' pay as its salary range.
        double[] pay = Companies.pay(sv, job);
        put(view, "salaryLow", pay[0]);
        put(view, "salaryHigh", pay[1]);
        JsonObject company = sv.companies.get(i(job, "companyId"));
        JsonObject hr = sv.hrs.get(i(job, "companyUserId"));
        put(view, "shortName", s(company, "shortName"));
        put(view, "companyAvatar", s(company, "companyAvatar"));
        put(view, "companyAddress", s(company, "address"));
        put(view, "companyUserAvatar", s(hr, "avatar"));
        putJobDates(view, job);
        int userJobId = want == null ? 0 : i(want, "id");
        JsonObject match = match(sv, userJobId, i(job, "id"));
        put(view, "userJobId", userJobId);
        put(view, "isHand", match != null && i(match, "isHand") == 1 ? 1 : 0);
        put(view, "handStatus", match == null ? 0 : i(match, "handStatus"));
        put(view, "sendStatus", sv.posts.first(p -> i(p, "userJobId") == userJobId && i(p, "companyJobId") == i(job, "id")) == null ? 0 : 1);
        put(view, "interviewStatus", Offers.interviewStatus(sv, userJobId, i(job, "id")));
        return view;
    }

    private static Stream<JsonObject> newestFirst(List<JsonObject> list) {
        return list.stream().sorted(Comparator.comparingInt((JsonObject r) -> -i(r, "id")));
    }

    /** Filters of the search screens: salary, experience and date ranges against a record's own. */
    private static boolean ranges(Call c, double low, double high, double expLow, double expHigh, String start, String end) {
        return (c.q("salaryLow") == null || high == 0 || high >= Double.parseDouble(c.q("salaryLow")))
                && (c.q("salaryHigh") == null || low <= Double.parseDouble(c.q("salaryHigh")))
                && (c.q("expLow") == null || expHigh == 0 || expHigh >= Double.parseDouble(c.q("expLow")))
                && (c.q("expHigh") == null || expLow <= Double.parseDouble(c.q("expHigh")))
                && overlap(start, end, c.q("start"), c.q("end"));
    }

    private static boolean educated(Server sv, Call c, JsonObject seeker) {
        JsonObject education = Resumes.education(sv, seeker);
        return c.q("educationTypes") == null || education != null && split(c.q("educationTypes")).contains(s(education, "itemValue"));
    }

    /** A seeker-side filter on a job (keyword, city, education, salary, experience, dates). */
    private static Predicate<JsonObject> jobFilter(Server sv, Call c) {
        return job -> {
            JsonObject company = sv.companies.get(i(job, "companyId"));
            String keyword = c.q("keyword");
            double[] pay = Companies.pay(sv, job);
            return (keyword == null || String.valueOf(s(job, "jobName")).contains(keyword)
                    || String.valueOf(s(company, "shortName")).contains(keyword)
                    || String.valueOf(s(company.getAsJsonObject("authentication"), "companyName")).contains(keyword))
                    && (c.q("city") == null || city(s(job, "city")).equals(city(c.q("city"))))
                    && educationFits(split(c.q("educationTypes")), split(s(job, "educationType")))
                    && ranges(c, pay[0], pay[1], d(job, "expLow"), d(job, "expHigh"), s(job, "startDate"), s(job, "endDate"));
        };
    }

    /**
     * Whether a job's required education fits the education filter: no filter, no requirement, or
     * "unlimited" (the id the app gives its own 不限 entry) on either side fits; else one must be shared.
     */
    static boolean educationFits(List<String> wanted, List<String> required) {
        return wanted.isEmpty() || required.isEmpty() || wanted.contains(Dicts.UNLIMITED) || required.contains(Dicts.UNLIMITED)
                || required.stream().anyMatch(wanted::contains);
    }

    /** A company-side filter on a job want and its seeker. */
    private static Predicate<JsonObject> wantFilter(Server sv, Call c) {
        return want -> {
            JsonObject seeker = sv.seekers.get(i(want, "userId"));
            String keyword = c.q("keyword");
            return (keyword == null || String.valueOf(s(want, "jobName")).contains(keyword)
                    || sv.infos(s(want, "skillIds")).toString().contains(keyword))
                    && (c.q("city") == null || city(c.q("city")).equals(city(s(want, "city"))) || city(c.q("city")).equals(city(s(want, "city2"))))
                    && educated(sv, c, seeker)
                    && ranges(c, d(want, "salaryLow"), d(want, "salaryHigh"), d(want, "expYear"), d(want, "expYear"),
                    s(want, "startDate"), s(want, "endDate"));
        };
    }

    /** Great-circle distance in kilometres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static void register(Server sv) {
        // ---- seeker ----
        // isHand 0: matching jobs the seeker has not answered; 1: those answered.
        sv.on("user/work/getJob", c -> {
            JsonObject want = Wants.own(sv, sv.seeker(c), c.qi("userJobId", 0));
            boolean answered = c.qi("isHand", 0) == 1;
            return page(c, sv.jobs.all().filter(job -> matches(sv, want, job))
                    .filter(job -> {
                        JsonObject match = match(sv, i(want, "id"), i(job, "id"));
                        return answered == (match != null && i(match, "isHand") == 1);
                    })
                    .sorted(Comparator.comparing((JsonObject job) -> String.valueOf(s(job, "updateDate"))).reversed())
                    .map(job -> jjob(sv, job, want)).collect(Collectors.toList()));
        });
        // status 1: handshake (the company sees the seeker); 0: wait and decide later.
        sv.on("user/work/accept", c -> {
            JsonObject seeker = sv.seeker(c);
            JsonObject want = Wants.own(sv, seeker, c.i("userJobId"));
            JsonObject job = sv.jobs.get(c.i("companyJobId"));
            if (job == null || i(job, "status") != 1) {
                throw fail("该职位已下架");
            }
            JsonObject match = match(sv, i(want, "id"), i(job, "id"));
            if (match == null) {
                match = sv.matches.add(o("userId", i(seeker, "id"), "userJobId", i(want, "id"), "companyJobId", i(job, "id"),
                        "companyId", i(job, "companyId"), "isRead", 0, "companyStatus", 0, "createDate", now()));
            }
            put(match, "isHand", 1);
            put(match, "handStatus", c.i("status"));
            put(match, "updateDate", now());
            return null;
        });
        sv.on("user/work/getWaitJob", c -> {
            JsonObject want = Wants.own(sv, sv.seeker(c), c.qi("userJobId", 0));
            return page(c, newestFirst(sv.matches.where(m -> i(m, "userJobId") == i(want, "id") && i(m, "isHand") == 1
                    && i(m, "handStatus") == 0 && sv.jobs.get(i(m, "companyJobId")) != null))
                    .map(m -> jjob(sv, sv.jobs.get(i(m, "companyJobId")), want)).collect(Collectors.toList()));
        });
        sv.on("user/work/jobDetail", c -> {
            JsonObject seeker = sv.seeker(c);
            JsonObject job = sv.jobs.get(c.qi("companyJobId", 0));
            if (job == null) {
                throw fail("该职位已删除");
            }
            JsonObject want = sv.wants.get(c.qi("userJobId", 0));
            return jjob(sv, job, want != null && i(want, "userId") == i(seeker, "id") ? want : null);
        });
        sv.on("user/search/job", c -> {
            JsonObject seeker = sv.seeker(c);
            JsonObject want = sv.wants.get(c.qi("userJobId", 0));
            Stream<JsonObject> found = sv.jobs.all().filter(job -> i(job, "status") == 1
                    && !Companies.shielded(seeker, i(job, "companyId"))).filter(jobFilter(sv, c));
            List<JsonObject> views;
            if (c.q("lat") != null && c.q("lng") != null) {
                double lat = Double.parseDouble(c.q("lat")), lng = Double.parseDouble(c.q("lng"));
                views = found.map(job -> {
                    JsonObject view = jjob(sv, job, want);
                    put(view, "distance", (float) distance(lat, lng, d(job, "lat"), d(job, "lng")));
                    return view;
                }).sorted(Comparator.comparingDouble(v -> d(v, "distance"))).collect(Collectors.toList());
            } else {
                views = found.sorted(Comparator.comparingInt((JsonObject job) -> -i(job, "id")))
                        .map(job -> jjob(sv, job, want)).collect(Collectors.toList());
            }
            return page(c, views);
        });
        sv.on("user/search/send", c -> {
            JsonObject seeker = sv.seeker(c);
            JsonObject want = Wants.own(sv, seeker, c.i("userJobId"));
            JsonObject job = sv.jobs.get(c.i("companyJobId"));
            if (job == null || i(job, "status") != 1) {
                throw fail("该职位已下架");
            }
            if (sv.posts.first(p -> i(p, "userJobId") == i(want, "id") && i(p, "companyJobId") == i(job, "id")) != null) {
                throw fail("已向该职位投递过简历");
            }
            sv.posts.add(o("userId", i(seeker, "id"), "userJobId", i(want, "id"), "companyJobId", i(job, "id"),
                    "companyId", i(job, "companyId"), "companyUserId", i(job, "companyUserId"), "isRead", 0, "createDate", now()));
            return null;
        });
        sv.on("user/popup/getPostCv", c -> {
            JsonObject seeker = sv.seeker(c);
            int userJobId = c.qi("userJobId", 0);
            return page(c, newestFirst(sv.posts.where(p -> i(p, "userId") == i(seeker, "id")
                    && (userJobId == 0 || i(p, "userJobId") == userJobId) && sv.jobs.get(i(p, "companyJobId")) != null
                    && jobFilter(sv, c).test(sv.jobs.get(i(p, "companyJobId")))))
                    .map(p -> jjob(sv, sv.jobs.get(i(p, "companyJobId")), sv.wants.get(i(p, "userJobId"))))
                    .collect(Collectors.toList()));
        });

        // ---- company ----
        // Seekers who made the handshake with the company's jobs; status 2: the recycle bin.
        sv.on("company/push/list", c -> {
            JsonObject hr = sv.hr(c);
            int jobId = c.qi("companyJobId", 0);
            boolean bin = c.qi("status", 0) == 2;
            return page(c, newestFirst(sv.matches.where(m -> i(m, "companyId") == i(hr, "companyId")
                    && (jobId == 0 || i(m, "companyJobId") == jobId) && i(m, "isHand") == 1
                    && (bin ? i(m, "companyStatus") == 2 : i(m, "companyStatus") != 2 && i(m, "handStatus") == 1)))
                    .map(m -> pushCard(sv, m)).collect(Collectors.toList()));
        });
        // Seekers whose wants match the job but who have not made the handshake: each gets a push
        // record, which the company reads like the others.
        sv.on("company/push/extList", c -> {
            JsonObject hr = sv.hr(c);
            JsonObject job = Companies.job(sv, hr, c.qi("companyJobId", 0));
            sv.wants.all().filter(w -> matches(sv, w, job) && match(sv, i(w, "id"), i(job, "id")) == null)
                    .forEach(w -> sv.matches.add(o("userId", i(w, "userId"), "userJobId", i(w, "id"), "companyJobId", i(job, "id"),
                            "companyId", i(job, "companyId"), "isHand", 0, "handStatus", 0, "isRead", 0, "companyStatus", 0,
                            "createDate", now())));
            return page(c, newestFirst(sv.matches.where(m -> i(m, "companyJobId") == i(job, "id") && i(m, "isHand") == 0
                    && i(m, "companyStatus") != 2 && sv.wants.get(i(m, "userJobId")) != null
                    && matches(sv, sv.wants.get(i(m, "userJobId")), job)))
                    .map(m -> pushCard(sv, m)).collect(Collectors.toList()));
        });
        sv.on("company/push/read", c -> {
            put(push(sv, c), "isRead", 1);
            return null;
        });
        // Not suitable: into the recycle bin, and the seeker sees the handshake refused.
        sv.on("company/push/noPass", c -> {
            JsonObject match = push(sv, c);
            put(match, "companyStatus", 2);
            if (i(match, "isHand") == 1) {
                put(match, "handStatus", 2);
            }
            return null;
        });
        Handler restore = c -> {
            JsonObject match = push(sv, c);
            put(match, "companyStatus", 0);
            if (i(match, "isHand") == 1) {
                put(match, "handStatus", 1);
            }
            return null;
        };
        sv.on("company/push/pass", restore);
        // Unread counters of the main screen.
        sv.on("company/push/getData", c -> {
            int companyId = i(sv.hr(c), "companyId");
            return o("postCv", sv.posts.where(r -> i(r, "companyId") == companyId && i(r, "isRead") == 0).size(),
                    "interview", sv.interviews.where(r -> i(r, "companyId") == companyId && i(r, "isCompanyRead") == 0).size(),
                    "offer", sv.offers.where(r -> i(r, "companyId") == companyId && i(r, "isCompanyRead") == 0).size(),
                    "onJob", sv.works.where(r -> i(r, "companyId") == companyId && i(r, "isCompanyRead") == 0).size(),
                    "talk", sv.matches.where(r -> i(r, "companyId") == companyId && i(r, "isRead") == 0 && i(r, "handStatus") == 1).size());
        });
        // Among the seekers the company sees: wants that match one of its jobs on shelf, or that
        // were sent to one of its jobs.
        sv.on("company/search/job", c -> {
            JsonObject hr = sv.hr(c);
            List<JsonObject> jobs = sv.jobs.where(j -> i(j, "companyId") == i(hr, "companyId"));
            return page(c, sv.wants.all().filter(w -> jobs.stream().anyMatch(j -> matches(sv, w, j))
                            || sv.posts.first(p -> i(p, "companyId") == i(hr, "companyId") && i(p, "userJobId") == i(w, "id")) != null)
                    .filter(wantFilter(sv, c)).sorted(Comparator.comparingInt((JsonObject w) -> -i(w, "id")))
                    .map(w -> Resumes.card(sv, w, i(hr, "companyId"), null, false)).collect(Collectors.toList()));
        });
        // Resumes sent to the company's jobs; the ones listed are read from then on.
        sv.on("company/post/list", c -> {
            JsonObject hr = sv.hr(c);
            int jobId = c.qi("companyJobId", 0);
            JsonArray cards = new JsonArray();
            for (JsonElement shown : page(c, newestFirst(sv.posts.where(p -> i(p, "companyId") == i(hr, "companyId")
                    && (jobId == 0 || i(p, "companyJobId") == jobId) && sv.wants.get(i(p, "userJobId")) != null
                    && wantFilter(sv, c).test(sv.wants.get(i(p, "userJobId"))))).collect(Collectors.toList()))) {
                JsonObject p = shown.getAsJsonObject();
                JsonObject card = Resumes.card(sv, sv.wants.get(i(p, "userJobId")), i(hr, "companyId"), sv.jobs.get(i(p, "companyJobId")), false);
                put(card, "id", i(p, "id"));
                put(card, "isRead", i(p, "isRead"));
                put(p, "isRead", 1);
                cards.add(card);
            }
            return cards;
        });
        // One call collects and, the next time, uncollects.
        sv.on("company/store/save", c -> {
            JsonObject hr = sv.hr(c);
            JsonObject stored = sv.stores.first(r -> i(r, "companyId") == i(hr, "companyId") && i(r, "userJobId") == c.i("userJobId"));
            if (stored != null) {
                sv.stores.remove(i(stored, "id"));
            } else {
                if (sv.wants.get(c.i("userJobId")) == null) {
                    throw fail("该求职者已不存在");
                }
                sv.stores.add(o("companyId", i(hr, "companyId"), "companyUserId", i(hr, "id"), "userId", c.i("userId"),
                        "userJobId", c.i("userJobId"), "companyJobId", c.i("companyJobId"), "createDate", now()));
            }
            return null;
        });
        sv.on("company/store/list", c -> {
            JsonObject hr = sv.hr(c);
            int jobId = c.qi("companyJobId", 0);
            return page(c, newestFirst(sv.stores.where(r -> i(r, "companyId") == i(hr, "companyId")
                    && (jobId == 0 || i(r, "companyJobId") == jobId) && sv.wants.get(i(r, "userJobId")) != null))
                    .map(r -> Resumes.card(sv, sv.wants.get(i(r, "userJobId")), i(hr, "companyId"), sv.jobs.get(i(r, "companyJobId")), false))
                    .collect(Collectors.toList()));
        });
    }

    /** RJobSeeker of a push record: the card, with the record's id and read flag. */
    private static JsonObject pushCard(Server sv, JsonObject match) {
        JsonObject card = Resumes.card(sv, sv.wants.get(i(match, "userJobId")), i(match, "companyId"),
                sv.jobs.get(i(match, "companyJobId")), false);
        put(card, "id", i(match, "id"));
        put(card, "isRead", i(match, "isRead"));
        put(card, "handStatus", i(match, "handStatus"));
        return card;
    }

    private static JsonObject push(Server sv, Call c) {
        JsonObject match = sv.matches.get(c.i("id"));
        if (match == null || i(match, "companyId") != i(sv.hr(c), "companyId")) {
            throw fail("记录不存在");
        }
        return match;
    }

    /** The seeker's screens read a job's dates as yyyy-MM-dd HH:mm:ss; they are kept as sent (yyyy-MM-dd). */
    static void putJobDates(JsonObject view, JsonObject job) {
        for (String key : new String[]{"startDate", "endDate"}) {
            put(view, key, empty(s(job, key)) || s(job, key).length() > 10 ? s(job, key) : s(job, key) + " 00:00:00");
        }
    }
}
