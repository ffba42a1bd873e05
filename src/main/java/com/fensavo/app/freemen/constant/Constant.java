/*
 * Gathers fixed strings used across the app: identifiers, account-name prefixes and a storage
 * path. FILE_ROOT and FILE_APPLICATION are computed once, when the class is first loaded.
 * FILE_APPLICATION ends with a slash, so a file name can be appended directly.
 */
package com.fensavo.app.freemen.constant;

import android.os.Environment;

/**
 * 常量
 */
public class Constant {

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String QRCODE_START = "freemen.work:login:code:";
    public static final String EMCHAT_COMPANY_ACCOUNT = "free_company_";
    public static final String EMCHAT_USER_ACCOUNT = "free_user_";
    public static final String EMCHAT_PASSWORD = "YOUR_EMCHAT_PASSWORD";
    /**
     * freemen文件夹的缓存父目录
     */
    public static final String FILE_ROOT = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
    /**
     * freemen下自定义文件夹
     */
    public static final String FILE_APPLICATION = FILE_ROOT + "/Freemen/";
    public static final String SYSTEM_TEL = "000-00000000";


}
