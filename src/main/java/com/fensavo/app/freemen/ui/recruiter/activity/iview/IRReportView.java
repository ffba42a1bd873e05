/*
 * Callbacks for a report form: picked media, the word-check result code, the uploaded media path
 * and a submitted report.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface IRReportView {

    void onGetMediaSuccessCallback(List<LocalMedia> selectList);

    void onCheckedWordSuccess(Integer code);

    void onMediaUploadSuccess(String path);

    void onReportSuccess();
}
