// Stand-in for Easemob IM 3.x's com.hyphenate.chat.EMCustomMessageBody: a custom message named by its
// event.
package com.hyphenate.chat;

public class EMCustomMessageBody extends EMMessageBody {

    private final String event;

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }

    @Override
    EMMessageBody copyForReceiver() {
        return this;
    }
}
