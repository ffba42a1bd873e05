// Backend replacement (stand-in for the app's server): companies. Verification and its transfer,
// the company profile, jobs and job levels, sub-accounts, and the seeker's view of companies
// (detail, search, shield list).
package freemen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static freemen.server.Server.*;

/**
 * Holds company profiles, jobs, job levels and HR sub-accounts in the Server's stores and answers
 * the company and seeker routes bound in register. Verification creates the company on its first
 * call and makes the caller its admin. Later routes reach the company through company(), which
 * refuses an HR user without one, and job() and admin() add ownership and admin checks. Views copy
 * the stored objects, remove the authentication, payment and attendance data, and resolve
 * dictionary entries through the Server's info lookups, while jobFree subtracts on-job work
 * records from jobSize. Seekers shield companies through an id list kept on their own record.
 */
final class Companies {

    static final String[] JOB_KEYS = {"status", "city", "educationType", "startDate", "endDate", "expLow", "expHigh",
            "skillIds", "extSkillIds", "honorCertNames", "jobDescription", "jobLevelIds", "salaryLow", "salaryHigh",
            "jobName", "jobSize", "jobType", "languageType", "languageLevel", "secondLanguageType",
            "secondLanguageLevel", "lat", "lng", "workBuild", "workPlace", "workPlaceExt", "orderNum"};

    private Companies() {
    }

    /** RCompanyInfo: the company's profile with its dictionary entries resolved. */
    static JsonObject view(Server sv, JsonObject company) {
        JsonObject view = company.deepCopy();
        view.remove("authentication");
        view.remove("payRecord");
        view.remove("workSet");
        put(view, "companySize", sv.info(s(company, "companySize")));
        put(view, "companyType", sv.info(s(company, "companyType")));
        put(view, "companyWelfare", sv.infos(s(company, "companyWelfare")));
        return view;
    }

    /** JCompany: the profile as a seeker sees it, with its full name and whether it is shielded. */
    static JsonObject seekerView(Server sv, JsonObject company, JsonObject seeker) {
        JsonObject view = view(sv, company);
        put(view, "companyName", s(company.getAsJsonObject("authentication"), "companyName"));
        put(view, "isBlack", shielded(seeker, i(company, "id")) ? 1 : 0);
        return view;
    }

    static boolean shielded(JsonObject seeker, int companyId) {
        return seeker.has("shield") && seeker.getAsJsonArray("shield").contains(new JsonPrimitive(companyId));
    }

    /** The HR user's company; refused while there is none. */
    static JsonObject company(Server sv, JsonObject hr) {
        JsonObject company = sv.companies.get(i(hr, "companyId"));
        if (company == null) {
            throw fail("请先完成企业认证");
        }
        return company;
    }

    static JsonObject job(Server sv, JsonObject hr, int id) {
        JsonObject job = sv.jobs.get(id);
        if (job == null || i(job, "companyId") != i(hr, "companyId")) {
            throw fail("职位不存在");
        }
        return job;
    }

    /** On-job workers of a job (work records in status 0). */
    static int working(Server sv, int jobId) {
        return sv.works.where(w -> i(w, "companyJobId") == jobId && i(w, "status") == 0).size();
    }

    /** RJob: the job as sent, with its dictionary entries, levels, publisher and free places. */
    static JsonObject jobView(Server sv, JsonObject job) {
        JsonObject view = job.deepCopy();
        JsonObject hr = sv.hrs.get(i(job, "companyUserId"));
        put(view, "companyUserName", s(hr, "displayName"));
        put(view, "companyUserJobName", s(hr, "jobName"));
        put(view, "jobFree", Math.max(i(job, "jobSize") - working(sv, i(job, "id")), 0));
        put(view, "educationType", sv.infos(s(job, "educationType")));
        put(view, "skillIds", sv.infos(s(job, "skillIds")));
        put(view, "extSkillIds", sv.infos(s(job, "extSkillIds")));
        for (String key : new String[]{"languageType", "languageLevel", "secondLanguageType", "secondLanguageLevel"}) {
            put(view, key, sv.info(s(job, key)));
        }
        put(view, "jobLevels", array(split(s(job, "jobLevelIds")).stream()
                .map(id -> sv.jobLevels.get(Integer.parseInt(id))).filter(l -> l != null)));
        return view;
    }

