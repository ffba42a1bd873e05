// Backend replacement (stand-in for the app's server): accounts of both sides. Codes by SMS or
// e-mail, login by code, password or WeChat, registration, password and phone changes, logout,
// deletion, web login by QR code, and the profile of the seeker and of the HR user.
package freemen.server;

import com.google.gson.JsonObject;

import static freemen.server.Server.*;

final class Accounts {

    static final int WECHAT_UNBOUND = 10603, NOT_REGISTERED = 10605;
    static final String[] SEEKER_KEYS = {"id", "phone", "avatar", "displayName", "email", "birthday", "wxNumber",
            "openId", "unionId", "sex", "idStatus"};
    static final String[] HR_KEYS = {"id", "phone", "avatar", "displayName", "jobName", "loginEmail", "openId",
            "unionId", "sex", "isAdmin", "companyId"};

    private Accounts() {
    }

    /** JLoginInfo: the seeker's profile, with a token at login. */
    static JsonObject seekerInfo(JsonObject seeker, String token) {
        JsonObject info = pick(seeker, SEEKER_KEYS);
        put(info, "token", token);
        return info;
    }

    /** RLoginInfo: the HR user's profile, with a token at login. */
    static JsonObject hrInfo(JsonObject hr, String token) {
        JsonObject info = pick(hr, HR_KEYS);
        put(info, "token", token);
        return info;
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("^1[0-9]{10}$")) {
            throw fail("请输入正确的手机号");
        }
    }

    static JsonObject seekerByPhone(Server sv, String phone) {
        return sv.seekers.first(u -> phone != null && phone.equals(s(u, "phone")));
    }

    static JsonObject hrByPhone(Server sv, String phone) {
        return sv.hrs.first(u -> phone != null && phone.equals(s(u, "phone")));
    }

    static JsonObject hrByEmail(Server sv, String email) {
        return sv.hrs.first(u -> email != null && email.equalsIgnoreCase(s(u, "loginEmail")));
    }

    /** A seeker who logs in by code for the first time is registered with that phone. */
    private static JsonObject seekerOrNew(Server sv, String phone) {
        JsonObject seeker = seekerByPhone(sv, phone);
        return seeker != null ? seeker
                : sv.seekers.add(o("phone", phone, "idStatus", 0, "workStatus", 0, "createDate", now()));
    }

    private static JsonObject hrOrRefuse(JsonObject hr) {
        if (hr == null) {
            throw fail(NOT_REGISTERED, "该账号未注册");
        }
        return hr;
    }

    static void register(Server sv) {
        // ---- seeker ----
        sv.on("user/login/msg", c -> {
            checkPhone(c.s("phone"));
            sv.sendCode(c.s("phone"));
            return null;
        });
        sv.on("user/login/passwordLogin", c -> {
            JsonObject seeker = seekerByPhone(sv, c.s("phone"));
            if (seeker == null || s(seeker, "password") == null || !s(seeker, "password").equals(c.s("password"))) {
                throw fail("手机号或密码错误");
            }
            return seekerInfo(seeker, sv.login("user", seeker, c));
        });
        sv.on("user/login/codeLogin", c -> {
            sv.checkCode(c.s("phone"), c.s("code"));
            JsonObject seeker = seekerOrNew(sv, c.s("phone"));
            return seekerInfo(seeker, sv.login("user", seeker, c));
        });
        // The WeChat auth code stands for the WeChat account (openId and unionId alike).
        sv.on("user/login/wx/callback", c -> {
            // Here the code is matched as the openId itself; in WeChat's own login the code is
            // traded once with WeChat's server for the openId and unionId.
            JsonObject seeker = sv.seekers.first(u -> c.s("code").equals(s(u, "openId")));
            if (seeker == null) {
                throw new Fail(WECHAT_UNBOUND, "请绑定手机号", o("openId", c.s("code"), "unionId", c.s("code")));
            }
            return seekerInfo(seeker, sv.login("user", seeker, c));
        });
        sv.on("user/login/wx/login", c -> {
            checkPhone(c.s("phone"));
            sv.checkCode(c.s("phone"), c.s("code"));
            JsonObject seeker = seekerOrNew(sv, c.s("phone"));
            copy(c.obj(), seeker, "openId", "unionId");
            return seekerInfo(seeker, sv.login("user", seeker, c));
        });
        sv.on("user/login/resetPassword", c -> {
            sv.checkCode(c.s("phone"), c.s("code"));
            JsonObject seeker = seekerByPhone(sv, c.s("phone"));
            if (seeker == null) {
                throw fail(NOT_REGISTERED, "该手机号未注册");
            }
            put(seeker, "password", c.s("password"));
            return null;
        });
        sv.on("user/user/updatePassword", c -> {
            JsonObject seeker = sv.seeker(c);
            sv.checkCode(s(seeker, "phone"), c.s("code"));
            put(seeker, "password", c.s("password"));
            return null;
        });
        sv.on("user/user/updatePhone", c -> {
            JsonObject seeker = sv.seeker(c);
            checkPhone(c.s("phone"));
            sv.checkCode(c.s("phone"), c.s("code"));
            JsonObject holder = seekerByPhone(sv, c.s("phone"));
            if (holder != null && holder != seeker) {
                throw fail("该手机号已被其他账号使用");
            }
            put(seeker, "phone", c.s("phone"));
            return null;
        });
        sv.on("user/login/logout", c -> {
            sv.endTokens("user", i(sv.seeker(c), "id"));
            return null;
        });
        // The account goes with everything it made.
        sv.on("user/login/delete", c -> {
            int id = i(sv.seeker(c), "id");
            sv.endTokens("user", id);
            sv.seekers.remove(id);
            for (Table table : new Table[]{sv.wants, sv.matches, sv.posts, sv.stores, sv.talks, sv.contacts,
                    sv.interviews, sv.offers, sv.works, sv.signs}) {
                table.removeIf(r -> i(r, "userId") == id);
            }
            sv.notices.removeIf(n -> "user".equals(s(n, "side")) && i(n, "ownerId") == id);
            sv.phrases.removeIf(p -> "user".equals(s(p, "side")) && i(p, "userId") == id);
            return null;
        });
        sv.on("user/login/grant", c -> {
            sv.grants.put(c.s("uuid"), "user:" + i(sv.seeker(c), "id"));
            return null;
        });
        sv.on("user/user/getInfo", c -> {
            JsonObject seeker = sv.seeker(c);
            return o("user", seekerInfo(seeker, null), "userAuthentication", seeker.get("auth"));
        });
        sv.on("user/user/update", c -> {
            JsonObject seeker = sv.seeker(c);
            copy(c.obj(), seeker, "avatar", "displayName", "birthday", "email", "wxNumber");
            if (c.has("sex")) {
                put(seeker, "sex", c.i("sex"));
            }
            return seekerInfo(seeker, null);
        });
        // Real name (with the ID number) verifies the seeker; bank details are added beside it.
        sv.on("user/user/updateId", c -> {
            JsonObject seeker = sv.seeker(c);
            if (c.has("idNumber") && !c.s("idNumber").matches("^([0-9]{14}|[0-9]{17})[0-9Xx]$")) {
                throw fail("请输入正确的身份证号");
            }
            JsonObject auth = seeker.has("auth") ? seeker.getAsJsonObject("auth") : new JsonObject();
            copy(c.obj(), auth, "realName", "idNumber", "bankCardNumber", "bankName", "bankDeposit");
            seeker.add("auth", auth);
            if (auth.has("realName") && auth.has("idNumber")) {
                put(seeker, "idStatus", 1);
            }
            return null;
        });
        sv.on("user/user/getData", c -> {
            JsonObject seeker = sv.seeker(c);
            int id = i(seeker, "id");
            return o("workStatus", i(seeker, "workStatus"), "workStatusUpdate", s(seeker, "workStatusUpdate"),
                    "interview", sv.interviews.where(r -> i(r, "userId") == id).size(),
                    "offer", sv.offers.where(r -> i(r, "userId") == id).size(),
                    "postCv", sv.posts.where(r -> i(r, "userId") == id).size());
        });
        // Unread items for the seeker's pop-ups.
        sv.on("user/popup/getData", c -> {
            int id = i(sv.seeker(c), "id");
            return o("interview", sv.interviews.where(r -> i(r, "userId") == id && i(r, "isUserRead") == 0).size(),
                    "offer", sv.offers.where(r -> i(r, "userId") == id && i(r, "isUserRead") == 0).size(),
                    "postCv", sv.posts.where(r -> i(r, "userId") == id).size());
        });
        sv.on("user/user/updateWorkStatus", c -> {
            JsonObject seeker = sv.seeker(c);
            put(seeker, "workStatus", 1 - i(seeker, "workStatus"));
            put(seeker, "workStatusUpdate", now());
            return i(seeker, "workStatus");
        });

        // ---- company (HR users) ----
        sv.on("company/login/msg", c -> {
            checkPhone(c.s("phone"));
            String type = c.s("type");
            if ("1".equals(type) && hrByPhone(sv, c.s("phone")) != null) {
                throw fail("该手机号已注册");
            }
            if ("2".equals(type)) {
                hrOrRefuse(hrByPhone(sv, c.s("phone")));
            }
            sv.sendCode(c.s("phone"));
            return null;
        });
        sv.on("company/login/mail/code", c -> {
            hrOrRefuse(hrByEmail(sv, c.s("loginEmail")));
            sv.sendCode(c.s("loginEmail"));
            return null;
        });
        // A new HR user is the admin of a company that is still to be verified.
        sv.on("company/login/register", c -> {
            checkPhone(c.s("phone"));
            sv.checkCode(c.s("phone"), c.s("code"));
            if (hrByPhone(sv, c.s("phone")) != null) {
                throw fail("该手机号已注册");
            }
            if (empty(c.s("loginEmail")) || hrByEmail(sv, c.s("loginEmail")) != null) {
                throw fail("该邮箱已注册");
            }
            JsonObject hr = sv.hrs.add(o("phone", c.s("phone"), "loginEmail", c.s("loginEmail"),
                    "password", c.s("password"), "isAdmin", 1, "companyId", 0, "sex", 0, "createDate", now()));
            return hrInfo(hr, null);
        });
        sv.on("company/login/passwordLogin", c -> {
            JsonObject hr = hrOrRefuse(hrByEmail(sv, c.s("loginEmail")));
            if (!String.valueOf(c.s("password")).equals(s(hr, "password"))) {
                throw fail("邮箱或密码错误");
            }
            return hrInfo(hr, sv.login("company", hr, c));
        });
        sv.on("company/login/codeLogin", c -> {
            sv.checkCode(c.s("phone"), c.s("code"));
            JsonObject hr = hrOrRefuse(hrByPhone(sv, c.s("phone")));
            return hrInfo(hr, sv.login("company", hr, c));
        });
        sv.on("company/login/wx/callback", c -> {
            JsonObject hr = sv.hrs.first(u -> c.s("code").equals(s(u, "openId")));
            if (hr == null) {
                throw new Fail(WECHAT_UNBOUND, "请绑定手机号", o("openId", c.s("code"), "unionId", c.s("code")));
            }
            return hrInfo(hr, sv.login("company", hr, c));
        });
        sv.on("company/login/wx/login", c -> {
            sv.checkCode(c.s("phone"), c.s("code"));
            JsonObject hr = hrOrRefuse(hrByPhone(sv, c.s("phone")));
            copy(c.obj(), hr, "openId", "unionId");
            return hrInfo(hr, sv.login("company", hr, c));
        });
        sv.on("company/login/resetPassword", c -> {
            sv.checkCode(c.s("phone"), c.s("code"));
            put(hrOrRefuse(hrByPhone(sv, c.s("phone"))), "password", c.s("password"));
            return null;
        });
        sv.on("company/login/mail/resetPassword", c -> {
            sv.checkCode(c.s("loginEmail"), c.s("code"));
            put(hrOrRefuse(hrByEmail(sv, c.s("loginEmail"))), "password", c.s("password"));
            return null;
        });
        sv.on("company/user/updatePassword", c -> {
            JsonObject hr = sv.hr(c);
            sv.checkCode(s(hr, "phone"), c.s("code"));
            put(hr, "password", c.s("password"));
            return null;
        });
        sv.on("company/user/updatePhone", c -> {
            JsonObject hr = sv.hr(c);
            checkPhone(c.s("phone"));
            sv.checkCode(c.s("phone"), c.s("code"));
            JsonObject holder = hrByPhone(sv, c.s("phone"));
            if (holder != null && holder != hr) {
                throw fail("该手机号已被其他账号使用");
            }
            put(hr, "phone", c.s("phone"));
            return null;
        });
        sv.on("company/login/logout", c -> {
            sv.endTokens("company", i(sv.hr(c), "id"));
            return null;
        });
        // An admin whose company has not passed verification takes the unfinished company along.
        sv.on("company/login/delete", c -> {
            JsonObject hr = sv.hr(c);
            int id = i(hr, "id");
            JsonObject company = sv.companies.get(i(hr, "companyId"));
            if (company != null && i(hr, "isAdmin") == 1
                    && i(company.getAsJsonObject("authentication"), "isPayPass") != 1) {
                sv.companies.remove(i(company, "id"));
                sv.hrs.removeIf(u -> i(u, "companyId") == i(company, "id") && u != hr);
            }
            sv.endTokens("company", id);
            sv.hrs.remove(id);
            sv.phrases.removeIf(p -> "company".equals(s(p, "side")) && i(p, "userId") == id);
            sv.notices.removeIf(n -> "company".equals(s(n, "side")) && i(n, "ownerId") == id);
            return null;
        });
        sv.on("company/login/grant", c -> {
            sv.grants.put(c.s("uuid"), "company:" + i(sv.hr(c), "id"));
            return null;
        });
        sv.on("company/user/getInfo", c -> {
            JsonObject hr = sv.hr(c);
            JsonObject company = sv.companies.get(i(hr, "companyId"));
            return o("companyUser", hrInfo(hr, null),
                    "company", company == null ? null : Companies.view(sv, company),
                    "companyAuthentication", company == null ? null : company.get("authentication"));
        });
        Handler updateHr = c -> {
            JsonObject hr = sv.hr(c);
            if (c.has("loginEmail")) {
                JsonObject holder = hrByEmail(sv, c.s("loginEmail"));
                if (holder != null && holder != hr) {
                    throw fail("该邮箱已被其他账号使用");
                }
            }
            copy(c.obj(), hr, "avatar", "displayName", "loginEmail", "jobName");
            if (c.has("sex")) {
                put(hr, "sex", c.i("sex"));
            }
            return null;
        };
        sv.on("company/user/update", updateHr);
        sv.on("company/user/initHRInfo", updateHr);
    }
}
