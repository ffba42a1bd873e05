// Stand-in for Easemob IM 3.x's com.hyphenate.chat.EMGroupManager: the app has no group chats, so the
// in-process chat service keeps none.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /** There are no groups to load. */
    public void loadAllGroups() {
    }
}
