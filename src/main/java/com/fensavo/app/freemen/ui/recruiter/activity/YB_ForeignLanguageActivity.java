/*
 * Edits one foreign-language entry and its proficiency level, then returns the result to the
 * activity that started it. goIntent passes the current type and level, getIntentData restores
 * them, and loadData asks the presenter for the language dictionary, which onGetLanguageSuccess
 * stores. Level choices come from the chosen language's own list, so picking a new language in the
 * bottom dialog clears the level. Save returns both dictionaries as extras with RESULT_OK, while
 * delete returns RESULT_OK with no data.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.JChooseLanguageDialogBinding;
import com.fensavo.app.freemen.databinding.RForeignLanguageActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ConditionDictAdapter;
import com.fensavo.app.freemen.ui.common.dialog.ListPickerDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRForeignLanguageView;
import com.fensavo.app.freemen.ui.recruiter.presenter.YB_ForeignLanguagePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述: 招聘者端-求职者个人信息界面-外语水平界面
 * <p>
 */
public class YB_ForeignLanguageActivity extends BaseActivity<RForeignLanguageActivityBinding, YB_ForeignLanguagePresenter> implements IRForeignLanguageView {

    /**
     * These keys serve both the incoming selection and the returned result, so the caller reads
     * the result with the same constants.
     */
    public static final String EXTRA_FOREIGN_LANGUAGE = "extra_foreign_language";
    public static final String EXTRA_LANGUAGE_LEVEL = "extra_language_level";

    // 外语类型
    private SystemDict languageType;
    // 外语水平
    private SystemDict languageLevel;

    // 语言列表
    private List<SystemDict> languageList;
    // 语言水平列表
    private List<SystemDict> languageLevelList;

    /**
     * @param activity
     * @param languageType 外语类型
     * @param levelId      外语水平
     * @param requestCode
     */
    public static void goIntent(Activity activity, SystemDict languageType, SystemDict levelId, int requestCode) {
        // Either value may be null for a new entry; initView then leaves both fields blank.
        Intent intent = new Intent(activity, YB_ForeignLanguageActivity.class);
        intent.putExtra(EXTRA_FOREIGN_LANGUAGE, languageType);
        intent.putExtra(EXTRA_LANGUAGE_LEVEL, levelId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        // Both extras are cast to SystemDict, so they must be written as that type, as goIntent
        // does.
        languageType = (SystemDict) getIntent().getSerializableExtra(EXTRA_FOREIGN_LANGUAGE);
        languageLevel = (SystemDict) getIntent().getSerializableExtra(EXTRA_LANGUAGE_LEVEL);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Prefills only when both values are present; a type without a level shows nothing.
        if (languageType != null && languageLevel != null) {
            binding.language.setText(languageType.getName());
            binding.languageLevel.setText(languageLevel.getName());
        }
        binding.languagesView.setOnClickListener(this::onClick);
        binding.languageLevelView.setOnClickListener(this::onClick);
        binding.delete.setOnClickListener(this::onClick);
        binding.save.setOnClickListener(this::onClick);
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.languagesView:
                // The dictionary arrives from the presenter after loadData, so the picker cannot
                // open until onGetLanguageSuccess has filled the list.
                if (languageList == null || languageList.size() == 0) {
                    showToast(R.string.no_language_data);
                    return;
                }
                buildChooseLanguageDialog();
                break;
            case R.id.languageLevelView:
                if (languageType == null) {
                    showToast(R.string.please_choose_languages_first);
                    return;
                }
                // An empty level list shows no toast; the tap simply has no effect.
                if (languageLevelList == null || languageLevelList.size() == 0) {
                    return;
                }
                ListPickerDialog.build(this, languageLevelList, dict -> {
                    languageLevel = dict;
                    binding.languageLevel.setText(languageLevel.getName());
                });
                break;
            case R.id.delete:
                // Delete differs from save only by the missing data intent; both report RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.save:
                // The first missing value shows its toast and stops the save before any result is
                // set.
                if (languageType == null) {
                    showToast(R.string.please_choose_language);
                    return;
                }
                if (languageLevel == null) {
                    showToast(R.string.please_choose_language_level);
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(EXTRA_FOREIGN_LANGUAGE, languageType);
                intent.putExtra(EXTRA_LANGUAGE_LEVEL, languageLevel);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.foreign_language)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected YB_ForeignLanguagePresenter getPresenter() {
        return new YB_ForeignLanguagePresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.selectLanguageType();
    }

    // 获取语言列表回调
    @Override
    public void onGetLanguageSuccess(List<SystemDict> list) {
        // Reuses the list once created and clears it, so a repeated load replaces the entries
        // instead of appending to them.
        if (languageList == null) {
            languageList = new ArrayList<>();
        } else {
            languageList.clear();
        }
        if (list != null) {
            languageList.addAll(list);
        }
        if (languageList.size() > 0) {
            // Swaps the passed-in type for the loaded entry with the same id, so its level list
            // comes from the fresh dictionary; for example, an incoming id that matches the third
            // item makes languageType that item. If no id matches, the levels come from the
            // passed-in object.
            if (languageType != null) {
                for (int i = 0; i < languageList.size(); i++) {
                    if (TextUtils.equals(languageList.get(i).getId(), languageType.getId())) {
                        languageType = languageList.get(i);
                        break;
                    }
                }
                languageLevelList = languageType.getList();
            }
        }
    }

    /**
     * Kept as a field because the cancel and confirm lambdas are created before the dialog is
     * built and only look it up when clicked.
     */
    private ApplicationDialog mChooseLanguageDialog;

    /**
     * Builds a new binding, adapter and dialog each time it opens, so an earlier check mark does
     * not carry over.
     */
    private void buildChooseLanguageDialog() {
        JChooseLanguageDialogBinding dialogBinding = JChooseLanguageDialogBinding.inflate(getLayoutInflater());

        dialogBinding.languageRv.setLayoutManager(new GridLayoutManager(this, 3));
        // One adapter column set of three per row through the grid manager above; the adapter
        // holds the same order as languageList, so a checked index maps straight to a list entry.
        ConditionDictAdapter mAdapter = new ConditionDictAdapter(1);
        if (languageList != null) {
            mAdapter.addData(languageList);
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Marks the tapped cell and shows its name as the current choice, reading it back
            // through the adapter's checked index.
            mAdapter.setCheckedIndex(position);
            dialogBinding.currentChoose.setText(languageList.get(mAdapter.getCheckedIndex()).getName());
        });
        dialogBinding.languageRv.setAdapter(mAdapter);
        dialogBinding.languageRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10), false));

        dialogBinding.cancel.setOnClickListener(view -> mChooseLanguageDialog.dismiss());
        dialogBinding.confirm.setOnClickListener(view -> {
            int checkedIndex = mAdapter.getCheckedIndex();
            // An index of -1 is treated as no selection: the toast shows and the dialog stays
            // open.
            if (checkedIndex == -1) {
                showToast(R.string.please_choose_language);
                return;
            }
            mChooseLanguageDialog.dismiss();
            languageType = languageList.get(checkedIndex);
            // Levels belong to a language, so the old level and its text are cleared and the level
            // list switches to the new type's entries.
            languageLevel = null;
            languageLevelList = languageType.getList();
            binding.language.setText(languageType.getName());
            binding.languageLevel.setText(null);
        });

        mChooseLanguageDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }

}
