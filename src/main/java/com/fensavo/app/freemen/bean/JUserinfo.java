/*
 * Pairs a JLoginInfo with a JRealInfo under the names user and userAuthentication; each is null
 * until its setter runs and is returned by reference.
 */
package com.fensavo.app.freemen.bean;

public class JUserinfo {
    private JLoginInfo user;
    private JRealInfo userAuthentication;

    public JLoginInfo getUser() {
        return user;
    }

    public void setUser(JLoginInfo user) {
        this.user = user;
    }

    public JRealInfo getUserAuthentication() {
        return userAuthentication;
    }

    public void setUserAuthentication(JRealInfo userAuthentication) {
        this.userAuthentication = userAuthentication;
    }
}
