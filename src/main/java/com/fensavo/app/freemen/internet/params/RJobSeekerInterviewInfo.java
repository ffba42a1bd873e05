/*
 * Pairs a user id with a user job id in a Serializable holder; the constructor sets both, and the
 * setters can change them later.
 */
package com.fensavo.app.freemen.internet.params;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape, and changing the
 * fields changes it.
 */
public class RJobSeekerInterviewInfo implements Serializable {
    private int userId;
    private int userJobId;

    public RJobSeekerInterviewInfo(int userId, int userJobId) {
        this.userId = userId;
        this.userJobId = userJobId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserJobId() {
        return userJobId;
    }

    public void setUserJobId(int userJobId) {
        this.userJobId = userJobId;
    }
}
