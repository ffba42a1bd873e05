/*
 * Shows the dictionary entries for a given code in a three-column grid and returns the user's
 * pick, in single-select (mode 1) or multi-select (mode 2). A caller starts it through one of the
 * goIntent overloads, passing the current selection. The screen loads the entries through the
 * presenter, marks the passed selection among them, and on save returns the selection under
 * EXTRA_CHOOSE_DICT with RESULT_OK.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RCompanyChooseDictInfoActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ConditionDictAdapter;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.RCompanyChooseDictInfoView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RCompanyChooseDictInfoPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择字典条件
 */
public class RCompanyChooseDictInfoActivity extends BaseActivity<RCompanyChooseDictInfoActivityBinding, RCompanyChooseDictInfoPresenter> implements RCompanyChooseDictInfoView {

    /**
     * 传入及返回的选中项
     */
    public static final String EXTRA_CHOOSE_DICT = "extra_choose_dict";

    /**
     * Keys for the extras written by goIntent and read in getIntentData.
     */
    private static final String EXTRA_MODE = "extra_mode";

    private static final String EXTRA_DICT_CODE = "extra_dict_code";

    private static final String EXTRA_TITLE = "extra_title";

    /**
     * 单选用
     */
    private SystemDict systemDict;

    /**
     * In mode 2, holds the selection passed in; it is used only to pre-check the loaded entries.
     */
    private final List<SystemDict> chooseList = new ArrayList<>();

    private ConditionDictAdapter dictAdapter;

    /**
     * 标题
     */
    private String title;

    /**
     * 条件字典条件CODE
     */
    private String dictCode;

    /**
     * 页面模式
     */
    private int mode = 2;

    /**
     * Single-select overload. getIntentData casts the extra according to the mode, so a caller
     * should pair this overload with mode 1 and the list overload with mode 2.
     */
    public static void goIntent(Activity activity, String title, String code, int mode, SystemDict systemDict, int requestCode) {
        Intent intent = new Intent(activity, RCompanyChooseDictInfoActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DICT_CODE, code);
        intent.putExtra(EXTRA_MODE, mode);
        // 单选用
        intent.putExtra(EXTRA_CHOOSE_DICT, systemDict);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Multi-select overload. The list is cast to Serializable, so the List implementation passed
     * in must be serializable.
     */
    public static void goIntent(Activity activity, String title, String code, int mode, List<SystemDict> chooseList, int requestCode) {
        Intent intent = new Intent(activity, RCompanyChooseDictInfoActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DICT_CODE, code);
        intent.putExtra(EXTRA_MODE, mode);
        // 多选用
        intent.putExtra(EXTRA_CHOOSE_DICT, (Serializable) chooseList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        dictCode = getIntent().getStringExtra(EXTRA_DICT_CODE);
        mode = getIntent().getIntExtra(EXTRA_MODE, mode);

        // 多选模式是传的list
        if (mode == 1) {
            systemDict = (SystemDict) getIntent().getSerializableExtra(EXTRA_CHOOSE_DICT);
        } else if (mode == 2) {
            List<SystemDict> dictList = (List<SystemDict>) getIntent().getSerializableExtra(EXTRA_CHOOSE_DICT);
            if (dictList != null) {
                chooseList.addAll(dictList);
            }
        }
        // Without a title or dictionary code there is nothing to load, so the screen closes and
        // returns false instead of the base result.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(dictCode)) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.conditionRv.setLayoutManager(new GridLayoutManager(this, 3));
        dictAdapter = new ConditionDictAdapter(mode);
        // In both modes a click goes to the adapter's setCheckedIndex, and the adapter was built
        // with the mode it needs.
        dictAdapter.setOnItemClickListener((adapter, view, position) -> dictAdapter.setCheckedIndex(position));
        binding.conditionRv.setAdapter(dictAdapter);
        binding.conditionRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10), false));
        binding.save.setOnClickListener(view -> {
            if (mode == 1) {
                // A checked index of -1 means nothing is selected yet.
                if (dictAdapter.getCheckedIndex() == -1) {
                    showToast(R.string.please_choose);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CHOOSE_DICT, dictAdapter.getItem(dictAdapter.getCheckedIndex()));
                setResult(RESULT_OK, intent);
                finish();
            } else if (mode == 2) {
                if (dictAdapter.getChecked().size() == 0) {
                    showToast(R.string.please_choose);
                    return;
                }
                Intent intent = new Intent();
                // In mode 2 the adapter's checked list is returned as a whole.
                intent.putExtra(EXTRA_CHOOSE_DICT, (Serializable) dictAdapter.getChecked());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(title)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RCompanyChooseDictInfoPresenter getPresenter() {
        return new RCompanyChooseDictInfoPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectSystemDict(dictCode);
    }

    /**
     * Replaces the adapter's data with the loaded entries and matches them by id against the
     * passed selection. In mode 1 it records the index of the matching entry (the last one if
     * several match). In mode 2 it sets the checked flag on every matching entry before adding.
     * For example, a selection with ids {3, 7} against loaded ids [1, 3, 5, 7] checks positions 1
     * and 3.
     */
    @Override
    public void onGetSystemDictSuccess(List<SystemDict> data) {
        dictAdapter.getData().clear();
        int checkedIndex = -1;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // 单选
                if (mode == 1 && systemDict != null) {
                    if (data.get(i).getId() == systemDict.getId()) {
                        checkedIndex = i;
                    }
                } else if (mode == 2 && chooseList != null) {
                    for (int j = 0; j < chooseList.size(); j++) {
                        if (data.get(i).getId() == chooseList.get(j).getId()) {
                            if (!data.get(i).isChecked()) {
                                data.get(i).setChecked(true);
                            }
                        }
                    }
                }
            }
            dictAdapter.addData(data);
        }

        // The single-select index is applied only after the data is in the adapter. It stays -1
        // when no loaded id matches.
        if (mode == 1) {
            if (systemDict != null) {
                dictAdapter.setCheckedIndex(checkedIndex);
            }
        } else if (mode == 2) {
            if (chooseList != null) {
                // Redraws the grid so that the checked flags set above are shown.
                dictAdapter.notifyDataSetChanged();
            }
        }
    }

}
