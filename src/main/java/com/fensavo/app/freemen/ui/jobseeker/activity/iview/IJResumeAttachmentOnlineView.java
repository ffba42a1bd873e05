/*
 * Declares one callback that hands a parsed JResume back to the view.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JResume;

public interface IJResumeAttachmentOnlineView {
    //解析简历文件回调
    void onParsingResumeSuccess(JResume resume);
}
