/*
 * Lets the user edit a list of greetings: load them, add blank rows, delete rows, reorder them by
 * dragging, and save. loadData asks the presenter for the stored list, and onGetGreetingsSuccess
 * replaces the adapter's data with it. Saving takes two steps. The save click first rejects blank
 * entries, then sends all contents to checkedWord. The presenter's onCheckedWordSuccess then
 * either reports a flagged word or calls saveGreetings, which sends the rows in their on-screen
 * order. The adapter's data list is the only state, and it is shared by every step.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.Greeting;
import com.fensavo.app.freemen.databinding.RGreetingsActivityBinding;
import com.fensavo.app.freemen.internet.params.GreetingParam;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRGreetingsView;
import com.fensavo.app.freemen.ui.recruiter.adapter.GreetingsAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RGreetingsPresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class RGreetingsActivity extends BaseActivity<RGreetingsActivityBinding, RGreetingsPresenter> implements IRGreetingsView {

    private GreetingsAdapter greetingsAdapter;

    @Override
    protected void initView() {
        binding.greetingsRv.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView with attach set to false, so addFooterView can attach
        // it later. Its add button uses the shared onClick.
        View view = LayoutInflater.from(this).inflate(R.layout.j_greetings_footer_view,binding.greetingsRv,false);
        view.findViewById(R.id.addGreeting).setOnClickListener(onClick);
        greetingsAdapter = new GreetingsAdapter();
        greetingsAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.delete) {
                // A row whose id is 0 is removed from the list at once. Any other row asks for
                // confirmation and is deleted through the presenter.
                if (greetingsAdapter.getItem(position).getId() == 0) {
                    greetingsAdapter.remove(position);
                } else {
                    OperateConfirmDialog.build(this, getString(R.string.confirm_delete_this_common_words), aBoolean -> {
                        if (aBoolean) {
                            // Passes the position captured at click time back through the
                            // presenter, so onDeleteGreetingSuccess removes that same row.
                            mPresenter.deleteGreeting(greetingsAdapter.getItem(position).getId(),position);
                        }
                    });
                }
            }
        });
        // Dragging reorders the adapter's list itself, and saveGreetings turns that order into
        // orderNum.
        greetingsAdapter.getDraggableModule().setDragEnabled(true);
        greetingsAdapter.getDraggableModule().setOnItemDragListener(listener);
        greetingsAdapter.addFooterView(view);
        binding.greetingsRv.setAdapter(greetingsAdapter);
        binding.save.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.greetings)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RGreetingsPresenter getPresenter() {
        return new RGreetingsPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectGreetings();
    }

    @Override
    public void onGetGreetingsSuccess(List<Greeting> greetings) {
        // Clears before adding, so the list is replaced rather than appended to. A null result
        // leaves the list empty.
        greetingsAdapter.getData().clear();
        if (greetings != null) {
            greetingsAdapter.addData(greetings);
        }
        greetingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedWordSuccess(Integer violationNumber) {
        // A non-null count means at least one flagged word, so the save stops with a toast. Null
        // lets the save go ahead.
        if (violationNumber != null) {
            dismiss();
            showToast(R.string.greetings_exist_violation_word);
        } else {
            saveGreetings();
        }
    }

    @Override
    public void onDeleteGreetingSuccess(int position) {
        showToast(R.string.delete_success);
        greetingsAdapter.removeAt(position);
    }

    private void checkedWord() {
        List<String> checkedWords = new ArrayList<>();
        // Collects every row's content in display order for the word check.
        for (int i=0;i<greetingsAdapter.getData().size();i++) {
            checkedWords.add(greetingsAdapter.getItem(i).getContent());
        }
        mPresenter.checkedWord(checkedWords);
    }

    private void saveGreetings() {
        List<GreetingParam> greetings = new ArrayList<>();
        for (int i=0;i<greetingsAdapter.getData().size();i++) {
            GreetingParam greeting = new GreetingParam();
            // Each entry carries the current user id and the row's id, so rows with id 0 are sent
            // that way.
            greeting.setUserId(UserUtils.getInstance().getUserId());
            greeting.setId(greetingsAdapter.getItem(i).getId());
            greeting.setContent(greetingsAdapter.getItem(i).getContent());
            // Numbers rows in descending order from the top. With three rows, the top gets 3, the
            // next 2 and the last 1.
            greeting.setOrderNum(greetingsAdapter.getData().size() - i);
            greetings.add(greeting);
        }
        mPresenter.saveGreetings(greetings);
    }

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

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.addGreeting:
                    greetingsAdapter.addData(new Greeting());
                    break;
                case R.id.save:
                    // An empty list makes save do nothing, with no toast.
                    if (greetingsAdapter.getData().size() == 0) {
                        return;
                    }
                    boolean isEmpty = false;
                    // Stops at the first row with blank content. A single blank row blocks the
                    // whole save.
                    for (int i=0;i<greetingsAdapter.getData().size();i++) {
                        if (StringUtils.isNoChars(greetingsAdapter.getData().get(i).getContent())) {
                            isEmpty = true;
                            break;
                        }
                    }
                    if (isEmpty) {
                        showToast(R.string.please_enter_greeting_content);
                        return;
                    }
                    // Nothing is saved here; saving continues in onCheckedWordSuccess once the
                    // word check returns.
                    checkedWord();
                    break;
            }
        }
    };
}
