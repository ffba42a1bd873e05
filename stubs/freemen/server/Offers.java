// Backend replacement (stand-in for the app's server): interviews (single, batch schedule, SMS
// notice) and offers (send, update, answer, company agreement), with the salary deduction.
package freemen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static freemen.server.Server.*;

final class Offers {

    static final String[] INTERVIEW_KEYS = {"companyJobId", "userId", "userJobId", "interviewType", "interviewDate",
            "interviewAddress", "interviewAddressExt", "interviewBuild", "lat", "lng", "interviewContact", "interviewPhone"};
    static final String[] OFFER_KEYS = {"address", "addressExt", "companyBuild", "lat", "lng", "companyJobId", "userJobId",
            "jobLevelId", "joinDate"};

    private Offers() {
    }

    /** An interview still waiting for the seeker's answer when its time has passed is timed out (5). */
    static int status(JsonObject interview) {
        int status = i(interview, "status");
        return status == 0 && String.valueOf(s(interview, "interviewDate")).compareTo(now()) < 0 ? 5 : status;
    }

    /** Status of the latest interview between a want and a job, or null when there is none. */
    static Integer interviewStatus(Server sv, int userJobId, int companyJobId) {
        return sv.interviews.all().filter(r -> i(r, "userJobId") == userJobId && i(r, "companyJobId") == companyJobId)
                .max(Comparator.comparingInt(r -> i(r, "id"))).map(Offers::status).orElse(null);
    }

    /** An offer still waiting for the seeker when the joining date has passed is timed out (7). */
    static int offerStatus(JsonObject offer) {
        int status = i(offer, "status");
        return (status == 0 || status == 4) && String.valueOf(s(offer, "joinDate")).compareTo(now()) < 0 ? 7 : status;
    }

    /** Monthly social security and housing fund of a city at a fund ratio ("7%"). */
    static double deduction(Server sv, int cityId, String fundValue) {
        for (JsonElement element : sv.data.getAsJsonArray("insureLocation")) {
            JsonObject city = element.getAsJsonObject();
            if (i(city, "id") == cityId) {
                double fund = fundValue == null || fundValue.isEmpty() ? 0 : Double.parseDouble(fundValue.replace("%", ""));
                return d(city, "base") * (d(city, "socialRate") + fund) / 100;
            }
        }
        throw fail("请选择社保缴纳城市");
    }

    private static JsonObject jobPart(Server sv, JsonObject view, int jobId) {
        JsonObject job = sv.jobs.get(jobId);
        JsonObject company = job == null ? null : sv.companies.get(i(job, "companyId"));
        if (job != null) {
            put(view, "jobName", s(job, "jobName"));
            put(view, "companyJobName", s(job, "jobName"));
            put(view, "jobType", i(job, "jobType"));
            put(view, "jobFree", Math.max(i(job, "jobSize") - Companies.working(sv, jobId), 0));
            copy(job, view, "salaryLow", "salaryHigh");
            Matching.putJobDates(view, job);
        }
        if (company != null) {
            put(view, "shortName", s(company, "shortName"));
            put(view, "companyAvatar", s(company, "companyAvatar"));
        }
        return view;
    }

    /** JInterviewInvite. */
    static JsonObject invite(Server sv, JsonObject interview) {
        JsonObject view = jobPart(sv, interview.deepCopy(), i(interview, "companyJobId"));
        put(view, "status", status(interview));
        return view;
    }

    /** RInterviewJobSeeker: the seeker's card with the interview. */
    static JsonObject interviewCard(Server sv, JsonObject interview) {
        JsonObject want = sv.wants.get(i(interview, "userJobId"));
        JsonObject job = sv.jobs.get(i(interview, "companyJobId"));
        JsonObject card = want == null ? new JsonObject() : Resumes.card(sv, want, i(interview, "companyId"), job, false);
        for (Map.Entry<String, JsonElement> entry : interview.entrySet()) {
            card.add(entry.getKey(), entry.getValue().deepCopy());
        }
        put(card, "status", status(interview));
        put(card, "companyJobName", s(job, "jobName"));
        put(card, "jobType", job == null ? 0 : i(job, "jobType"));
        put(card, "isOffer", sv.offers.first(r -> i(r, "userJobId") == i(interview, "userJobId")
                && i(r, "companyJobId") == i(interview, "companyJobId")) == null ? 0 : 1);
        return card;
    }

