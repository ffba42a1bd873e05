/*
 * Lets the user check up to eight job labels in a three-level SystemDict tree shown in three
 * RecyclerViews, and returns them to the caller as an activity result. The presenter loads the
 * tree for the requested type, and onGetPostLabelSuccess pre-checks labels the caller passed in
 * and fills the columns. Clicks then move each column's selected index and set checked flags on
 * the SystemDict objects inside firstData, which hold the checked state. secondData and thirdData
 * only mirror the children of the selected rows and are refilled on each selection. getCheckLabel
 * rescans the whole tree both for the cap and for the result.
 */
package com.fensavo.app.freemen.ui.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.PostLabelActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.iview.JPostLabelView;
import com.fensavo.app.freemen.ui.common.adapter.FirstPostLabelAdapter;
import com.fensavo.app.freemen.ui.common.adapter.SecondPostLabelAdapter;
import com.fensavo.app.freemen.ui.common.adapter.ThirdPostLabelAdapter;
import com.fensavo.app.freemen.ui.common.dialog.AddCustomLabelDialog;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.common.presenter.PostLabelPresenter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布岗位标签
 */

public class PostLabelActivity extends BaseActivity<PostLabelActivityBinding, PostLabelPresenter> implements JPostLabelView {

    /**
     * This cap counts checked entries at levels two and three across the whole tree, not per
     * group.
     */
    private static final int MAX_CHOOSE = 8;
    /**
     * These keys serve both as launch extras and as result extras, so the caller reads the chosen
     * list and type back under the same keys.
     */
    public static final String EXTRA_CHOOSED_LABEL = "extra_choosed_label";
    public static final String EXTRA_CHOOSED_ABOUT = "extra_choosed_about";

    private FirstPostLabelAdapter mFirstLabelAdapter;
    private SecondPostLabelAdapter mSecondLabelAdapter;
    private ThirdPostLabelAdapter mThirdLabelAdapter;

    private int isItAbout;//标签类型，99代表全部
    /**
     * Level-one rows; each row's getList() holds level two, and each level-two row's getList()
     * holds level three.
     */
    private List<SystemDict> firstData;
    /**
     * These are the children of the selected level-one row, as thirdData are those of the selected
     * level-two row; both are cleared and refilled on every selection.
     */
    private List<SystemDict> secondData;
    private List<SystemDict> thirdData;
    /**
     * Labels chosen earlier, passed in by the caller; only their ids are used, to pre-check
     * matching entries and to pick the initially selected rows. It is null when the extra is
     * absent.
     */
    private List<SystemDict> labelList;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable list such as
     * ArrayList or the cast throws; the result arrives in the caller's onActivityResult under the
     * given request code.
     */
    public static void goIntent(Activity context, List<SystemDict> label, int isItAbout, int REQUEST_CODE_CHOOSE_JOB_LABEL) {
        Intent intent = new Intent(context, PostLabelActivity.class);
        intent.putExtra(EXTRA_CHOOSED_LABEL, (Serializable) label);
        intent.putExtra(EXTRA_CHOOSED_ABOUT, isItAbout);
        context.startActivityForResult(intent, REQUEST_CODE_CHOOSE_JOB_LABEL);
    }

