/*
 * Binds each social security city to a row that shows only its city name.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SocialSecurityCity;

/**
 * 社保城市
 */
public class SocialSecurityCityAdapter extends BaseQuickAdapter<SocialSecurityCity, BaseViewHolder> {

    public SocialSecurityCityAdapter() {
        super(R.layout.j_social_security_city_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialSecurityCity item) {
        helper.setText(R.id.city_name, item.getCityName());
    }
}
