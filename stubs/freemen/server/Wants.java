// Backend replacement (stand-in for the app's server): the seeker's job wants (at most three).
package freemen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static freemen.server.Server.*;

final class Wants {

    static final int MAX = 3;

    private Wants() {
    }

    /** JJobWant: the want as sent, with its skill labels resolved. */
    static JsonObject view(Server sv, JsonObject want) {
        JsonObject view = want.deepCopy();
        put(view, "skillIds", sv.infos(s(want, "skillIds")));
        return view;
    }

    /** The seeker's wants, highest orderNum first. */
    static List<JsonObject> of(Server sv, int userId) {
        List<JsonObject> list = sv.wants.where(w -> i(w, "userId") == userId);
        list.sort(Comparator.comparingInt((JsonObject w) -> -i(w, "orderNum")).thenComparingInt(w -> i(w, "id")));
        return list;
    }

    /** The seeker's want with that id; refused when it is someone else's. */
    static JsonObject own(Server sv, JsonObject seeker, int id) {
        JsonObject want = sv.wants.get(id);
        if (want == null || i(want, "userId") != i(seeker, "id")) {
            throw fail("求职意向不存在");
        }
        return want;
    }

    static void register(Server sv) {
        sv.on("user/job/getJob", c -> {
            JsonObject seeker = sv.seeker(c);
            return array(of(sv, i(seeker, "id")).stream().map(w -> view(sv, w)));
        });
        sv.on("user/job/saveJob", c -> {
            JsonObject seeker = sv.seeker(c);
            JsonObject want;
            if (c.i("id") != 0) {
                want = own(sv, seeker, c.i("id"));
            } else if (of(sv, i(seeker, "id")).size() >= MAX) {
                throw fail("最多只能添加" + MAX + "个求职意向");
            } else {
                want = sv.wants.add(o("userId", i(seeker, "id"), "orderNum", 0, "createDate", now()));
            }
            copy(c.obj(), want, "city", "city2", "startDate", "endDate", "expYear", "jobName", "salaryLow",
                    "salaryHigh", "skillIds");
            return view(sv, want);
        });
        // The want goes with the handshakes made for it.
        sv.on("user/job/delJob", c -> {
            JsonObject want = own(sv, sv.seeker(c), c.i("id"));
            sv.wants.remove(i(want, "id"));
            sv.matches.removeIf(m -> i(m, "userJobId") == i(want, "id"));
            return null;
        });
        sv.on("user/job/updateOrder", c -> {
            JsonObject seeker = sv.seeker(c);
            for (JsonElement item : c.array()) {
                put(own(sv, seeker, i(item.getAsJsonObject(), "id")), "orderNum", i(item.getAsJsonObject(), "orderNum"));
            }
            return null;
        });
        sv.on("user/job/updateWorkTime", c -> {
            JsonObject seeker = sv.seeker(c);
            // The period replaces the old one; no end date (the dialog allows it) leaves it open.
            for (JsonObject want : of(sv, i(seeker, "id"))) {
                put(want, "startDate", c.s("startDate"));
                put(want, "endDate", c.s("endDate"));
            }
            return null;
        });
    }
}