    @Override
    protected boolean getIntentData() {
        labelList = (List<SystemDict>) getIntent().getSerializableExtra(EXTRA_CHOOSED_LABEL);
        // A missing extra gives type 0, which loadData sends to selectPostLabel like any other
        // value but 99.
        isItAbout = getIntent().getIntExtra(EXTRA_CHOOSED_ABOUT, 0);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.firstFloorRv.setLayoutManager(new LinearLayoutManager(this));
        firstData = new ArrayList<>();
        mFirstLabelAdapter = new FirstPostLabelAdapter(firstData);
        // This listener uses secondData, thirdData and the other adapters, which are only assigned
        // further down in initView; that works because it runs on a click, after initView has
        // finished.
        mFirstLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            mFirstLabelAdapter.setCheckedIndex(position);
            secondData.clear();
            thirdData.clear();
            // The second index is reset to -1 first, so a level-one row without children leaves no
            // level-two row selected and the footer's add button does nothing.
            mSecondLabelAdapter.setCheckedIndex(-1);
            mThirdLabelAdapter.notifyDataSetChanged();

            if (firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList() != null
                    && firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().size() > 0) {
                secondData.addAll(firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList());
                // When children exist, the first level-two row is selected and its own children,
                // if any, fill the third column.
                mSecondLabelAdapter.setCheckedIndex(0);
                if (firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).getList() != null
                        && firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).getList().size() > 0) {
                    thirdData.addAll(firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).getList());
                }
            }
            mSecondLabelAdapter.notifyDataSetChanged();
            mThirdLabelAdapter.notifyDataSetChanged();

        });
        binding.firstFloorRv.setAdapter(mFirstLabelAdapter);

        binding.secondFloorRv.setLayoutManager(new LinearLayoutManager(this));
        secondData = new ArrayList<>();
        mSecondLabelAdapter = new SecondPostLabelAdapter(secondData);
        mSecondLabelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.labelName:
                    mSecondLabelAdapter.setCheckedIndex(position);
                    thirdData.clear();
                    mThirdLabelAdapter.notifyDataSetChanged();
                    // A level-two row with children only opens them; a row without children is
                    // itself a label that can be checked.
                    if (firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(position).getList() != null
                            && firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(position).getList().size() > 0) {
                        thirdData.addAll(firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(position).getList());
                    } else {
                        // Once 8 are checked, only an already checked row passes; e.g. with 8
                        // checked, tapping an unchecked leaf shows the toast and returns, leaving
                        // the third column cleared.
                        if (getCheckLabel().size() >= MAX_CHOOSE && !secondData.get(position).isChecked()) {
                            showToast(getString(R.string.post_label_max_choose_tip, String.valueOf(MAX_CHOOSE)));
                            return;
                        }
                        // Tapping only ever sets checked to true; unchecking happens through the
                        // delete child view.
                        firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(position).setChecked(true);
                        secondData.get(position).setChecked(true);
                    }
                    mSecondLabelAdapter.notifyDataSetChanged();
                    mThirdLabelAdapter.notifyDataSetChanged();

                    break;
                case R.id.delete:
                    // Deleting a level-two row also unchecks every level-three label under it in
                    // the tree.
                    firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(position).setChecked(false);
                    secondData.get(position).setChecked(false);
                    mSecondLabelAdapter.notifyDataSetChanged();
                    if (firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(position).getList() != null) {
                        for (int i = 0; i < firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(position).getList().size(); i++) {
                            firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(position).getList().get(i).setChecked(false);
                        }
                    }
                    // When the deleted row is the selected one, the visible third-column items are
                    // also unchecked before the refresh.
                    if (position == mSecondLabelAdapter.getCheckedIndex()) {
                        for (int j = 0; j < thirdData.size(); j++) {
                            thirdData.get(j).setChecked(false);
                        }
                    }

                    mThirdLabelAdapter.notifyDataSetChanged();

                    break;
            }
        });

        binding.secondFloorRv.setAdapter(mSecondLabelAdapter);

        binding.thirdFloorRv.setLayoutManager(new LinearLayoutManager(this));
        thirdData = new ArrayList<>();
        mThirdLabelAdapter = new ThirdPostLabelAdapter(thirdData);
        mThirdLabelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.labelName:
                    // Level three follows the same cap rule as level two: an unchecked label is
                    // refused once 8 are checked.
                    if (getCheckLabel().size() >= MAX_CHOOSE && !thirdData.get(position).isChecked()) {
                        showToast(getString(R.string.post_label_max_choose_tip, String.valueOf(MAX_CHOOSE)));
                        return;
                    }
                    firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).getList().get(position).setChecked(true);
                    thirdData.get(position).setChecked(true);
                    mThirdLabelAdapter.notifyDataSetChanged();

                    // The parent level-two row is also checked, and then counts as one more label,
                    // only while the total stays below the cap; e.g. with the parent unchecked and
                    // 3 checked, tapping a child gives 4, and since 4 < 8 the parent is checked
                    // for 5; with 7 checked the child makes 8 and the parent stays unchecked.
                    if (getCheckLabel().size() < MAX_CHOOSE) {
                        firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).setChecked(true);
                        secondData.get(mSecondLabelAdapter.getCheckedIndex()).setChecked(true);
                        mSecondLabelAdapter.notifyDataSetChanged();
                    }

                    break;
                case R.id.delete:
                    // Only the level-three label is unchecked; its level-two parent keeps its
                    // checked flag.
                    firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).getList().get(position).setChecked(false);
                    thirdData.get(position).setChecked(false);
                    mThirdLabelAdapter.notifyDataSetChanged();

                    break;
            }
        });
        View footerView = LayoutInflater.from(this).inflate(R.layout.j_post_label_footer_item_view, binding.thirdFloorRv, false);
        footerView.findViewById(R.id.labelName).setOnClickListener(v -> {
            // The add-label dialog opens only for a valid selected level-two row, because
            // addCustomLabel uses that row's id as parent; after tapping a level-one row with no
            // children the index is -1 and taps do nothing.
            if (mSecondLabelAdapter.getCheckedIndex() >= 0 && mSecondLabelAdapter.getCheckedIndex() < secondData.size()) {
                AddCustomLabelDialog.build(this, this::addCustomLabel);
            }
        });
        mThirdLabelAdapter.addFooterView(footerView);
        binding.thirdFloorRv.setAdapter(mThirdLabelAdapter);

        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View paramView) {
                // At least one checked label is required; the result holds a fresh list from
                // getCheckLabel plus the type that was passed in.
                if (getCheckLabel().size() == 0) {
                    showToast(R.string.please_choose_job_label);
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(EXTRA_CHOOSED_LABEL, (Serializable) getCheckLabel());
                intent.putExtra(EXTRA_CHOOSED_ABOUT, isItAbout);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("岗位标签")
                .showBottomShadow(0)
                //创建
                .builder();

    }

    @Override
    protected PostLabelPresenter getPresenter() {
        // Supplies the presenter that loadData and addCustomLabel call.
        return new PostLabelPresenter(this);
    }

    @Override
    protected void loadData() {
        Log.e("Freemen.test ----- postLabel.loadData, type = ", "" + isItAbout);
        // A value of 99 requests every label type; any other value requests only that type.
        if (isItAbout == 99) {
            mPresenter.selectAllPostLabel();
        } else {
            mPresenter.selectPostLabel(isItAbout);
        }
    }

    /**
     * This JPostLabelView callback receives the label tree; previously chosen labels are checked
     * before the columns are filled.
     */
    @Override
    public void onGetPostLabelSuccess(List<SystemDict> data) {
        firstData.clear();
        secondData.clear();
        thirdData.clear();
        // firstData now refers to the list returned by setSecondDefaultChecked, which is data
        // itself, not the list the first adapter was built with; the items reach the adapter
        // through addData.
        firstData = setSecondDefaultChecked(data);
        if (firstData != null) {
            mFirstLabelAdapter.addData(firstData);
            mFirstLabelAdapter.notifyDataSetChanged();

            // e.g. if the first chosen label found sits under level-one row 2, row 2 is selected,
            // and with no match row 0 is.
            if (firstData.size() > 0) {
                mFirstLabelAdapter.setCheckedIndex(getFirstDefaultCheckedIndex());//默认选中含已选标签的项，否则第一项
                if (firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList() != null
                        && firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().size() > 0) {
                    secondData.addAll(firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList());
                    mSecondLabelAdapter.setCheckedIndex(getSecondDefaultCheckedIndex());//默认选中含已选标签的项，否则第一项
                    if (firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).getList() != null
                            && firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).getList().size() > 0) {
                        thirdData.addAll(firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).getList());
                    }
                }
                mSecondLabelAdapter.notifyDataSetChanged();
                mThirdLabelAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onAddLabelSuccess(SystemDict labelAddResponse) {
        // A response with status 2 is not added to the tree; only the one-button dialog with the
        // post_label_under_verify text is shown.
        if (labelAddResponse.getStatus() == 2) {
            SingleButtonConfirmDialog.build(this, getString(R.string.post_label_under_verify), getString(R.string.confirm), true, null);
            return;
        }

        // A level-two row that had no children gets an empty list so the new label can be
        // appended.
        if (firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).getList() == null) {
            firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).setList(new ArrayList<SystemDict>());
        }
        // The parent row is unchecked before counting, so it no longer takes a place; e.g. with
        // the parent checked and 8 in total, unchecking gives 7, the new label is checked, and the
        // total is 8 again. With 8 other labels checked, the new one is added unchecked.
        firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).setChecked(false);
        mSecondLabelAdapter.notifyDataSetChanged();
        labelAddResponse.setChecked(getCheckLabel().size() >= MAX_CHOOSE ? false : true);
        firstData.get(mFirstLabelAdapter.getCheckedIndex()).getList().get(mSecondLabelAdapter.getCheckedIndex()).getList().add(labelAddResponse);

        // The label goes both into the tree and into the third column, which shows the children of
        // the same selected row.
        thirdData.add(labelAddResponse);
        mThirdLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the selected level-two row's id as "pid" and the typed text as "name"; it relies on
     * the footer check that a valid row is selected.
     */
    private void addCustomLabel(String content) {
        Map<String, String> params = new HashMap<>();
        SecondPostLabelAdapter secondPostLabelAdapter = mSecondLabelAdapter;
        params.put("pid", String.valueOf(secondPostLabelAdapter.getItem(secondPostLabelAdapter.getCheckedIndex()).getId()));
        params.put("name", content);
        mPresenter.addCustomLabel(params);
    }

    /**
     * 获取已选标签
     */
    private List<SystemDict> getCheckLabel() {
        // Walks every level-one group, not only the shown one; each checked level-two row is added
        // before its checked children, and level-one rows are never collected. With firstData null
        // the list is empty.
        List<SystemDict> checkedLabel = new ArrayList<>();
        if (firstData != null) {
            for (int i = 0; i < firstData.size(); i++) {
                for (int j = 0; firstData.get(i).getList() != null && j < firstData.get(i).getList().size(); j++) {
                    if (firstData.get(i).getList().get(j).isChecked()) {
                        checkedLabel.add(firstData.get(i).getList().get(j));
                    }
                    if (firstData.get(i).getList().get(j).getList() != null) {
                        for (int k = 0; k < firstData.get(i).getList().get(j).getList().size(); k++) {
                            if (firstData.get(i).getList().get(j).getList().get(k).isChecked()) {
                                checkedLabel.add(firstData.get(i).getList().get(j).getList().get(k));
                            }
                        }
                    }
                }
            }
        }

        return checkedLabel;
    }

    /**
     * Checks every level-two and level-three entry whose id equals an id in labelList, and returns
     * the same list it was given; level-one entries are never compared, and without labelList
     * nothing changes. Level two compares with TextUtils.equals, which accepts null ids, while
     * level three calls equals on the tree entry's id.
     */
    public List<SystemDict> setSecondDefaultChecked(List<SystemDict> data) {

        if (labelList != null && labelList.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; data.get(i).getList() != null && j < data.get(i).getList().size(); j++) {
                    for (int jj = 0; jj < labelList.size(); jj++) {//default 二级标签
                        if (TextUtils.equals(data.get(i).getList().get(j).getId(), labelList.get(jj).getId())) { //第一个list是最外层的二级，所以要取get(j).
                            if (!data.get(i).getList().get(j).isChecked()) {
                                data.get(i).getList().get(j).setChecked(true);
                            }
                        }
                    }
                    for (int jjj = 0; data.get(i).getList().get(j).getList() != null && jjj < data.get(i).getList().get(j).getList().size(); jjj++) {//default 三级标签
                        for (int jjjj = 0; jjjj < labelList.size(); jjjj++) {
                            if (data.get(i).getList().get(j).getList().get(jjj).getId()
                                    .equals(labelList.get(jjjj).getId())) {
                                if (!data.get(i).getList().get(j).getList().get(jjj).isChecked()) {
                                    data.get(i).getList().get(j).getList().get(jjj).setChecked(true);
                                }
                            }
                        }
                    }
                }
            }
            return data;
        } else {
            return data;
        }
    }

    /**
     * Returns the first level-one row that has any level-two or level-three id present in
     * labelList, else 0; e.g. a chosen label found only under row 2 gives 2.
     */
    private int getFirstDefaultCheckedIndex() {

        if (labelList != null && labelList.size() != 0) {
            for (int i = 0; i < firstData.size(); i++) {
                for (int j = 0; firstData.get(i).getList() != null && j < firstData.get(i).getList().size(); j++) {
                    for (int jj = 0; jj < labelList.size(); jj++) {//default 二级标签
                        if (firstData.get(i).getList().get(j).getId()
                                .equals(labelList.get(jj).getId())) {
                            return i;
                        }
                    }
                    for (int jjj = 0; firstData.get(i).getList().get(j).getList() != null && jjj < firstData.get(i).getList().get(j).getList().size(); jjj++) {//default 三级标签
                        for (int jjjj = 0; jjjj < labelList.size(); jjjj++) {
                            if (firstData.get(i).getList().get(j).getList().get(jjj).getId()
                                    .equals(labelList.get(jjjj).getId())) {
                                return i;
                            }
                        }
                    }
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Scans secondData, the children of the selected level-one row, and returns the first row that
     * has a level-three child whose id is in labelList, else 0; a chosen level-two leaf is not
     * itself compared, so it leaves the index at 0.
     */
    private int getSecondDefaultCheckedIndex() {

        if (labelList != null && labelList.size() != 0) {
            for (int i = 0; i < secondData.size(); i++) {
                for (int j = 0; secondData.get(i).getList() != null && j < secondData.get(i).getList().size(); j++) {
                    for (int jj = 0; jj < labelList.size(); jj++) {//default 三级标签
                        if (secondData.get(i).getList().get(j).getId()
                                .equals(labelList.get(jj).getId())) {
                            return i;
                        }
                    }
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

}
