/*
 * Lets a job seeker edit, add, delete and reorder a list of greetings and then save them.
 * Greetings load through the presenter into a draggable adapter whose footer adds blank entries;
 * deleting goes through a confirm dialog and the presenter unless the item's id is 0. Saving takes
 * two steps: the click handler rejects any item with empty content, checkedWord sends all texts to
 * the presenter, and only a null result in onCheckedWordSuccess lets saveGreetings send every item
 * with an order number taken from its list position.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.Greeting;
import com.fensavo.app.freemen.databinding.JGreetingsActivityBinding;
import com.fensavo.app.freemen.internet.params.GreetingParam;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJGreetingsView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.GreetingsAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JGreetingsPresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 问候语设置
 */
public class JGreetingsActivity extends BaseActivity<JGreetingsActivityBinding, JGreetingsPresenter> implements IJGreetingsView {

    private GreetingsAdapter greetingsAdapter;

    @Override
    protected void initView() {
        binding.greetingsRv.setLayoutManager(new LinearLayoutManager(this));

        View footerView = LayoutInflater.from(this).inflate(R.layout.j_greetings_footer_view, binding.greetingsRv, false);
        // The footer is inflated against the RecyclerView without attaching it, so the adapter can
        // add it as its footer; its add button shares the screen's click listener.
        footerView.findViewById(R.id.addGreeting).setOnClickListener(onClick);

        greetingsAdapter = new GreetingsAdapter();
        //注册item子布局的点击事件
        greetingsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                //删除item
                if (greetingsAdapter.getItem(position).getId() == 0) {
                    greetingsAdapter.remove(position);
                    return;
                }
                OperateConfirmDialog.build(this, getString(R.string.confirm_delete_this_common_words), confirmed -> {
                    if (confirmed) {
                        // The position captured when the delete icon was tapped is passed on, so
                        // onDeleteGreetingSuccess removes that row once the server confirms.
                        mPresenter.deleteGreeting(greetingsAdapter.getItem(position).getId(), position);
                    }
                });
            }
        });

        //设置拖拽排列
        greetingsAdapter.getDraggableModule().setDragEnabled(true);
        // The drag listener does nothing itself; the list order left after dragging is what
        // saveGreetings turns into orderNum.
        greetingsAdapter.getDraggableModule().setOnItemDragListener(listener);

        greetingsAdapter.addFooterView(footerView);
        binding.greetingsRv.setAdapter(greetingsAdapter);
        binding.save.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.greetings).showBottomShadow(0).builder();
    }

    @Override
    protected JGreetingsPresenter getPresenter() {
        return new JGreetingsPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectGreetings();
    }

    @Override
    public void onGetGreetingsSuccess(List<Greeting> result) {
        //先清空Adapter中原有数据
        greetingsAdapter.getData().clear();
        // A null result leaves the list empty after the clear instead of keeping the old items.
        if (result != null) {
            greetingsAdapter.addData(result);
        }
        greetingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedWordSuccess(Integer result) {
        // Any non-null result stops the save with a toast; only a null result continues to
        // saveGreetings.
        if (result != null) {
            //含有敏感词
            dismiss();
            showToast(R.string.greetings_exist_violation_word);
        } else {
            //保存问候语
            saveGreetings();
        }
    }

    @Override
    public void onDeleteGreetingSuccess(int position) {
        showToast(R.string.delete_success);
        // The row leaves the list only after the server reports the delete succeeded.
        greetingsAdapter.removeAt(position);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.addGreeting:
                    greetingsAdapter.addData(new Greeting());
                    break;
                case R.id.save:
                    // An empty list saves nothing; otherwise a single item with empty content
                    // blocks the whole save with one toast before any request.
                    if (greetingsAdapter.getData().size() == 0) {
                        return;
                    }
                    boolean isEmpty = false;
                    for (int i = 0; i < greetingsAdapter.getData().size(); i++) {
                        if (StringUtils.isNoChars(greetingsAdapter.getData().get(i).getContent())) {
                            isEmpty = true;
                            break;
                        }
                    }
                    if (isEmpty) {
                        showToast(R.string.please_enter_greeting_content);
                        return;
                    }
                    //检测是否含有敏感词
                    checkedWord();
                    break;
            }
        }
    };

    private void checkedWord() {
        List<String> list = new ArrayList<>();
        // Collects every item's content in list order for a single check call.
        for (int i = 0; i < greetingsAdapter.getData().size(); i++) {
            list.add(greetingsAdapter.getItem(i).getContent());
        }
        mPresenter.checkedWord(list);
    }

    private void saveGreetings() {
        List<GreetingParam> list = new ArrayList<>();
        for (int i = 0; i < greetingsAdapter.getData().size(); i++) {
            GreetingParam param = new GreetingParam();
            param.setUserId(UserUtils.getInstance().getUserId());
            param.setId(greetingsAdapter.getItem(i).getId());
            param.setContent(greetingsAdapter.getItem(i).getContent());
            // Order numbers count down from the list size, so the top item gets the highest: with
            // three items, positions 0, 1 and 2 get 3, 2 and 1.
            param.setOrderNum(greetingsAdapter.getData().size() - i);
            list.add(param);
        }
        mPresenter.saveGreetings(list);
    }

    /*----------------------------------------RecyclerView拖拽-------------------------------------*/
    private final OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        }
    };
    /*----------------------------------------------------------------------------------------------*/
}
