/*
 * Declares the success callbacks for a chat view. They deliver user login info, a job detail, a
 * new chat status after contact details are exchanged, greetings, and a media file path. Another
 * delivers a page of Hyphenate EMMessage history, with its oldest message and a flag for whether
 * more remain.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.hyphenate.chat.EMMessage;
import com.fensavo.app.freemen.bean.Greeting;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.JLoginInfo;

import java.util.List;

public interface IJChatView {
    //获取个人信息回调
    void onGetUserinfoSuccess(JLoginInfo loginInfo);

    //获取职位详情回调
    void onGetJobDetailSuccess(JJob job);

    //同意交换联系方式回调
    void onAgreeContactWaySuccess(int chatStatus);

    //获取常用语回调
    void onGetGreetingsSuccess(List<Greeting> greetings);

    //获取语音或视频文件回调
    void onGetMediaSuccessCallback(String path);

    //获取消息记录回调
    void onGetMessageRecordSuccess(List<EMMessage> messageList, EMMessage oldestMsg, boolean hasMoreMsg);
}
