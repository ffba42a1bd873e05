/*
 * Declares two success callbacks: one after shielding a company, one delivering company details.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JCompany;

public interface IJCompanyDetailView {
    void onShieldCompanySuccess();

    void onGetCompanyDetailSuccess(JCompany company);
}
