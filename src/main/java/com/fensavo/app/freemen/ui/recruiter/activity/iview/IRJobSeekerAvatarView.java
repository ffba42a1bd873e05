/*
 * Declares one no-data callback signalling a successful collect.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

public interface IRJobSeekerAvatarView {
    void onCollectSuccess();
}
