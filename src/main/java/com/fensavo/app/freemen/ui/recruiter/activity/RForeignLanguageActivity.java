/*
 * Edits one foreign-language entry made of a language and a level, both SystemDict values, and is
 * opened for a result by goIntent with the current pair. loadData fetches the languages;
 * onGetLanguageSuccess keeps them and, when a language was passed in, takes the level choices from
 * it. The language is picked in a bottom dialog grid and the level in a list picker limited to
 * that language's levels. Save returns both as extras under the keys goIntent uses, and delete
 * returns RESULT_OK with no data.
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
import com.fensavo.app.freemen.ui.recruiter.presenter.RForeignLanguagePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 外语
 */
public class RForeignLanguageActivity extends BaseActivity<RForeignLanguageActivityBinding, RForeignLanguagePresenter> implements IRForeignLanguageView {

    public static final String EXTRA_FOREIGN_LANGUAGE = "extra_foreign_language";
    public static final String EXTRA_LANGUAGE_LEVEL = "extra_language_level";

    /**
     * Current choices; either may be null, and choosing a new language in the dialog clears
     * languageLevel.
     */
    private SystemDict languageType;
    private SystemDict languageLevel;

    private List<SystemDict> languageList;
    /**
     * languageLevelList is always taken from languageType.getList() and stays null until a
     * language is known.
     */
    private List<SystemDict> languageLevelList;

    private ApplicationDialog mChooseLanguageDialog;

    public static void goIntent(Activity activity, SystemDict languageType, SystemDict languageLevel, int requestCode) {
        Intent intent = new Intent(activity, RForeignLanguageActivity.class);
        intent.putExtra(EXTRA_FOREIGN_LANGUAGE, languageType);
        intent.putExtra(EXTRA_LANGUAGE_LEVEL, languageLevel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        languageType = (SystemDict) getIntent().getSerializableExtra(EXTRA_FOREIGN_LANGUAGE);
        languageLevel = (SystemDict) getIntent().getSerializableExtra(EXTRA_LANGUAGE_LEVEL);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The labels are filled only when both values are passed; a lone language or level is kept
        // but not shown.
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
                // Languages come from loadData, so until onGetLanguageSuccess delivers a non-empty
                // list the dialog is not built.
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
                // A language with no levels makes this tap do nothing, with no toast.
                if (languageLevelList == null || languageLevelList.size() == 0) {
                    return;
                }
                ListPickerDialog.build(this, languageLevelList, pickerValue -> {
                    languageLevel = pickerValue;
                    binding.languageLevel.setText(languageLevel.getName());
                });
                break;
            case R.id.delete:
                // Delete reports RESULT_OK with no data Intent, whereas save attaches both extras,
                // so the two outcomes differ by whether data is present.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.save:
                // Both values are required; the result Intent is built only after each check
                // passes.
                if (languageType == null) {
                    showToast(R.string.please_choose_language);
                    return;
                }
                if (languageLevel == null) {
                    showToast(R.string.please_choose_language_level);
                    return;
                }
                Intent data = new Intent();
                data.putExtra(EXTRA_FOREIGN_LANGUAGE, languageType);
                data.putExtra(EXTRA_LANGUAGE_LEVEL, languageLevel);
                setResult(RESULT_OK, data);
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
    protected RForeignLanguagePresenter getPresenter() {
        return new RForeignLanguagePresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.selectLanguageType();
    }

    @Override
    public void onGetLanguageSuccess(List<SystemDict> data) {
        // The list is reused and refilled rather than appended to, so repeated loads never stack
        // duplicate entries.
        if (languageList == null) {
            languageList = new ArrayList<>();
        } else {
            languageList.clear();
        }
        if (data != null) {
            languageList.addAll(data);
        }

        // With an empty fetched list or no passed-in language, languageLevelList is left as it
        // was.
        if (languageList.size() > 0) {
            if (languageType == null) {
                return;
            }

            // Matches by id and swaps in the fetched object so its level list is used; with no
            // match the passed-in object, and its own getList, are kept.
            for (int i = 0; i < languageList.size(); i++) {
                if (TextUtils.equals(languageList.get(i).getId(), languageType.getId())) {
                    languageType = languageList.get(i);
                    break;
                }
            }
            languageLevelList = languageType.getList();
        }
    }

    private void buildChooseLanguageDialog() {
        // This local binding shadows the activity's field, which is why the confirm handler
        // reaches the screen's labels through RForeignLanguageActivity.this.binding. A new view,
        // adapter and dialog are made on every open, and no entry is pre-checked here.
        JChooseLanguageDialogBinding binding = JChooseLanguageDialogBinding.inflate(getLayoutInflater());
        binding.languageRv.setLayoutManager(new GridLayoutManager(this, 3));
        ConditionDictAdapter adapter = new ConditionDictAdapter(1);
        if (languageList != null) {
            adapter.addData(languageList);
        }
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setCheckedIndex(position);
            // The adapter is filled from languageList, so the checked index reads straight back
            // into that list.
            binding.currentChoose.setText(languageList.get(adapter.getCheckedIndex()).getName());
        });
        binding.languageRv.setAdapter(adapter);
        binding.languageRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10.0F), false));

        // mChooseLanguageDialog is assigned below, but these handlers only run on taps after
        // show() has returned and the field is set.
        binding.cancel.setOnClickListener(v -> mChooseLanguageDialog.dismiss());
        binding.confirm.setOnClickListener(v -> {
            if (adapter.getCheckedIndex() == -1) {
                showToast(R.string.please_choose_language);
                return;
            }
            mChooseLanguageDialog.dismiss();

            // A new language invalidates the old level: it is nulled, its label cleared and the
            // level choices replaced. Even picking the same language again clears the level, so
            // save then asks for one again.
            languageType = languageList.get(adapter.getCheckedIndex());
            languageLevel = null;
            languageLevelList = languageType.getList();
            RForeignLanguageActivity.this.binding.language.setText(languageType.getName());
            RForeignLanguageActivity.this.binding.languageLevel.setText(null);
        });

        mChooseLanguageDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(binding.getRoot())
                .fromBottom(true)
                .show();
    }
}
