/*
 * Keeps the signed-in user's session and profile, plus a few app-wide settings, in one private
 * SharedPreferences file reached through the App instance. A single instance comes from
 * getInstance, and every getter and setter opens the file through getSp and writes with apply,
 * which commits in the background. Objects such as the current job, job want, resumes and cached
 * job parameters are stored as Gson JSON strings and read back with TypeTokens. isLogin decides
 * sign-in from the stored id, token, phone and user type. logout clears those keys and the rest of
 * the user data, while keeping keyboard height and the welcome and guide paths.
 */
package com.fensavo.app.freemen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.fensavo.app.freemen.App;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JResume;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.internet.params.RJobParams;
import com.tot.badges.IconBadgeNumManager;

import java.util.ArrayList;
import java.util.List;

public class UserUtils {

    private static final String SHARED_PREFERENCES_NAME = "freemen";

    private static final String KEYBOARD_HEIGHT = "keyboard_height";

    private static final String USER_ID = "user_id";
    private static final String USER_TYPE = "user_type";
    private static final String TOKEN = "token";
    private static final String TELEPHONE = "telephone";
    private static final String AVATAR = "avatar";
    private static final String GENDER = "gender";
    private static final String NICKNAME = "nickname";
    private static final String CURRENT_JOB = "current_job";
    private static final String JOB_WANT = "job_want";
    private static final String RESUME = "resume";
    private static final String CACHE_RESUME = "cache_resume";
    private static final String ID_STATUS = "id_status";
    private static final String WELCOME_PATH = "welcome_path";
    private static final String GUIDE_PATH = "guide_path";
    private static final String COMPANY_ID = "company_id";
    private static final String COMPANY_NAME = "company_name";
    private static final String IS_ADMIN = "is_admin";
    private static final String CACHE_JOB = "cache_job";

    private UserUtils() {
    }

    /**
     * The JVM builds mSingletons on first access to SingletonHolder, so the instance is created
     * lazily and only once.
     */
    public static class SingletonHolder {
        private static final UserUtils mSingletons = new UserUtils();
    }

    public static UserUtils getInstance() {
        return UserUtils.SingletonHolder.mSingletons;
    }

    //keyboard_height
    public int getKeyboardHeight() {
        // Returns 0 when nothing has been stored.
        return getSp().getInt(KEYBOARD_HEIGHT, 0);
    }

    public void setKeyboardHeight(int keyboardHeight) {
        getSp().edit().putInt(KEYBOARD_HEIGHT, keyboardHeight).apply();
    }

    //user_type
    public int getUserType() {
        // -1 marks an unset type, and isLogin treats it as signed out.
        return getSp().getInt(USER_TYPE, -1);
    }

    public void setUserType(int userType) {
        getSp().edit().putInt(USER_TYPE, userType).apply();
    }

    //user_id
    public void setUserId(int userId) {
        getSp().edit().putInt(USER_ID, userId).apply();
    }

    public int getUserId() {
        return getSp().getInt(USER_ID, 0);
    }

    //token
    public String getToken() {
        return getSp().getString(TOKEN, null);
    }

    public void setToken(String token) {
        getSp().edit().putString(TOKEN, token).apply();
    }

    //telephone
    public String getTelephone() {
        return getSp().getString(TELEPHONE, null);
    }

    public void setTelephone(String phone) {
        getSp().edit().putString(TELEPHONE, phone).apply();
    }

    //avatar
    public String getAvatar() {
        return getSp().getString(AVATAR, null);
    }

    public void setAvatar(String avatar) {
        getSp().edit().putString(AVATAR, avatar).apply();
    }

    //gender
    public int getGender() {
        return getSp().getInt(GENDER, 0);
    }

    public void setGender(int gender) {
        getSp().edit().putInt(GENDER, gender).apply();
    }

    //nickname
    public String getNickname() {
        return getSp().getString(NICKNAME, null);
    }

    public void setNickname(String nickname) {
        getSp().edit().putString(NICKNAME, nickname).apply();
    }

    public void setCurrentJob(RJob rJob) {
        // Gson turns a null rJob into the text "null", which getCurrentJob reads back as null.
        getSp().edit().putString(CURRENT_JOB, new Gson().toJson(rJob)).apply();
    }

    public RJob getCurrentJob() {
        // Returns null when nothing is stored; the stored string is read a second time for
        // parsing.
        if (getSp().getString(CURRENT_JOB, null) != null) {
            return new Gson().fromJson(getSp().getString(CURRENT_JOB, null), new TypeToken<RJob>() {
            }.getType());
        } else {
            return null;
        }
    }

    public void setCompanyId(int companyId) {
        getSp().edit().putInt(COMPANY_ID, companyId).apply();
    }

    public int getCompanyId() {
        return getSp().getInt(COMPANY_ID, 0);
    }

    public void setCompanyName(String companyName) {
        getSp().edit().putString(COMPANY_NAME, companyName).apply();
    }

    public String getCompanyName() {
        return getSp().getString(COMPANY_NAME, null);
    }

    public void setAdmin(int isAdmin) {
        getSp().edit().putInt(IS_ADMIN, isAdmin).apply();
    }

    public boolean isAdmin() {
        // Stored as an int, and only 1 counts as admin, so 0 or any other value reads as false.
        return getSp().getInt(IS_ADMIN, 0) == 1;
    }

    public void setJobWant(JJobWant jJobWant) {
        getSp().edit().putString(JOB_WANT, new Gson().toJson(jJobWant)).apply();
    }

    public JJobWant getJobWant() {
        if (getSp().getString(JOB_WANT, null) != null) {
            return new Gson().fromJson(getSp().getString(JOB_WANT, null), new TypeToken<JJobWant>() {
            }.getType());
        } else {
            return null;
        }
    }

