// Stand-in for Easemob IM 3.x's com.hyphenate.chat.EMMessageBody: the content of a message of the
// in-process chat service.
package com.hyphenate.chat;

public abstract class EMMessageBody {

    /** The body the receiving account's copy of the message gets. */
    abstract EMMessageBody copyForReceiver();
}
