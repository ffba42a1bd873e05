/*
 * Carries one job seeker comment request: company job, user, user job and user work ids, plus a
 * list of JobSeekerCommentProjectParams entries, all set and read through plain accessors with no
 * checks.
 */
package com.fensavo.app.freemen.internet.params;

import java.util.List;

public class JobSeekerCommentParams {
    private int companyJobId;
    private int userId;
    private int userJobId;
    private int userWorkId;
    /**
     * Held by reference, so it reads null until setList is called, and later edits to the caller's
     * list show through getList.
     */
    private List<JobSeekerCommentProjectParams> list;


    public int getCompanyJobId() {
        return companyJobId;
    }

    public void setCompanyJobId(int companyJobId) {
        this.companyJobId = companyJobId;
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

    public int getUserWorkId() {
        return userWorkId;
    }

    public void setUserWorkId(int userWorkId) {
        this.userWorkId = userWorkId;
    }

    public List<JobSeekerCommentProjectParams> getList() {
        return list;
    }

    public void setList(List<JobSeekerCommentProjectParams> list) {
        this.list = list;
    }
}
