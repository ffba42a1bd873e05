/*
 * Lets a company recruiter view and edit the company's job levels and save them, where each level
 * has a rank name, a money amount, a description and a salary-mode type. loadData asks the
 * presenter for the user's company info, and onGetCompanyInfoSuccess uses it to choose admin or
 * read-only mode and store companyId. Only after that does it request the level list, which
 * onGetJobLevelSuccess loads into the adapter. Saving goes through a fixed chain: check the rows,
 * send any descriptions to a word check, save through the presenter, then post a refresh event and
 * close. Row additions and deletions stay in the adapter until save sends the whole list.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJobLevel;
import com.fensavo.app.freemen.databinding.RChooseSalaryModeDialogBinding;
import com.fensavo.app.freemen.databinding.RJobLevelSetActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobLevelSetView;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobLevelSetAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobLevelSetPresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业招聘者设置企业职级标准
 */
public class RJobLevelSetActivity extends BaseActivity<RJobLevelSetActivityBinding, RJobLevelSetPresenter> implements IRJobLevelSetView {
    /**
     * Rebuilt on each tap of the salary-mode menu; the option listeners dismiss whichever instance
     * was shown last.
     */
    private ApplicationDialog mSalaryModeDialog;
    private JobLevelSetAdapter jobLevelAdapter;
    /**
     * Stays 0 until company info arrives, and also when the company is missing; new rows are
     * stamped with it.
     */
    private int companyId;
    /**
     * Kept as a field so onGetCompanyInfoSuccess can add the salary-mode menu after initTitle has
     * built the bar.
     */
    private NavigationBar.Builder builder;

