// Backend replacement (stand-in for the app's server): system notices of both sides, greeting
// phrases, contacts a seeker shares in chat, and the company's chat relations (chat cards).
package freemen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.stream.Collectors;

import static freemen.server.Server.*;

final class Messages {

    private Messages() {
    }

    /** A notice for one account of a side ("user" or "company"). */
    static void notify(Server sv, String side, int ownerId, String title, String content, int messageType, int itemType,
                       int tableId, int companyJobId) {
        sv.notices.add(o("side", side, "ownerId", ownerId, "title", title, "content", content, "messageType", messageType,
                "itemType", itemType, "tableId", tableId, "companyJobId", companyJobId, "messageStatus", 0, "createDate", now()));
    }

    /** Talking is free once a relation exists, or when the seeker made the handshake or sent the resume. */
    static boolean free(Server sv, int companyId, int userJobId, int companyJobId) {
        return sv.talks.first(t -> i(t, "companyId") == companyId && i(t, "userJobId") == userJobId) != null
                || sv.matches.first(m -> i(m, "companyId") == companyId && i(m, "userJobId") == userJobId && i(m, "handStatus") == 1) != null
                || sv.posts.first(p -> i(p, "companyId") == companyId && i(p, "userJobId") == userJobId) != null;
    }

    /** The chat relation of the company with a job want (made once). */
    static void talk(Server sv, JsonObject hr, int userJobId, int companyJobId) {
        JsonObject want = sv.wants.get(userJobId);
        if (want == null) {
            throw fail("该求职者已不存在");
        }
        JsonObject talk = sv.talks.first(t -> i(t, "companyId") == i(hr, "companyId") && i(t, "userJobId") == userJobId);
        if (talk == null) {
            sv.talks.add(o("companyId", i(hr, "companyId"), "companyUserId", i(hr, "id"), "userId", i(want, "userId"),
                    "userJobId", userJobId, "companyJobId", companyJobId, "createDate", now()));
        }
    }

    private static void phrases(Server sv, String side, boolean company) {
        sv.on(side + "/phrase/list", c -> {
            int id = i(company ? sv.hr(c) : sv.seeker(c), "id");
            return array(sv.phrases.all().filter(p -> side.equals(s(p, "side")) && i(p, "userId") == id)
                    .sorted(Comparator.comparingInt((JsonObject p) -> -i(p, "orderNum")).thenComparingInt(p -> i(p, "id")))
                    .map(p -> pick(p, "id", "content", "userId", "orderNum")));
        });
        // The list sent: known phrases are updated, new ones added, each with its order.
        sv.on(side + "/phrase/save", c -> {
            int id = i(company ? sv.hr(c) : sv.seeker(c), "id");
            for (JsonElement element : c.array()) {
                JsonObject sent = element.getAsJsonObject();
                JsonObject phrase = sv.phrases.get(i(sent, "id"));
                if (phrase == null || !side.equals(s(phrase, "side")) || i(phrase, "userId") != id) {
                    phrase = sv.phrases.add(o("side", side, "userId", id));
                }
                copy(sent, phrase, "content", "orderNum");
            }
            return null;
        });
        sv.on(side + "/phrase/del", c -> {
            int id = i(company ? sv.hr(c) : sv.seeker(c), "id");
            JsonObject phrase = sv.phrases.get(c.i("id"));
            if (phrase == null || !side.equals(s(phrase, "side")) || i(phrase, "userId") != id) {
                throw fail("常用语不存在");
            }
            sv.phrases.remove(c.i("id"));
            return null;
        });
    }

