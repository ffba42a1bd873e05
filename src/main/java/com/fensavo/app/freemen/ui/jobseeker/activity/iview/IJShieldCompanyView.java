/*
 * Declares callbacks that deliver the shielded JCompany list and report a shield action for an int
 * position.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JCompany;

import java.util.List;

/**
 * Description: 屏蔽公司列表
 */

public interface IJShieldCompanyView {
    void onGetShieldCompanySuccess(List<JCompany> companyList);

    void onShieldCompanySuccess(int position);
}
