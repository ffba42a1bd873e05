// Backend replacement (stand-in for the app's server): the seeker's resume (save, read, delete
// parts, import from another site's resume, Excel export) and the resume card the company sees;
// also a stand-in for the outside resume sites' share paths the app reads.
package freemen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static freemen.server.Server.*;

final class Resumes {

    static final String[] SECTIONS = {"educationList", "workExpList", "projectExpList", "honorCertList", "languageList"};

    private Resumes() {
    }

    /** The stored resume of a seeker: the lists as the app sent them (dictionary ids as text). */
    static JsonObject of(JsonObject seeker) {
        if (!seeker.has("resume")) {
            JsonObject resume = new JsonObject();
            for (String section : SECTIONS) {
                resume.add(section, new JsonArray());
            }
            seeker.add("resume", resume);
        }
        return seeker.getAsJsonObject("resume");
    }

    /** A resume list with its dictionary ids turned into entries. */
    static JsonArray section(Server sv, JsonObject resume, String name) {
        JsonArray list = new JsonArray();
        for (JsonElement element : resume.getAsJsonArray(name)) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            if (name.equals("educationList")) {
                put(item, "educationType", sv.info(s(item, "educationType")));
            } else if (name.equals("projectExpList")) {
                put(item, "projectTechnology", sv.infos(s(item, "projectTechnology")));
            } else if (name.equals("languageList")) {
                put(item, "languageType", sv.info(s(item, "languageType")));
                put(item, "languageLevel", sv.info(s(item, "languageLevel")));
            }
            list.add(item);
        }
        return list;
    }

    /** JResume of a seeker. */
    static JsonObject view(Server sv, JsonObject seeker) {
        JsonObject resume = of(seeker);
        JsonObject view = o("user", Accounts.seekerInfo(seeker, null),
                "userJobList", array(Wants.of(sv, i(seeker, "id")).stream().map(w -> Wants.view(sv, w))),
                "userCv", resume.get("userCv"), "attachment", resume.get("attachment"));
        for (String section : SECTIONS) {
            put(view, section, section(sv, resume, section));
        }
        return view;
    }

    /** The highest education of the resume (entries of education_type rise with their ids). */
    static JsonObject education(Server sv, JsonObject seeker) {
        String best = null;
        for (JsonElement item : of(seeker).getAsJsonArray("educationList")) {
            String id = s(item.getAsJsonObject(), "educationType");
            if (id != null && sv.info(id) != null && (best == null || Integer.parseInt(id) > Integer.parseInt(best))) {
                best = id;
            }
        }
        return sv.info(best);
    }

    /** Average of the company evaluations: the share of "yes" answers on a 0-5 scale. */
    static float score(Server sv, int userId) {
        List<JsonObject> list = sv.scores.where(r -> i(r, "userId") == userId);
        double sum = 0;
        for (JsonObject record : list) {
            JsonArray answers = record.getAsJsonArray("list");
            int yes = 0;
            for (JsonElement answer : answers) {
                yes += i(answer.getAsJsonObject(), "isRight") == 1 ? 1 : 0;
            }
            sum += answers.size() == 0 ? 0 : 5.0 * yes / answers.size();
        }
        return list.isEmpty() ? 0 : Math.round(sum / list.size() * 10) / 10f;
    }

    /** The company job's levels whose pay lies in the want's range, else the range itself. */
    static String levelNames(Server sv, JsonObject want, JsonObject job) {
        List<String> names = new ArrayList<>();
        if (job != null) {
            for (String id : split(s(job, "jobLevelIds"))) {
                JsonObject level = sv.jobLevels.get(Integer.parseInt(id));
                if (level != null && d(level, "money") >= d(want, "salaryLow")
                        && (d(want, "salaryHigh") == 0 || d(level, "money") <= d(want, "salaryHigh"))) {
                    names.add(s(level, "rankName"));
                }
            }
        }
        return names.isEmpty() ? (int) d(want, "salaryLow") + "-" + (int) d(want, "salaryHigh") + "元/月" : String.join("/", names);
    }

    /**
     * RJobSeeker: the seeker behind a job want as a company sees it for one of its jobs (job may be
     * null); full adds the resume lists beyond work experience.
     */
    static JsonObject card(Server sv, JsonObject want, int companyId, JsonObject job, boolean full) {
        JsonObject seeker = sv.seekers.get(i(want, "userId"));
        JsonObject resume = of(seeker);
        int jobId = job == null ? 0 : i(job, "id");
        JsonObject card = pick(seeker, "displayName", "avatar", "sex", "birthday");
        copy(want, card, "jobName", "city", "startDate", "endDate", "expYear");
        put(card, "userId", i(seeker, "id"));
        put(card, "userJobId", i(want, "id"));
        put(card, "skillIds", sv.infos(s(want, "skillIds")));
        put(card, "educationType", education(sv, seeker));
        JsonObject cv = resume.getAsJsonObject("userCv");
        if (cv != null) {
            copy(cv, card, "resUrl", "cvName", "cvDescription");
        }
        put(card, "userWorkExpList", section(sv, resume, "workExpList"));
        put(card, "score", score(sv, i(seeker, "id")));
        put(card, "jobLevelNames", levelNames(sv, want, job));
        put(card, "isStore", sv.stores.first(r -> i(r, "companyId") == companyId && i(r, "userJobId") == i(want, "id")) == null ? 0 : 1);
        put(card, "companyJobId", jobId);
        put(card, "companyJobName", job == null ? null : s(job, "jobName"));
        Integer interview = Offers.interviewStatus(sv, i(want, "id"), jobId);
        put(card, "interviewStatus", interview == null ? -1 : interview);
        if (full) {
            for (String section : new String[]{"educationList", "projectExpList", "honorCertList", "languageList"}) {
                put(card, section, section(sv, resume, section));
            }
        }
        return card;
    }

    /** The resume as a spreadsheet (an HTML table, which Excel opens as .xls). */
    static Raw excel(Server sv, JsonObject seeker) {
        if (seeker == null) {
            throw fail("求职者不存在");
        }
        JsonObject view = view(sv, seeker);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><table border=\"1\">");
        JsonObject user = view.getAsJsonObject("user");
        row(html, "姓名", s(user, "displayName"), "手机", s(user, "phone"), "邮箱", s(user, "email"), "生日", s(user, "birthday"));
        for (JsonElement w : view.getAsJsonArray("userJobList")) {
            row(html, "求职意向", s(w.getAsJsonObject(), "jobName"), "城市", s(w.getAsJsonObject(), "city"),
                    "期望薪资", span(s(w.getAsJsonObject(), "salaryLow"), s(w.getAsJsonObject(), "salaryHigh")));
        }
        for (JsonElement e : view.getAsJsonArray("educationList")) {
            JsonObject item = e.getAsJsonObject();
            row(html, "教育经历", s(item, "schoolName"), s(item, "major"), s(item.getAsJsonObject("educationType"), "itemText"),
                    span(s(item, "startDate"), s(item, "endDate")));
        }
        for (JsonElement e : view.getAsJsonArray("workExpList")) {
            JsonObject item = e.getAsJsonObject();
            row(html, "工作经历", s(item, "companyName"), s(item, "jobName"), span(s(item, "startDate"), s(item, "endDate")),
                    s(item, "jobDescription"));
        }
        for (JsonElement e : view.getAsJsonArray("projectExpList")) {
            JsonObject item = e.getAsJsonObject();
            row(html, "项目经历", s(item, "projectName"), span(s(item, "projectStartDate"), s(item, "projectEndDate")),
                    s(item, "projectDescription"));
        }
        for (JsonElement e : view.getAsJsonArray("honorCertList")) {
            row(html, "资格证书", s(e.getAsJsonObject(), "name"));
        }
        for (JsonElement e : view.getAsJsonArray("languageList")) {
            JsonObject item = e.getAsJsonObject();
            row(html, "外语能力", s(item.getAsJsonObject("languageType"), "itemText"), s(item.getAsJsonObject("languageLevel"), "itemText"));
        }
        html.append("</table></body></html>");
        return new Raw("application/vnd.ms-excel", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String span(String from, String to) {
        return (from == null ? "" : from) + " - " + (to == null ? "" : to);
    }

    private static void row(StringBuilder html, String... cells) {
        html.append("<tr>");
        for (String cell : cells) {
            html.append("<td>").append(cell == null ? "" : cell.replace("&", "&amp;").replace("<", "&lt;")).append("</td>");
        }
        html.append("</tr>");
    }

    /**
     * A resume read from another site's JSON: every object that names a school is an education,
     * one that names a company a work experience, one that names a project a project.
     */
    static JsonObject imported(Server sv, JsonElement element, JsonObject into) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(e -> imported(sv, e, into));
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            String school = first(object, "schoolName", "school"), company = first(object, "companyName", "company"),
                    project = first(object, "projectName");
            if (school != null) {
                into.getAsJsonArray("educationList").add(o("schoolName", school, "major", first(object, "major", "majorName"),
                        "startDate", first(object, "startDate", "startTime", "beginDate"), "endDate", first(object, "endDate", "endTime"),
                        "description", first(object, "description", "desc"),
                        "educationType", degree(sv, first(object, "degree", "degreeName", "education", "educationName"))));
            } else if (project != null) {
                into.getAsJsonArray("projectExpList").add(o("projectName", project,
                        "projectStartDate", first(object, "startDate", "startTime"), "projectEndDate", first(object, "endDate", "endTime"),
                        "projectDescription", first(object, "description", "projectDescription", "desc"), "projectTechnology", new JsonArray()));
            } else if (company != null && first(object, "positionName", "jobName", "position") != null) {
                into.getAsJsonArray("workExpList").add(o("companyName", company,
                        "jobName", first(object, "positionName", "jobName", "position"),
                        "startDate", first(object, "startDate", "startTime"), "endDate", first(object, "endDate", "endTime"),
                        "jobDescription", first(object, "jobDescription", "workContent", "description", "responsibility")));
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (!entry.getValue().isJsonPrimitive()) {
                    imported(sv, entry.getValue(), into);
                }
            }
        } else if (element.isJsonPrimitive() && element.getAsString().trim().matches("(?s)^[\\[{].*")) {
            try {
                imported(sv, JsonParser.parseString(element.getAsString()), into);
            } catch (RuntimeException notJson) {
                // a text that only looks like JSON: nothing to read from it
            }
        }
        return into;
    }

    /** The education_type entry of that name, or null (the user then picks it). */
    private static JsonObject degree(Server sv, String name) {
        for (JsonElement entry : sv.data.getAsJsonObject("dict").getAsJsonArray("education_type")) {
            if (s(entry.getAsJsonObject(), "name").equals(name)) {
                return sv.info(s(entry.getAsJsonObject(), "id"));
            }
        }
        return null;
    }

    private static String first(JsonObject object, String... keys) {
        for (String key : keys) {
            JsonElement value = object.get(key);
            if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                return value.getAsString();
            }
        }
        return null;
    }

    private static List<String> texts(JsonElement element, List<String> into) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(e -> texts(e, into));
        } else if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(e -> texts(e.getValue(), into));
        } else if (element.isJsonPrimitive()) {
            into.add(element.getAsString());
        }
        return into;
    }

    static void register(Server sv) {
        sv.on("user/cv/preview", c -> view(sv, sv.seeker(c)));
        // Each list sent replaces the stored one (kept ids stay, new items get ids); a list not
        // sent stays. A forbidden word anywhere refuses the save with 10803.
        sv.on("user/cv/savePreview", c -> {
            JsonObject seeker = sv.seeker(c);
            if (Dicts.forbidden(sv, texts(c.obj(), new ArrayList<>())) != null) {
                throw fail(10803, "简历内容包含违规信息");
            }
            JsonObject resume = of(seeker);
            for (String section : SECTIONS) {
                if (c.obj().has(section)) {
                    JsonArray list = c.obj().getAsJsonArray(section).deepCopy();
                    for (JsonElement item : list) {
                        if (i(item.getAsJsonObject(), "id") == 0) {
                            put(item.getAsJsonObject(), "id", ++sv.items);
                        }
                        put(item.getAsJsonObject(), "userId", i(seeker, "id"));
                    }
                    resume.add(section, list);
                }
            }
            // The app leaves a removed video out of the save, so a save without userCv has none.
            put(resume, "userCv", c.obj().has("userCv") ? c.obj().get("userCv").deepCopy() : null);
            return null;
        });
        String[][] deletes = {{"user/cv/delWorkExp", "workExpList"}, {"user/cv/delEducation", "educationList"},
                {"user/cv/delProjectExp", "projectExpList"}, {"user/cv/delHonorCert", "honorCertList"},
                {"user/cv/delLanguage", "languageList"}};
        for (String[] delete : deletes) {
            sv.on(delete[0], c -> {
                JsonArray list = of(sv.seeker(c)).getAsJsonArray(delete[1]);
                for (int k = 0; k < list.size(); k++) {
                    if (i(list.get(k).getAsJsonObject(), "id") == c.i("id")) {
                        list.remove(k);
                        return null;
                    }
                }
                throw fail("记录不存在");
            });
        }
        // Resumes shared from other sites arrive as their JSON; the result is shown, not saved.
        Handler fromJson = c -> {
            sv.seeker(c);
            JsonObject into = new JsonObject();
            for (String section : SECTIONS) {
                into.add(section, new JsonArray());
            }
            imported(sv, JsonParser.parseString(c.s("jsonResult")), into);
            if (texts(into, new ArrayList<>()).isEmpty()) {
                throw fail("未能解析出简历内容");
            }
            return into;
        };
        // The outside sites' share paths (the app reaches them through the same address): BOSS
        // Zhipin is given every query value of the shared link, Zhilian the resume number. A
        // resume not shared there gets an empty answer.
        sv.on("wapi/zpgeek/resume/share/data.json", c -> new Raw("application/json;charset=utf-8",
                c.query.values().stream().map(sv.shared::get).filter(r -> r != null).findFirst().orElse("")
                        .getBytes(StandardCharsets.UTF_8)));
        sv.on("api/capi", c -> new Raw("application/json;charset=utf-8",
                sv.shared.getOrDefault(c.q("resumeNumber"), "").getBytes(StandardCharsets.UTF_8)));
        sv.on("user/cv/addCVFromUrl", fromJson);
        sv.on("user/cv/addCVFromZhiPinUrl", fromJson);
        // A resume picture or Word file is kept with the resume. Reading resume fields out of it
        // takes text recognition, which this server lacks: it answers with the resume it holds.
        Handler fromFile = c -> {
            JsonObject seeker = sv.seeker(c);
            if (!sv.hasFile(c.s("url"))) {
                throw fail("简历文件不存在");
            }
            of(seeker).add("attachment", o("type", c.s("type"), "url", c.s("url")));
            return view(sv, seeker);
        };
        sv.on("user/cv/addCVFromImage", fromFile);
        sv.on("user/cv/addCVFrom51Image", fromFile);
        sv.on("user/cv/addCVFromLiePinDoc", fromFile);

        sv.on("user/cv/outputPreviewExcelModel", c -> excel(sv, sv.seeker(c)));
        sv.on("company/cv/outputPreviewExcelModel", c -> {
            sv.hr(c);
            return excel(sv, sv.seekers.get(c.qi("userId", 0)));
        });
        sv.on("company/cv/detail", c -> {
            JsonObject hr = sv.hr(c);
            JsonObject want = sv.wants.get(c.qi("userJobId", 0));
            if (want == null) {
                throw fail("该求职者已不存在");
            }
            JsonObject job = sv.jobs.get(c.qi("companyJobId", 0));
            return card(sv, want, i(hr, "companyId"), job != null && i(job, "companyId") == i(hr, "companyId") ? job : null, true);
        });
    }
}
