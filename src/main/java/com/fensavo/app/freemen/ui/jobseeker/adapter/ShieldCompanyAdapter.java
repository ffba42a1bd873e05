/*
 * Lists blocked companies by short name, with a delete control shown only in edit mode.
 * setEditMode changes the shared flag and redraws every row, and delete taps reach the host
 * through the child-click listener.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JCompany;

/**
 * 屏蔽公司
 */
public class ShieldCompanyAdapter extends BaseQuickAdapter<JCompany, BaseViewHolder> {

    private boolean isEditMode;

    public ShieldCompanyAdapter() {
        super(R.layout.j_shield_company_item_view);
        addChildClickViewIds(R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, JCompany item) {
        helper.setText(R.id.companyName, item.getShortName());

        // Outside edit mode the delete control is made invisible but keeps its space in the row.
        helper.setVisible(R.id.delete, isEditMode);
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }
}
