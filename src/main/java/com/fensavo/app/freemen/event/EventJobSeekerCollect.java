/*
 * Immutable event that pairs a user-job id with the boolean isStore, both fixed at construction
 * and read through the getters.
 */
package com.fensavo.app.freemen.event;

public class EventJobSeekerCollect {

    private final int userJobId;
    private final boolean isStore;

    public EventJobSeekerCollect(int userJobId, boolean isStore) {
        this.userJobId = userJobId;
        this.isStore = isStore;
    }

    public int getUserJobId() {
        return userJobId;
    }

    public boolean isStore() {
        return isStore;
    }
}