    private static JsonArray process(Server sv, JsonObject offer) {
        JsonArray list = new JsonArray();
        for (JsonElement element : offer.getAsJsonArray("processList")) {
            JsonObject step = element.getAsJsonObject().deepCopy();
            put(step, "reasons", sv.infos(s(step, "reasons")));
            list.add(step);
        }
        return list;
    }

    /** JOffer: the offer as the seeker sees it. */
    static JsonObject jOffer(Server sv, JsonObject offer) {
        JsonObject view = jobPart(sv, offer.deepCopy(), i(offer, "companyJobId"));
        JsonObject company = sv.companies.get(i(offer, "companyId"));
        put(view, "status", offerStatus(offer));
        put(view, "processList", process(sv, offer));
        put(view, "workSet", company == null ? null : company.get("workSet"));
        put(view, "isCompanyPay", i(offer, "socialSecurityType") == 2);
        for (JsonElement city : sv.data.getAsJsonArray("insureLocation")) {
            if (i(city.getAsJsonObject(), "id") == i(offer, "socialSecurityId")) {
                put(view, "socialSecurityCity", pick(city.getAsJsonObject(), "id", "cityName", "fundValueUser", "fundExtra"));
            }
        }
        double salary = d(offer, "offerSalary");
        put(view, "estimateSalary", i(offer, "socialSecurityType") == 2
                ? salary - deduction(sv, i(offer, "socialSecurityId"), s(offer, "fundValue")) : salary);
        return view;
    }

    /** ROffer: the seeker's card with the offer. */
    static JsonObject rOffer(Server sv, JsonObject offer) {
        JsonObject want = sv.wants.get(i(offer, "userJobId"));
        JsonObject job = sv.jobs.get(i(offer, "companyJobId"));
        JsonObject card = want == null ? new JsonObject() : Resumes.card(sv, want, i(offer, "companyId"), job, false);
        for (Map.Entry<String, JsonElement> entry : offer.entrySet()) {
            card.add(entry.getKey(), entry.getValue().deepCopy());
        }
        JsonObject level = sv.jobLevels.get(i(offer, "jobLevelId"));
        // The company's refusal of a renewed acceptance (5) shows to it as refused (2).
        put(card, "status", offerStatus(offer) == 5 ? 2 : offerStatus(offer));
        put(card, "companyJobName", s(job, "jobName"));
        put(card, "jobLevelName", s(level, "rankName"));
        put(card, "processList", process(sv, offer));
        return card;
    }

    private static JsonObject ownInterview(Server sv, JsonObject account, boolean seeker, int id) {
        JsonObject interview = sv.interviews.get(id);
        if (interview == null || (seeker ? i(interview, "userId") != i(account, "id") : i(interview, "companyId") != i(account, "companyId"))) {
            throw fail("面试记录不存在");
        }
        return interview;
    }

    private static JsonObject ownOffer(Server sv, JsonObject account, boolean seeker, int id) {
        JsonObject offer = sv.offers.get(id);
        if (offer == null || (seeker ? i(offer, "userId") != i(account, "id") : i(offer, "companyId") != i(account, "companyId"))) {
            throw fail("Offer不存在");
        }
        return offer;
    }

