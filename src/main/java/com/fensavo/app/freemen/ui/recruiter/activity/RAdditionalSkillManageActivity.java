/*
 * Edits a list of additional skill tags passed in through startActivityForResult and hands the
 * edited list back. The list is shown in a drag-enabled adapter with a footer view, and tapping an
 * item's delete view removes that item. Pressing confirm, or deleting the last tag, calls
 * goFinish. goFinish returns RESULT_OK with the adapter's current data under the same extra key
 * that carried the input.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RAdditionalSkillManageActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.adapter.AdditionalSkillManageAdapter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：额外技能标签管理
 */
public class RAdditionalSkillManageActivity extends BaseActivity<RAdditionalSkillManageActivityBinding, BasePresenter> {


    /**
     * Used for both the incoming extra and the returned result, so the caller reads the edited
     * list back with the same key it sent.
     */
    public static final String EXTRA_CHOOSED_LABEL = "EXTRA_CHOOSED_LABEL";


    private AdditionalSkillManageAdapter skillAdapter;

    private List<SystemDict> additionalSkillList;

    public static void goIntent(Activity context, List<SystemDict> additionalSkillList, int requestCode) {
        Intent intent = new Intent(context, RAdditionalSkillManageActivity.class);
        intent.putExtra(EXTRA_CHOOSED_LABEL, (Serializable) additionalSkillList);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {

        // The extra is cast unchecked to List<SystemDict>; a null or empty list shows a toast,
        // finishes and returns false.
        additionalSkillList = (List<SystemDict>) getIntent().getSerializableExtra(EXTRA_CHOOSED_LABEL);

        if (additionalSkillList == null || additionalSkillList.size() == 0) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }

        return super.getIntentData();
    }

    @Override
    protected void initView() {

        // Falls back to an empty list so that addData below never receives null.
        if (additionalSkillList == null) {
            additionalSkillList = new ArrayList<>();
        }

        binding.labelRv.setLayoutManager(new LinearLayoutManager(this));
        View footerView = LayoutInflater.from(this).inflate(R.layout.r_additional_skill_manage_footer_view, binding.labelRv, false);


        skillAdapter = new AdditionalSkillManageAdapter();
        skillAdapter.getDraggableModule().setDragEnabled(true);
        skillAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.delete) {
                // Removes the item at the adapter position reported for the clicked child view,
                // then redraws the whole list.
                skillAdapter.getData().remove(position);
                skillAdapter.notifyDataSetChanged();

                // Deleting the last tag ends the screen at once, returning an empty list as a
                // RESULT_OK result.
                if (skillAdapter.getData().size() == 0) {
                    goFinish();
                }

            }
        });

        skillAdapter.addData(additionalSkillList);
        skillAdapter.setFooterView(footerView);

        binding.labelRv.setAdapter(skillAdapter);


        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                goFinish();

            }
        });


    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar
                .Builder(this)
                .setTitle(R.string.skill_tag_manage)
                .showBottomShadow(0)
                .builder();

    }


    private void goFinish() {


        Intent intent = new Intent();
        // Returns the adapter's own data list, so the caller receives the order left by dragging
        // and the removals made above.
        intent.putExtra(EXTRA_CHOOSED_LABEL, (Serializable) skillAdapter.getData());
        setResult(RESULT_OK, intent);

        finish();
    }
}
