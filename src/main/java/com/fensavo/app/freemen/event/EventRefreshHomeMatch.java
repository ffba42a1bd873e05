/*
 * Immutable event that carries one int id, fixed in the constructor.
 */
package com.fensavo.app.freemen.event;

public class EventRefreshHomeMatch {

    private final int id;

    public EventRefreshHomeMatch(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