    /** The lowest and highest monthly pay a job offers: its salary range, or its levels' money. */
    static double[] pay(Server sv, JsonObject job) {
        if (d(job, "salaryHigh") > 0) {
            return new double[]{d(job, "salaryLow"), d(job, "salaryHigh")};
        }
        double low = Double.MAX_VALUE, high = 0;
        for (String id : split(s(job, "jobLevelIds"))) {
            JsonObject level = sv.jobLevels.get(Integer.parseInt(id));
            if (level != null) {
                low = Math.min(low, d(level, "money"));
                high = Math.max(high, d(level, "money"));
            }
        }
        return high == 0 ? new double[]{0, 0} : new double[]{low, high};
    }

    static void register(Server sv) {
        // ---- verification ----
        // A full name or credit code another company holds: 10700; a credit code that is not the
        // 18 characters of a unified social credit code: 10701.
        sv.on("company/company/ca", c -> {
            JsonObject hr = sv.hr(c);
            String name = c.s("companyName"), creditCode = c.s("creditCode");
            boolean taken = sv.companies.all().anyMatch(other -> i(other, "id") != i(hr, "companyId")
                    && (String.valueOf(name).equals(s(other.getAsJsonObject("authentication"), "companyName"))
                    || String.valueOf(creditCode).equalsIgnoreCase(s(other.getAsJsonObject("authentication"), "creditCode"))));
            if (taken) {
                throw new Fail(10700, "该企业已注册", text("1"));
            }
            if (creditCode == null || !creditCode.matches("^[0-9A-Za-z]{18}$") || empty(name)) {
                throw fail(10701, "企业信息有误");
            }
            JsonObject company = sv.companies.get(i(hr, "companyId"));
            if (company == null) {
                company = sv.companies.add(o("chatCount", 0, "messageCount", 0, "workTemp", 0, "idStatus", 0,
                        "status", 1, "createDate", now()));
                put(hr, "companyId", i(company, "id"));
                put(hr, "isAdmin", 1);
            }
            copy(c.obj(), company, "address", "lat", "lng", "companyBuild");
            JsonObject auth = pick(c.obj(), "companyName", "businessLicense", "chargePerson", "creditCode");
            put(auth, "companyId", i(company, "id"));
            put(auth, "isPayPass", 0);
            company.add("authentication", auth);
            return i(company, "id");
        });
        // The amount the company says it transferred; the back office reviews it (reviewPayment).
        sv.on("company/company/initPay", c -> {
            JsonObject company = company(sv, sv.hr(c));
            company.add("payRecord", o("money", c.s("money"), "status", 0, "createDate", now()));
            company.getAsJsonObject("authentication").addProperty("isPayPass", 0);
            return null;
        });
        sv.on("company/company/checkPay", c -> company(sv, sv.hr(c)).get("payRecord"));
        sv.on("company/company/updateCompany", c -> {
            JsonObject company = company(sv, sv.hr(c));
            copy(c.obj(), company, "companySize", "shortName", "album", "companyAvatar", "companyDescription",
                    "companyType", "companyWelfare", "resUrl");
            return null;
        });
        sv.on("company/company/getData", c -> {
            int id = i(company(sv, sv.hr(c)), "id");
            return o("talk", sv.talks.where(r -> i(r, "companyId") == id).size(),
                    "interview", sv.interviews.where(r -> i(r, "companyId") == id).size(),
                    "offer", sv.offers.where(r -> i(r, "companyId") == id).size(),
                    "onJob", sv.works.where(r -> i(r, "companyId") == id && i(r, "status") == 0).size(),
                    "postCv", sv.posts.where(r -> i(r, "companyId") == id).size());
        });
        // The application for the freemen (temporary staff) service; the back office opens it.
        sv.on("company/company/applyTemp", c -> {
            JsonObject hr = sv.hr(c);
            sv.applications.add(o("kind", "freemen", "companyId", i(company(sv, hr), "id"),
                    "companyUserId", i(hr, "id"), "phone", c.s("phone"), "createDate", now()));
            return null;
        });

        // ---- jobs ----
        sv.on("company/job/list", c -> {
            JsonObject hr = sv.hr(c);
            int status = c.qi("status", 1);
            return array(sv.jobs.all().filter(j -> i(j, "companyId") == i(hr, "companyId") && i(j, "status") == status)
                    .sorted(Comparator.comparingInt((JsonObject j) -> -i(j, "orderNum")).thenComparingInt(j -> -i(j, "id")))
                    .map(j -> jobView(sv, j)));
        });
        sv.on("company/job/detail", c -> jobView(sv, job(sv, sv.hr(c), c.qi("companyJobId", 0))));
        // Freemen jobs (type 1) need the service opened and the attendance set.
        sv.on("company/job/save", c -> {
            JsonObject hr = sv.hr(c);
            JsonObject company = company(sv, hr);
            if (c.i("jobType") == 1 && i(company, "workTemp") != 1) {
                throw fail("尚未开通自由工服务");
            }
            if (c.i("jobType") == 1 && !company.has("workSet")) {
                throw fail(10801, "请先设置考勤方式");
            }
            if (split(c.s("jobLevelIds")).isEmpty() && d(c.obj(), "salaryHigh") <= 0) {
                throw fail(10802, "请设置薪资范围或职级");
            }
            JsonObject job = c.has("id") && c.i("id") != 0 ? job(sv, hr, c.i("id"))
                    : sv.jobs.add(o("companyUserId", i(hr, "id"), "createDate", now()));
            // The form is sent whole: a key it leaves out (a cleared certificate or language) is cleared.
            for (String key : JOB_KEYS) {
                job.remove(key);
            }
            copy(c.obj(), job, JOB_KEYS);
            put(job, "companyId", i(company, "id"));
            put(job, "updateDate", now());
            return null;
        });
        sv.on("company/job/publish", c -> {
            JsonObject job = job(sv, sv.hr(c), c.i("companyJobId"));
            if (c.i("status") == -1) {
                sv.jobs.remove(i(job, "id"));
            } else {
                put(job, "status", c.i("status"));
                put(job, "updateDate", now());
            }
            return null;
        });
        sv.on("company/job/updateOrder", c -> {
            JsonObject hr = sv.hr(c);
            for (JsonElement item : c.array()) {
                put(job(sv, hr, i(item.getAsJsonObject(), "id")), "orderNum", i(item.getAsJsonObject(), "orderNum"));
            }
            return null;
        });
        sv.on("company/job/getJobLevelList", c -> {
            int companyId = i(company(sv, sv.hr(c)), "id");
            return array(sv.jobLevels.where(l -> i(l, "companyId") == companyId).stream()
                    .sorted(Comparator.comparingInt(l -> i(l, "sort"))));
        });
        // The list sent replaces the company's levels in its order: known ids are kept, new ones get ids.
        sv.on("company/job/saveJobLevel", c -> {
            int companyId = i(company(sv, sv.hr(c)), "id");
            List<Integer> kept = new ArrayList<>();
            for (JsonElement item : c.array()) {
                JsonObject sent = item.getAsJsonObject();
                JsonObject level = sv.jobLevels.get(i(sent, "id"));
                if (level == null || i(level, "companyId") != companyId) {
                    level = sv.jobLevels.add(new JsonObject());
                }
                copy(sent, level, "rankName", "money", "description", "type");
                put(level, "companyId", companyId);
                put(level, "sort", kept.size());
                kept.add(i(level, "id"));
            }
            sv.jobLevels.removeIf(l -> i(l, "companyId") == companyId && !kept.contains(i(l, "id")));
            return null;
        });

        // ---- sub-accounts ----
        sv.on("company/account/list", c -> {
            JsonObject hr = sv.hr(c);
            return array(sv.hrs.all().filter(u -> i(u, "companyId") == i(hr, "companyId") && i(u, "isAdmin") != 1)
                    .map(u -> pick(u, "id", "displayName", "jobName", "phone", "loginEmail", "sex", "password")));
        });
        sv.on("company/account/save", c -> {
            JsonObject admin = admin(sv, c);
            JsonObject byPhone = Accounts.hrByPhone(sv, c.s("phone")), byEmail = Accounts.hrByEmail(sv, c.s("loginEmail"));
            JsonObject account = c.i("id") != 0 ? sv.hrs.get(c.i("id")) : null;
            if (c.i("id") != 0 && (account == null || i(account, "companyId") != i(admin, "companyId"))) {
                throw fail("账号不存在");
            }
            if (byPhone != null && byPhone != account || byEmail != null && byEmail != account) {
                throw fail("该手机号或邮箱已被其他账号使用");
            }
            if (account == null) {
                account = sv.hrs.add(o("isAdmin", 0, "companyId", i(admin, "companyId"), "createDate", now()));
            }
            copy(c.obj(), account, "password", "displayName", "jobName", "loginEmail", "phone");
            put(account, "sex", c.i("sex"));
            return null;
        });
        sv.on("company/account/del", c -> {
            JsonObject admin = admin(sv, c);
            JsonObject account = sv.hrs.get(c.i("id"));
            if (account == null || i(account, "companyId") != i(admin, "companyId") || account == admin) {
                throw fail("账号不存在");
            }
            sv.endTokens("company", i(account, "id"));
            sv.hrs.remove(i(account, "id"));
            return null;
        });
        // Both phones confirm with their codes; the sub-account becomes the admin.
        sv.on("company/account/changeAdmin", c -> {
            JsonObject admin = admin(sv, c);
            JsonObject account = sv.hrs.get(c.i("companyUserId"));
            if (account == null || i(account, "companyId") != i(admin, "companyId")) {
                throw fail("账号不存在");
            }
            sv.checkCode(s(account, "phone"), c.s("userCode"));
            sv.checkCode(s(admin, "phone"), c.s("code"));
            put(account, "isAdmin", 1);
            put(admin, "isAdmin", 0);
            return null;
        });

        // ---- the seeker's view ----
        sv.on("user/company/getDetail", c -> {
            JsonObject seeker = sv.seeker(c);
            JsonObject company = sv.companies.get(c.qi("companyId", 0));
            if (company == null) {
                throw fail("公司不存在");
            }
            return seekerView(sv, company, seeker);
        });
        sv.on("user/company/black", c -> {
            JsonObject seeker = sv.seeker(c);
            JsonArray shield = seeker.has("shield") ? seeker.getAsJsonArray("shield") : new JsonArray();
            for (String id : split(c.s("ids"))) {
                JsonPrimitive companyId = new JsonPrimitive(Integer.parseInt(id));
                shield.remove(companyId);
                if (c.i("status") == 1) {
                    shield.add(companyId);
                }
            }
            seeker.add("shield", shield);
            return null;
        });
        sv.on("user/company/blacklist", c -> {
            JsonObject seeker = sv.seeker(c);
            return array(sv.companies.all().filter(co -> shielded(seeker, i(co, "id"))).map(co -> seekerView(sv, co, seeker)));
        });
        sv.on("user/company/list", c -> {
            JsonObject seeker = sv.seeker(c);
            String keyword = c.q("keyword") == null ? "" : c.q("keyword");
            return array(sv.companies.all().filter(co -> String.valueOf(s(co, "shortName")).contains(keyword)
                    || String.valueOf(s(co.getAsJsonObject("authentication"), "companyName")).contains(keyword))
                    .map(co -> seekerView(sv, co, seeker)));
        });
    }

    private static JsonObject admin(Server sv, Call c) {
        JsonObject hr = sv.hr(c);
        if (i(hr, "isAdmin") != 1) {
            throw fail("仅管理员可以操作");
        }
        company(sv, hr);
        return hr;
    }
}
