// Stand-in for Easemob IM 3.x's com.hyphenate.EMMessageListener: what the in-process chat service tells the
// logged-in account about its messages. Called on the main thread.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    /** Messages that reached the logged-in account. */
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    /** Received messages that their sender recalled; the stored copies now hold the recall marker text. */
    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
