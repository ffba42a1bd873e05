// Backend replacement (stand-in for the app's server): dictionaries, skill trees and custom skill
// labels, social-security cities, FAQ and the forbidden-word check, all read from data.json.
package freemen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static freemen.server.Server.*;

final class Dicts {

    /** The id the app gives the 不限 (unlimited) education entry it adds to the list itself. */
    static final String UNLIMITED = "526";

    private Dicts() {
    }

    /** Gives every dictionary entry and skill node of data.json its id (file order, from 1). */
    static void load(Server sv) {
        int[] next = {1};
        for (Map.Entry<String, JsonElement> dict : sv.data.getAsJsonObject("dict").entrySet()) {
            for (JsonElement entry : dict.getValue().getAsJsonArray()) {
                number(sv, entry.getAsJsonObject(), null, next);
                if (dict.getKey().equals("score_option")) {
                    entry.getAsJsonObject().addProperty("isRight", -1);
                }
            }
        }
        for (Map.Entry<String, JsonElement> tree : sv.data.getAsJsonObject("skill").entrySet()) {
            for (JsonElement node : tree.getValue().getAsJsonArray()) {
                number(sv, node.getAsJsonObject(), tree.getKey(), next);
            }
        }
        sv.dictNodes.put(UNLIMITED, o("id", UNLIMITED, "name", "不限"));
        int id = 1;
        for (JsonElement city : sv.data.getAsJsonArray("insureLocation")) {
            city.getAsJsonObject().addProperty("id", id++);
        }
        id = 1;
        for (JsonElement product : sv.data.getAsJsonArray("product")) {
            product.getAsJsonObject().addProperty("id", id++);
        }
    }

    private static void number(Server sv, JsonObject node, String code, int[] next) {
        node.addProperty("id", String.valueOf(next[0]++));
        sv.dictNodes.put(s(node, "id"), node);
        if (code != null) {
            node.addProperty("code", code);
            node.addProperty("status", 1);
            if (!node.has("list")) {
                node.add("list", new JsonArray());
            }
        }
        if (node.has("list")) {
            for (JsonElement child : node.getAsJsonArray("list")) {
                number(sv, child.getAsJsonObject(), code, next);
            }
        }
    }

    /** 0-based index of the first text holding a forbidden word, or null when all are clean. */
    static Integer forbidden(Server sv, List<String> texts) {
        for (int k = 0; k < texts.size(); k++) {
            for (JsonElement word : sv.data.getAsJsonArray("words")) {
                if (texts.get(k) != null && texts.get(k).contains(word.getAsString())) {
                    return k;
                }
            }
        }
        return null;
    }

    static void register(Server sv) {
        Handler dict = c -> sv.data.getAsJsonObject("dict").get(c.q("code"));
        sv.on("user/system/dict", dict);
        sv.on("company/system/dict", dict);
        sv.on("user/system/getSkillDict", c -> sv.data.getAsJsonObject("skill").get(c.q("code")));

        // A custom label goes under its second-level node; one holding a forbidden word is kept
        // for review (status 2) and not shown in the tree.
        Handler customTag = c -> {
            if (c.path.startsWith("user/")) {
                sv.seeker(c);
            } else {
                sv.hr(c);
            }
            JsonObject parent = sv.dictNodes.get(c.s("pid"));
            if (parent == null) {
                throw fail("请先选择标签分类");
            }
            JsonObject label = o("id", String.valueOf(sv.dictNodes.size() + 1), "name", c.s("name"),
                    "code", s(parent, "code"), "list", new JsonArray(),
                    "status", forbidden(sv, List.of(c.s("name"))) == null ? 1 : 2);
            sv.dictNodes.put(s(label, "id"), label);
            if (i(label, "status") == 1) {
                parent.getAsJsonArray("list").add(label);
            }
            return label;
        };
        sv.on("user/job/customTag", customTag);
        sv.on("company/job/customTag", customTag);

        sv.on("user/system/insureLocation", c -> {
            sv.seeker(c);
            JsonArray cities = new JsonArray();
            for (JsonElement city : sv.data.getAsJsonArray("insureLocation")) {
                cities.add(pick(city.getAsJsonObject(), "id", "cityName", "fundValueUser", "fundExtra"));
            }
            return cities;
        });

        sv.on("user/system/question", c -> {
            sv.seeker(c);
            return sv.data.get("question");
        });
        sv.on("company/system/question", c -> {
            sv.hr(c);
            return sv.data.get("question");
        });

        Handler checkWord = c -> {
            if (c.path.startsWith("user/")) {
                sv.seeker(c);
            } else {
                sv.hr(c);
            }
            List<String> texts = new ArrayList<>();
            for (JsonElement text : c.array()) {
                texts.add(text.isJsonNull() ? null : text.getAsString());
            }
            return forbidden(sv, texts);
        };
        sv.on("user/system/checkWord", checkWord);
        sv.on("company/system/checkWord", checkWord);
    }
}