    private static void notices(Server sv, String side, boolean company) {
        sv.on(side + "/message/list", c -> {
            int id = i(company ? sv.hr(c) : sv.seeker(c), "id");
            if (company) {
                Attendance.noticeEnded(sv);
            }
            int type = c.qi("type", 0);
            return page(c, sv.notices.all().filter(n -> side.equals(s(n, "side")) && i(n, "ownerId") == id
                    && (type == 0 || i(n, "messageType") == type))
                    .sorted(Comparator.comparingInt((JsonObject n) -> -i(n, "id"))).collect(Collectors.toList()));
        });
        sv.on(side + "/message/read", c -> {
            int id = i(company ? sv.hr(c) : sv.seeker(c), "id");
            JsonObject notice = sv.notices.get(c.i("id"));
            if (notice == null || !side.equals(s(notice, "side")) || i(notice, "ownerId") != id) {
                throw fail("消息不存在");
            }
            put(notice, "messageStatus", 1);
            return null;
        });
        sv.on(side + "/message/unReadCount", c -> {
            int id = i(company ? sv.hr(c) : sv.seeker(c), "id");
            if (company) {
                Attendance.noticeEnded(sv);
            }
            return sv.notices.where(n -> side.equals(s(n, "side")) && i(n, "ownerId") == id && i(n, "messageStatus") == 0).size();
        });
    }

    static void register(Server sv) {
        notices(sv, "user", false);
        notices(sv, "company", true);
        phrases(sv, "user", false);
        phrases(sv, "company", true);

        // The seeker shares a WeChat id (type 1) or phone (type 2) with a company user.
        sv.on("user/cv/addChatRecord", c -> {
            JsonObject seeker = sv.seeker(c);
            Wants.own(sv, seeker, c.i("userJobId"));
            sv.contacts.removeIf(r -> i(r, "userJobId") == c.i("userJobId") && i(r, "companyUserId") == c.i("companyUserId")
                    && i(r, "type") == c.i("type"));
            sv.contacts.add(o("userId", i(seeker, "id"), "userJobId", c.i("userJobId"), "companyUserId", c.i("companyUserId"),
                    "type", c.i("type"), "content", c.s("content"), "createDate", now()));
            return null;
        });
        sv.on("company/cv/getChatRecord", c -> {
            JsonObject hr = sv.hr(c);
            JsonObject contact = sv.contacts.first(r -> i(r, "userJobId") == c.qi("userJobId", 0)
                    && i(r, "companyUserId") == i(hr, "id") && i(r, "type") == c.qi("type", 0));
            return contact == null ? null : pick(contact, "content");
        });
        sv.on("company/cv/checkChatCard", c -> {
            JsonObject hr = sv.hr(c);
            return free(sv, i(hr, "companyId"), c.qi("userJobId", 0), c.qi("companyJobId", 0)) ? 1 : 0;
        });
        // One chat card opens the relation; the answer is the cards left.
        sv.on("company/cv/useChatCard", c -> {
            JsonObject hr = sv.hr(c);
            JsonObject company = Companies.company(sv, hr);
            if (!free(sv, i(hr, "companyId"), c.i("userJobId"), c.i("companyJobId"))) {
                if (i(company, "chatCount") < 1) {
                    throw fail(10901, "聊天卡不足");
                }
                put(company, "chatCount", i(company, "chatCount") - 1);
            }
            talk(sv, hr, c.i("userJobId"), c.i("companyJobId"));
            return i(company, "chatCount");
        });
        sv.on("company/cv/freeChat", c -> {
            JsonObject hr = sv.hr(c);
            if (!free(sv, i(hr, "companyId"), c.i("userJobId"), c.i("companyJobId"))) {
                throw fail(10901, "需要使用聊天卡");
            }
            talk(sv, hr, c.i("userJobId"), c.i("companyJobId"));
            return i(Companies.company(sv, hr), "chatCount");
        });
        sv.on("company/cv/getTalkList", c -> {
            JsonObject hr = sv.hr(c);
            return array(sv.talks.all().filter(t -> i(t, "companyId") == i(hr, "companyId") && sv.wants.get(i(t, "userJobId")) != null)
                    .sorted(Comparator.comparingInt((JsonObject t) -> -i(t, "id")))
                    .map(t -> Resumes.card(sv, sv.wants.get(i(t, "userJobId")), i(hr, "companyId"), sv.jobs.get(i(t, "companyJobId")), true)));
        });
    }
}