    @Override
    protected void initView() {
        binding.jobLevelRv.setLayoutManager(new LinearLayoutManager(this));
        jobLevelAdapter = new JobLevelSetAdapter();

        // Delete only removes the row from the adapter; the server sees the change only when save
        // sends the remaining list.
        jobLevelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                jobLevelAdapter.removeAt(position);
            }
        });

        binding.jobLevelRv.setAdapter(jobLevelAdapter);
        binding.save.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        builder = new NavigationBar.Builder(this);
        builder.setTitle(R.string.add_job_level);
        builder.showBottomShadow(0);
        builder.builder();
    }

    /**
     * Shared by the save button and the add button in the admin footer, which reuses the
     * addGreeting id from the footer layout.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.addGreeting:
                    RJobLevel rJobLevel = new RJobLevel();
                    rJobLevel.setCompanyId(companyId);
                    // A new row takes the adapter's current salary mode. For example, after the
                    // month option (3) is picked, every added row gets type 3.
                    rJobLevel.setType(jobLevelAdapter.getSalaryMode());
                    jobLevelAdapter.addData(rJobLevel);
                    break;
                case R.id.save:
                    // An empty list is saved at once, with no row checks or word check, so
                    // removing every row clears the levels on the server.
                    if (jobLevelAdapter.getData().size() == 0) {
                        mPresenter.saveJobLevel(jobLevelAdapter.getData());
                        return;
                    }
                    boolean checkedLevel = false;
                    for (int i = 0; i < jobLevelAdapter.getData().size(); i++) {
                        // A row blocks saving if StringUtils.isNoChars reports its rank name as
                        // empty or if its money is exactly 0F.
                        if (StringUtils.isNoChars(jobLevelAdapter.getItem(i).getRankName()) || jobLevelAdapter.getItem(i).getMoney() == 0F) {
                            checkedLevel = true;
                            break;
                        }
                    }
                    if (checkedLevel) {
                        showToast(R.string.please_check_job_level_set);
                        return;
                    }
                    // The word check runs only after every row has passed, so an invalid row never
                    // causes a network call.
                    checkedWord();
                    break;
            }
        }
    };

    @Override
    protected RJobLevelSetPresenter getPresenter() {
        return new RJobLevelSetPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectUserinfo();
    }

    @Override
    public void onGetCompanyInfoSuccess(RCompanyInfoData data) {
        boolean isChairman = false;
        if (data != null) {
            // Admin mode needs isAdmin == 1; null data or a null company user leaves the screen
            // read-only, with no drag, add or save.
            isChairman = data.getCompanyUser() != null && data.getCompanyUser().getIsAdmin() == 1;
            companyId = data.getCompany() == null ? 0 : data.getCompany().getId();
        }

        jobLevelAdapter.setAdmin(isChairman);
        // Only admins may drag rows to reorder them.
        jobLevelAdapter.getDraggableModule().setDragEnabled(isChairman);

        if (isChairman) {
            // The inflated footer is not attached to its parent, so the RecyclerView only supplies
            // its layout params. INVISIBLE keeps the tip's space in the layout.
            View forRecyclerView = LayoutInflater.from(this).inflate(R.layout.j_greetings_footer_view, binding.jobLevelRv, false);
            TextView buttonText = forRecyclerView.findViewById(R.id.buttonText);
            TextView tip = forRecyclerView.findViewById(R.id.tip);
            buttonText.setText(R.string.add_job_level);
            tip.setVisibility(View.INVISIBLE);
            forRecyclerView.findViewById(R.id.addGreeting).setOnClickListener(onClick);
            jobLevelAdapter.addFooterView(forRecyclerView);
            binding.save.setVisibility(View.VISIBLE);
            // The bar was already built in initTitle, so builder() is called again to show the
            // added menu.
            builder.setMenuText(R.string.change_salary_mode);
            builder.setMenuClickListener(v -> buildChangeSalaryModeDialog());
            builder.builder();
        } else {
            binding.save.setVisibility(View.GONE);
        }

        // Levels are requested only after admin mode is set up, so rows arrive in an adapter that
        // already knows whether it is editable.
        mPresenter.selectJobLevel();
    }

    @Override
    public void onGetJobLevelSuccess(List<RJobLevel> data) {
        // Clearing and then adding replaces the list on each reload, and a null response leaves it
        // empty.
        jobLevelAdapter.getData().clear();
        if (data != null) {
            jobLevelAdapter.addData(data);
        }

        jobLevelAdapter.notifyDataSetChanged();

        if (jobLevelAdapter.getData().size() > 0) {
            //新增层级时需跟随之前设置的薪资模式
            jobLevelAdapter.setSalaryMode(jobLevelAdapter.getData().get(0).getType());
        } else {
            // With no saved levels, new rows default to mode 3, the value the month option in the
            // salary-mode dialog sets.
            jobLevelAdapter.setSalaryMode(3);
        }
    }

    @Override
    public void onCheckedWordSuccess(Integer data) {
        // Any non-null result counts as a banned-word hit and stops the save; null means the check
        // passed.
        if (data != null) {
            dismiss();
            showToast(R.string.input_content_exist_violation_word);
        } else {
            saveJobLevel();
        }
    }

    @Override
    public void onSaveJobLevelSuccess() {
        // Other screens subscribed to this string can reload the levels.
        EventBus.getDefault().post("event_name_refresh_job_level");

        showToast(R.string.save_success);
        finish();
    }

    private void checkedWord() {
        // Only descriptions that are not empty are checked. If there are none, the save skips the
        // network check.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < jobLevelAdapter.getData().size(); i++) {
            if (!StringUtils.isNoChars(jobLevelAdapter.getItem(i).getDescription())) {
                list.add(jobLevelAdapter.getItem(i).getDescription());
            }
        }
        if (list.size() > 0) {
            mPresenter.checkedWord(list);
        } else {
            saveJobLevel();
        }
    }

    private void saveJobLevel() {
        mPresenter.saveJobLevel(jobLevelAdapter.getData());
    }


    /**
     * The options map to modes this way: oneHourMoney sets 1, oneDayMoney sets 2 and oneMonthMoney
     * sets 3. The dialog field is assigned before any button can be tapped, so the dismiss calls
     * in the listeners are valid.
     */
    private void buildChangeSalaryModeDialog() {
        RChooseSalaryModeDialogBinding chooseSalaryModeBinding = RChooseSalaryModeDialogBinding.inflate(getLayoutInflater());

        chooseSalaryModeBinding.oneHourMoney.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                jobLevelAdapter.setSalaryMode(1);
                mSalaryModeDialog.dismiss();
            }
        });

        chooseSalaryModeBinding.oneDayMoney.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                jobLevelAdapter.setSalaryMode(2);
                mSalaryModeDialog.dismiss();
            }
        });

        chooseSalaryModeBinding.oneMonthMoney.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                jobLevelAdapter.setSalaryMode(3);
                mSalaryModeDialog.dismiss();
            }
        });

        chooseSalaryModeBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                mSalaryModeDialog.dismiss();
            }
        });

        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values, so the sheet spans the
        // full width and wraps its content height.
        mSalaryModeDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(-1, -2)
                .setContentView(chooseSalaryModeBinding.getRoot())
                .fromBottom(true)
                .show();
    }

}
