/*
 * Uploads the file at a given local path to the server as a POST form field named file, and the
 * caller's callback receives the response.
 */
package com.fensavo.app.freemen.ui.common.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.File;

public class FileModel {

    /**
     * 上传文件
     * @param filePath
     * @param callback
     */
    public void uploadFile(String filePath, Callback callback) {
        OkGo.<String>post("https://jobs.example/user/file/upload")
                .params("file", new File(filePath))
                .execute(callback);
    }

}
