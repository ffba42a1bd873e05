/*
 * Declares a single callback through which an implementer receives an AppVersion result.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.AppVersion;

public interface IRAboutUsView {

    void onGetAppVersionSuccess(AppVersion version);
}
