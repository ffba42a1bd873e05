/*
 * Shows the service application introduction as a list loaded from the presenter and leads on to
 * the contact form. loadData requests the description entries, and onGetIntroduceSuccess replaces
 * the adapter's contents with them. The apply button starts RApplyFreemenContactActivity and
 * finishes this screen.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RApplyFreemenIntroduceActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRApplyFreemenIntroduceView;
import com.fensavo.app.freemen.ui.recruiter.adapter.ApplyFreemenIntroduceAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RApplyFreemenIntroducePresenter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.List;

/**
 * 文件描述：申请约工介绍
 */
public class RApplyFreemenIntroduceActivity extends BaseActivity<RApplyFreemenIntroduceActivityBinding, RApplyFreemenIntroducePresenter> implements IRApplyFreemenIntroduceView {

    private ApplyFreemenIntroduceAdapter introduceAdapter;

    @Override
    protected void initView() {


        introduceAdapter = new ApplyFreemenIntroduceAdapter();
        binding.introduceRv.setLayoutManager(new LinearLayoutManager(this));
        binding.introduceRv.setAdapter(introduceAdapter);

        binding.applyFreemen.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                startActivity(RApplyFreemenContactActivity.class);
                // Finishing here means going back from the contact form skips this introduction.
                finish();
            }
        });


    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar
                .Builder(this)
                .setTitle(R.string.apply_freemen_activity_page)
                .builder();

    }

    @Override
    protected RApplyFreemenIntroducePresenter getPresenter() {
        return new RApplyFreemenIntroducePresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectApplyFreemenDesc();
    }


    @Override
    public void onGetIntroduceSuccess(List<SystemDict> systemDicts) {
        // The contents are replaced rather than appended, so a repeated load does not duplicate
        // entries.
        introduceAdapter.getData().clear();

        if (systemDicts != null) {
            introduceAdapter.addData(systemDicts);
        }

        // The final refresh also covers the null case, where the list was only cleared and nothing
        // was added.
        introduceAdapter.notifyDataSetChanged();

    }

}