    public void setResume(JResume jResume) {
        // A null resume is ignored, so the previously stored one stays.
        if (jResume == null) {
            return;
        } else {
            getSp().edit().putString(RESUME, new Gson().toJson(jResume)).apply();
        }
    }

    public boolean isResumeFinish() {
        JResume jResume = null;
        if (getSp().getString(RESUME, null) != null) {
            jResume = new Gson().fromJson(getSp().getString(RESUME, null), new TypeToken<JResume>() {
            }.getType());
        }
        // A resume counts as finished only if the education, project and work lists each have at
        // least one entry; with no stored resume, the result is false.
        return jResume != null && jResume.getEducationList().size() > 0 && jResume.getProjectExpList().size() > 0 && jResume.getWorkExpList().size() > 0;
    }

    public void setCacheResume(JResume jResume) {
        if (jResume == null) {
            return;
        } else {
            getSp().edit().putString(CACHE_RESUME, new Gson().toJson(jResume)).apply();
        }
    }

    public JResume getCacheResume() {
        if (getSp().getString(CACHE_RESUME, null) != null) {
            return new Gson().fromJson(getSp().getString(CACHE_RESUME, null), new TypeToken<JResume>() {
            }.getType());
        } else {
            return null;
        }
    }

    /**
     * Removes only the cached resume; the saved resume under RESUME is left in place.
     */
    public void clearCacheResume() {
        getSp().edit().remove(CACHE_RESUME).apply();
    }

    public void setCacheJob(RJobParams rJobParams) {
        if (rJobParams == null) {
            return;
        } else {
            getSp().edit().putString(CACHE_JOB, new Gson().toJson(rJobParams)).apply();
        }
    }

    public RJobParams getCacheJob() {
        if (getSp().getString(CACHE_JOB, null) != null) {
            return new Gson().fromJson(getSp().getString(CACHE_JOB, null), new TypeToken<RJobParams>() {
            }.getType());
        } else {
            return null;
        }
    }

    public void clearCacheJob() {
        getSp().edit().remove(CACHE_JOB).apply();
    }

    public void setIdStatus(int idStatus) {
        getSp().edit().putInt(ID_STATUS, idStatus).apply();
    }

    public int getIdStatus() {
        return getSp().getInt(ID_STATUS, 0);
    }

    public void setWelcomePath(String path) {
        // An empty or null path removes the key, so getWelcomePath then returns an empty string.
        if (!TextUtils.isEmpty(path)) {
            getSp().edit().putString(WELCOME_PATH, path).apply();
        } else {
            getSp().edit().remove(WELCOME_PATH).apply();
        }
    }

    public String getWelcomePath() {
        return getSp().getString(WELCOME_PATH, "");
    }

    public void setGuidePath(List<String> paths) {
        if (paths != null && paths.size() > 0) {
            getSp().edit().putString(GUIDE_PATH, new Gson().toJson(paths)).apply();
        } else {
            getSp().edit().remove(GUIDE_PATH).apply();
        }
    }

    /**
     * Never returns null: a missing or empty stored value gives a new empty list.
     */
    public List<String> getGuidePath() {
        String guidePath = getSp().getString(GUIDE_PATH, null);
        if (!TextUtils.isEmpty(guidePath)) {
            return new Gson().fromJson(guidePath, new TypeToken<List<String>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    public void logout() {
        try {
            // Clears the launcher badge count; a failure here is logged so that the rest of logout
            // still runs.
            new IconBadgeNumManager().setIconBadgeNum(App.getApp(), null, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Signs out of the EMClient chat session before the local keys are removed.
        EMClient.getInstance().logout(false);
        // Each key is removed with its own edit and apply. Afterwards isLogin returns false,
        // because the id reads 0 and the type reads -1.
        getSp().edit().remove(USER_TYPE).apply();
        getSp().edit().remove(USER_ID).apply();
        getSp().edit().remove(TOKEN).apply();
        getSp().edit().remove(TELEPHONE).apply();
        getSp().edit().remove(AVATAR).apply();
        getSp().edit().remove(GENDER).apply();
        getSp().edit().remove(NICKNAME).apply();
        getSp().edit().remove(CURRENT_JOB).apply();
        getSp().edit().remove(JOB_WANT).apply();
        getSp().edit().remove(RESUME).apply();
        getSp().edit().remove(CACHE_RESUME).apply();
        getSp().edit().remove(ID_STATUS).apply();
        getSp().edit().remove(COMPANY_ID).apply();
        getSp().edit().remove(COMPANY_NAME).apply();
        getSp().edit().remove(IS_ADMIN).apply();
        getSp().edit().remove(CACHE_JOB).apply();
    }

    public boolean isLogin() {
        // All four must hold: a non-zero id, a non-empty token and phone, and a user type other
        // than -1.
        return !(getUserId() == 0 || TextUtils.isEmpty(getToken()) || TextUtils.isEmpty(getTelephone()) || getUserType() == -1);
    }

    public void log(String tag) {
        // Writes the main session values at error level under the given tag.
        Log.e(tag, "keyboard_height:" + getKeyboardHeight());
        Log.e(tag, "user_id:" + getUserId());
        // the token itself is never written to the log
        Log.e(tag, "token:" + (TextUtils.isEmpty(getToken()) ? "" : "***"));
        Log.e(tag, "user_type:" + getUserType());
        Log.e(tag, "telephone:" + getTelephone());
    }

    private SharedPreferences getSp() {
        // Looked up on every call through the application held by App, so these methods need no
        // Context from the caller.
        return App.getApp().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

}
