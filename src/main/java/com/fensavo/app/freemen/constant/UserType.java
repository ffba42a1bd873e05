/*
 * Two user kinds, each tied to a fixed integer that value() returns: COMPANY 0, USER 1.
 */
package com.fensavo.app.freemen.constant;

public enum UserType {

    COMPANY(0), USER(1);

    int value;

    private UserType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

}
