/*
 * Shows one dictionary entry name per row in a list that can be reordered by dragging, with a
 * delete button on each row. Dragging comes from the DraggableModule the adapter creates, and
 * delete taps go to the adapter's child-click listener.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;

import org.jetbrains.annotations.NotNull;

public class AdditionalSkillManageAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> implements DraggableModule {

    public AdditionalSkillManageAdapter() {
        super(R.layout.r_additional_skill_manage_item_view);
        // Registering this id is what routes taps on the delete view to the child-click listener.
        addChildClickViewIds(R.id.delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SystemDict systemDict) {
        holder.setText(R.id.skillName, systemDict.getName());

    }

    @Override
    public BaseDraggableModule addDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseDraggableModule(baseQuickAdapter);
    }
}
