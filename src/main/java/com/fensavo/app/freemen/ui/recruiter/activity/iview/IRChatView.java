/*
 * Callbacks delivering chat data: Hyphenate EMMessage records, an RJobSeeker, an RContactWay
 * tagged with an int type, Greeting lists and an image path.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.hyphenate.chat.EMMessage;
import com.fensavo.app.freemen.bean.Greeting;
import com.fensavo.app.freemen.bean.RContactWay;
import com.fensavo.app.freemen.bean.RJobSeeker;

import java.util.List;

public interface IRChatView {

    /**
     * Receives a message list, a separate single EMMessage and a boolean named more.
     */
    void onGetMessageRecordSuccess(List<EMMessage> messages, EMMessage message, boolean more);

    void onGetJobSeekerDetailSuccess(RJobSeeker jobSeeker);

    void onGetContactWaySuccess(int type, RContactWay contactWay);

    void onGetGreetingsSuccess(List<Greeting> greetings);

    void onGetMediaSuccessCallback(String imagePath);
}
