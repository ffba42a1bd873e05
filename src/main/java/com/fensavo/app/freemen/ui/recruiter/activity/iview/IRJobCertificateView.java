/*
 * Declares one callback that carries an Integer index to the implementer.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

public interface IRJobCertificateView {
    void onCheckWordsSuccess(Integer index);
}
