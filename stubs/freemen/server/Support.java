// Backend replacement (stand-in for the app's server): file upload, adverts, app version,
// feedback, reports and the two static pages.
package freemen.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;

import static freemen.server.Server.*;

final class Support {

    private Support() {
    }

    static void register(Server sv) {
        // Both sides upload here, without a token; the answer is the new file's id.
        sv.on("user/file/upload", sv::upload);

        sv.on("user/advert/get", c -> array(sv.adverts(c.qi("location", 0)).stream().map(id -> o("imageUrl", id))));

        // The newest version published for the platform (no token needed: the company side sends none);
        // null when none is.
        sv.on("user/version/get", c -> sv.versions.stream().filter(v -> i(v, "type") == c.qi("type", 0))
                .max(Comparator.comparingInt(v -> i(v, "versionCode"))).map(v -> pick(v, "versionCode", "versionDesc",
                        "isForce", "downloadUrl")).orElse(null));

        Handler advise = c -> {
            JsonObject feedback = pick(c.obj(), "feedbackType", "content", "images");
            put(feedback, "side", c.path.startsWith("user/") ? "user" : "company");
            put(feedback, "accountId", i(c.path.startsWith("user/") ? sv.seeker(c) : sv.hr(c), "id"));
            put(feedback, "createDate", now());
            sv.feedbacks.add(feedback);
            return null;
        };
        sv.on("user/system/advise", advise);
        sv.on("company/system/advise", advise);

        Handler warn = c -> {
            JsonObject report = pick(c.obj(), "companyId", "companyJobId", "userId", "userJobId", "type",
                    "warnContent", "warnImage", "warnType");
            put(report, "accountId", i(c.path.startsWith("user/") ? sv.seeker(c) : sv.hr(c), "id"));
            put(report, "createDate", now());
            sv.reports.add(report);
            return null;
        };
        sv.on("user/system/warn", warn);
        sv.on("company/system/warn", warn);

        for (String page : sv.data.getAsJsonObject("pages").keySet()) {
            sv.on(page, c -> new Raw("text/html;charset=utf-8",
                    s(sv.data.getAsJsonObject("pages"), page).getBytes(StandardCharsets.UTF_8)));
        }
    }
}
