/*
 * Shows address search results in a paged list, turning each PoiItem into a title line and a
 * detail line.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;

public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> implements LoadMoreModule {


    public PoiAdapter() {
        super(R.layout.r_poi_address_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        holder.setText(R.id.addressTitle, item.getTitle());
        // Province, city, getAdName and snippet are joined with no separator between them.
        holder.setText(R.id.addressDetail, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
    }
}
