package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JCompany;

import java.util.List;

/**
 * Description: 搜索公司
 */

public interface IJSearchCompanyView {
    //搜索公司回调
    void onSearchCompanySuccess(List<JCompany> companyList);

    //屏蔽公司回调
    void onShieldCompanySuccess();
}
