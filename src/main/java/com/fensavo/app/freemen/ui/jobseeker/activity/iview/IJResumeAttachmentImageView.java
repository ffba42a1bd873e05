/*
 * Declares callbacks that deliver a parsed JResume and an attachment image's server path with its
 * page count.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JResume;

public interface IJResumeAttachmentImageView {
    //解析简历文件回调
    void onParsingResumeSuccess(JResume resume);

    //获取附件简历回调
    void onGetImageResumeSuccess(String serverPath, int totalPage);
}