    /** A new interview from the company user to the seeker behind the want. */
    private static JsonObject invite(Server sv, JsonObject hr, JsonObject sent) {
        JsonObject job = Companies.job(sv, hr, i(sent, "companyJobId"));
        JsonObject want = sv.wants.get(i(sent, "userJobId"));
        if (want == null) {
            throw fail("该求职者已不存在");
        }
        JsonObject interview = pick(sent, INTERVIEW_KEYS);
        put(interview, "userId", i(want, "userId"));
        put(interview, "companyId", i(job, "companyId"));
        put(interview, "companyUserId", i(hr, "id"));
        put(interview, "status", 0);
        put(interview, "isUserRead", 0);
        put(interview, "isCompanyRead", 1);
        put(interview, "createDate", now());
        sv.interviews.add(interview);
        Messages.notify(sv, "user", i(want, "userId"), "面试邀请", s(sv.companies.get(i(job, "companyId")), "shortName")
                + "邀请您参加" + s(job, "jobName") + "的面试，面试时间：" + s(interview, "interviewDate"), 1, 0, i(interview, "id"), i(job, "id"));
        return interview;
    }

    /** Seekers of the list the company has not talked with yet (a chat card each). */
    private static List<Integer> needCards(Server sv, JsonObject hr, JsonArray list) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            if (!Messages.free(sv, i(hr, "companyId"), i(item, "userJobId"), i(item, "companyJobId")) && !ids.contains(i(item, "userJobId"))) {
                ids.add(i(item, "userJobId"));
            }
        }
        return ids;
    }

    static void register(Server sv) {
        // ---- seeker ----
        sv.on("user/popup/getInterview", c -> {
            JsonObject seeker = sv.seeker(c);
            int status = c.qi("status", -1), userJobId = c.qi("userJobId", 0);
            return page(c, sv.interviews.all().filter(r -> i(r, "userId") == i(seeker, "id")
                    && (userJobId == 0 || i(r, "userJobId") == userJobId) && (status == -1 || status(r) == status))
                    .sorted(Comparator.comparingInt((JsonObject r) -> -i(r, "id"))).map(r -> invite(sv, r)).collect(Collectors.toList()));
        });
        sv.on("user/popup/saveInterview", c -> {
            JsonObject interview = ownInterview(sv, sv.seeker(c), true, c.i("interviewId"));
            if (status(interview) != 0) {
                throw fail("该面试邀请已处理或已过期");
            }
            put(interview, "status", c.i("status"));
            put(interview, "isCompanyRead", 0);
            return null;
        });
        sv.on("user/popup/interviewRead", c -> {
            put(ownInterview(sv, sv.seeker(c), true, c.i("id")), "isUserRead", 1);
            return null;
        });
        sv.on("user/popup/getOffer", c -> {
            JsonObject seeker = sv.seeker(c);
            int status = c.qi("status", -1), userJobId = c.qi("userJobId", 0);
            return page(c, sv.offers.all().filter(r -> i(r, "userId") == i(seeker, "id")
                    && (userJobId == 0 || i(r, "userJobId") == userJobId)
                    && (status == -1 || offerStatus(r) == status || status == 0 && offerStatus(r) == 4))
                    .sorted(Comparator.comparingInt((JsonObject r) -> -i(r, "id"))).map(r -> jOffer(sv, r)).collect(Collectors.toList()));
        });
        sv.on("user/work/getRefuseOffer", c -> {
            JsonObject seeker = sv.seeker(c);
            return page(c, sv.offers.all().filter(r -> i(r, "userId") == i(seeker, "id") && offerStatus(r) == 2)
                    .sorted(Comparator.comparingInt((JsonObject r) -> -i(r, "id"))).map(r -> jOffer(sv, r)).collect(Collectors.toList()));
        });
        // 1 accepts (the seeker starts work on the joining date), 2 refuses with reasons, 3 accepts
        // an offer refused before, which then waits for the company (company/offer/accept).
        sv.on("user/popup/saveOffer", c -> {
            JsonObject offer = ownOffer(sv, sv.seeker(c), true, c.i("userOfferId"));
            int status = c.i("status"), now = offerStatus(offer);
            if (status == 3 ? now != 2 : now != 0 && now != 4) {
                throw fail("该Offer已处理或已过期");
            }
            if (status == 1 || status == 3) {
                deduction(sv, c.i("socialSecurityId"), c.s("fundValue"));
                copy(c.obj(), offer, "socialSecurityId", "socialSecurityType", "fundValue");
                put(offer, "fundValueOriginal", c.s("fundValue"));
            }
            if (status == 2) {
                offer.getAsJsonArray("processList").add(o("reasons", c.s("refuseOfferReasons"),
                        "reasonDescription", c.s("refuseOfferDescription"), "createDate", now()));
            }
            put(offer, "status", status);
            put(offer, "isCompanyRead", 0);
            if (status == 1) {
                Attendance.startWork(sv, offer);
            }
            if (status == 3) {
                JsonObject seeker = sv.seekers.get(i(offer, "userId"));
                Messages.notify(sv, "company", i(offer, "companyUserId"), "Offer再次接受",
                        s(seeker, "displayName") + "再次接受了您的Offer，请确认是否同意", 3, 3, i(offer, "id"), i(offer, "companyJobId"));
            }
            return null;
        });
        sv.on("user/popup/offerRead", c -> {
            put(ownOffer(sv, sv.seeker(c), true, c.i("id")), "isUserRead", 1);
            return null;
        });
        sv.on("user/popup/computeSalary", c -> {
            sv.seeker(c);
            return String.format(Locale.ROOT, "%.2f", deduction(sv, c.qi("socialSecurityId", 0), c.q("fundValue")));
        });

        // ---- company ----
        sv.on("company/interview/send", c -> o("id", i(invite(sv, sv.hr(c), c.obj()), "id")));
        // One SMS card per interview notice.
        sv.on("company/interview/sendMessage", c -> {
            JsonObject hr = sv.hr(c);
            JsonObject company = Companies.company(sv, hr);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : c.array()) {
                list.add(ownInterview(sv, hr, false, id.getAsInt()));
            }
            if (i(company, "messageCount") < list.size()) {
                throw fail(10901, "短信条数不足");
            }
            put(company, "messageCount", i(company, "messageCount") - list.size());
            for (JsonObject interview : list) {
                put(interview, "smsDate", now());
                System.out.println("sms to " + s(sv.seekers.get(i(interview, "userId")), "phone") + ": 面试邀请 "
                        + s(interview, "interviewDate"));
            }
            return null;
        });
        // The schedule: one slot of `space` minutes per seeker from startDate amStart to amEnd, then
        // pmStart to pmEnd, going on to the next days.
        sv.on("company/interview/batchInterview", c -> {
            JsonObject hr = sv.hr(c);
            JsonObject sent = c.obj();
            JsonObject job = Companies.job(sv, hr, c.i("companyJobId"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String day = c.s("startDate").substring(0, 10);
            String amStart = clock(c.s("amStart")), amEnd = clock(c.s("amEnd")), pmStart = clock(c.s("pmStart")), pmEnd = clock(c.s("pmEnd"));
            int space = Math.max(c.i("space"), 1);
            if (minutes(amStart, amEnd) < space && minutes(pmStart, pmEnd) < space) {
                throw fail("面试时间段不足以安排一场面试");
            }
            Calendar slot = Calendar.getInstance();
            slot.setTime(parse(format, day + " " + (empty(amStart) ? pmStart : amStart)));
            JsonArray previews = new JsonArray();
            for (JsonElement element : sent.getAsJsonArray("list")) {
                while (!fits(slot, space, amStart, amEnd) && !fits(slot, space, pmStart, pmEnd)) {
                    String time = new SimpleDateFormat("HH:mm:ss").format(slot.getTime());
                    if (!empty(pmStart) && time.compareTo(pmStart) < 0) {
                        slot.setTime(parse(format, format.format(slot.getTime()).substring(0, 10) + " " + pmStart));
                    } else {
                        slot.add(Calendar.DATE, 1);
                        slot.setTime(parse(format, format.format(slot.getTime()).substring(0, 10) + " " + (empty(amStart) ? pmStart : amStart)));
                    }
                }
                JsonObject item = element.getAsJsonObject();
                JsonObject interview = pick(sent, "interviewType", "interviewAddress", "interviewAddressExt", "interviewBuild",
                        "lat", "lng", "interviewContact", "interviewPhone", "companyJobId", "companyUserId");
                copy(item, interview, "userId", "userJobId");
                put(interview, "interviewDate", format.format(slot.getTime()));
                JsonObject want = sv.wants.get(i(item, "userJobId"));
                previews.add(o("interview", interview, "userCVVo", want == null ? null : Resumes.card(sv, want, i(hr, "companyId"), job, false)));
                slot.add(Calendar.MINUTE, space);
            }
            return previews;
        });
        sv.on("company/interview/checkBatchInterview", c -> o("userJobIds", GSON.toJsonTree(needCards(sv, sv.hr(c), c.array()))));
        sv.on("company/interview/saveBatchInterview", c -> {
            JsonObject hr = sv.hr(c);
            JsonObject company = Companies.company(sv, hr);
            List<Integer> cards = needCards(sv, hr, c.array());
            if (i(company, "chatCount") < cards.size()) {
                throw fail(10901, "聊天卡不足");
            }
            List<Integer> ids = new ArrayList<>();
            for (JsonElement element : c.array()) {
                JsonObject item = element.getAsJsonObject();
                if (cards.contains(i(item, "userJobId"))) {
                    Messages.talk(sv, hr, i(item, "userJobId"), i(item, "companyJobId"));
                    put(company, "chatCount", i(company, "chatCount") - 1);
                    cards.remove(Integer.valueOf(i(item, "userJobId")));
                }
                ids.add(i(invite(sv, hr, item), "id"));
            }
            return ids;
        });
        sv.on("company/interview/list", c -> {
            JsonObject hr = sv.hr(c);
            int status = c.qi("status", -1), jobId = c.qi("companyJobId", 0);
            return page(c, sv.interviews.all().filter(r -> i(r, "companyId") == i(hr, "companyId")
                    && (jobId == 0 || i(r, "companyJobId") == jobId) && (status == -1 || status(r) == status))
                    .sorted(Comparator.comparingInt((JsonObject r) -> -i(r, "id"))).map(r -> interviewCard(sv, r)).collect(Collectors.toList()));
        });
        // 4 passed, 3 not passed, 0 invited again for a new date.
        sv.on("company/interview/save", c -> {
            JsonObject interview = ownInterview(sv, sv.hr(c), false, c.i("interviewId"));
            put(interview, "status", c.i("status"));
            put(interview, "isUserRead", 0);
            if (c.i("status") == 0) {
                put(interview, "interviewDate", c.s("interviewDate"));
            }
            return null;
        });
        sv.on("company/interview/read", c -> {
            put(ownInterview(sv, sv.hr(c), false, c.i("id")), "isCompanyRead", 1);
            return null;
        });
        // The offered salary is the chosen level's pay.
        Handler sendOffer = c -> {
            JsonObject hr = sv.hr(c);
            JsonObject job = Companies.job(sv, hr, c.i("companyJobId"));
            JsonObject want = sv.wants.get(c.i("userJobId"));
            JsonObject level = sv.jobLevels.get(c.i("jobLevelId"));
            if (want == null) {
                throw fail("该求职者已不存在");
            }
            if (level == null || i(level, "companyId") != i(job, "companyId")) {
                throw fail("请选择职级");
            }
            JsonObject offer;
            if (c.path.endsWith("/send")) {
                offer = sv.offers.add(o("companyId", i(job, "companyId"), "userId", i(want, "userId"), "processList", new JsonArray(),
                        "socialSecurityType", 0, "socialSecurityId", 0, "createDate", now()));
                // The offer passes the interview the seeker came to.
                sv.interviews.all().filter(r -> i(r, "userJobId") == i(want, "id") && i(r, "companyJobId") == i(job, "id")
                        && status(r) == 1).forEach(r -> {
                    put(r, "status", 4);
                    put(r, "isUserRead", 0);
                });
            } else {
                offer = ownOffer(sv, hr, false, c.i("userOfferId"));
            }
            copy(c.obj(), offer, OFFER_KEYS);
            put(offer, "companyUserId", i(hr, "id"));
            put(offer, "offerSalary", d(level, "money"));
            put(offer, "status", 0);
            put(offer, "isUserRead", 0);
            put(offer, "isCompanyRead", 1);
            Messages.notify(sv, "user", i(offer, "userId"), "Offer通知", s(sv.companies.get(i(job, "companyId")), "shortName")
                    + "向您发送了" + s(job, "jobName") + "的Offer，请及时处理", 3, 0, i(offer, "id"), i(job, "id"));
            return null;
        };
        sv.on("company/offer/send", sendOffer);
        sv.on("company/offer/update", sendOffer);
        sv.on("company/offer/reSend", sendOffer);
        sv.on("company/offer/list", c -> {
            JsonObject hr = sv.hr(c);
            int status = c.qi("status", -1), jobId = c.qi("companyJobId", 0);
            return page(c, sv.offers.all().filter(r -> i(r, "companyId") == i(hr, "companyId")
                    && (jobId == 0 || i(r, "companyJobId") == jobId)
                    && (status == -1 || offerStatus(r) == status || status == 0 && offerStatus(r) == 4 || status == 2 && offerStatus(r) == 5))
                    .sorted(Comparator.comparingInt((JsonObject r) -> -i(r, "id"))).map(r -> rOffer(sv, r)).collect(Collectors.toList()));
        });
        // The company's answer to an offer the seeker accepted again: 1 agrees, 5 refuses.
        sv.on("company/offer/accept", c -> {
            JsonObject offer = ownOffer(sv, sv.hr(c), false, c.i("userOfferId"));
            if (i(offer, "status") != 3) {
                throw fail("该Offer已处理");
            }
            put(offer, "status", c.i("status") == 1 ? 1 : 5);
            put(offer, "isUserRead", 0);
            if (c.i("status") == 1) {
                Attendance.startWork(sv, offer);
            }
            return null;
        });
        sv.on("company/offer/read", c -> {
            put(ownOffer(sv, sv.hr(c), false, c.i("id")), "isCompanyRead", 1);
            return null;
        });
    }

    private static java.util.Date parse(SimpleDateFormat format, String text) {
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw fail("时间格式不正确");
        }
    }

    /** A time of day as HH:mm:ss (the app may send HH:mm). */
    private static String clock(String time) {
        return empty(time) ? null : time.length() == 5 ? time + ":00" : time;
    }

    private static int minutes(String from, String to) {
        if (empty(from) || empty(to)) {
            return 0;
        }
        return (Integer.parseInt(to.substring(0, 2)) - Integer.parseInt(from.substring(0, 2))) * 60
                + Integer.parseInt(to.substring(3, 5)) - Integer.parseInt(from.substring(3, 5));
    }

    /** Whether a slot starting at the calendar's time ends within that day's from..to. */
    private static boolean fits(Calendar slot, int space, String from, String to) {
        if (empty(from) || empty(to)) {
            return false;
        }
        String time = new SimpleDateFormat("HH:mm:ss").format(slot.getTime());
        Calendar end = (Calendar) slot.clone();
        end.add(Calendar.MINUTE, space);
        String endTime = new SimpleDateFormat("HH:mm:ss").format(end.getTime());
        return time.compareTo(from) >= 0 && endTime.compareTo(to) <= 0 && endTime.compareTo(time) > 0;
    }
}
