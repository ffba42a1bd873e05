/*
 * Lists common questions, each row holding a nested RecyclerView of answers that is shown or
 * hidden according to the item's expand flag. The custom ViewHolder builds the inner list, its
 * adapter and its spacing once per inflated row. convert then refills that list for whichever
 * JProblem the recycled row now shows.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JProblem;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

/**
 * 常见问题列表适配器
 */

public class CommonProblemAdapter extends BaseQuickAdapter<JProblem, CommonProblemAdapter.ViewHolder> {
    public CommonProblemAdapter() {
        super(R.layout.c_common_problem_item_view);
    }

    @Override
    protected void convert(CommonProblemAdapter.ViewHolder holder, JProblem item) {
        holder.setText(R.id.problem, item.getName());
        // Rows are recycled, so the inner data is cleared first. A null answer list therefore
        // leaves the inner list empty instead of showing the previous question's answers.
        holder.answerAdapter.getData().clear();
        if (item.getList() != null) {
            holder.answerAdapter.addData(item.getList());
        }
        holder.answerAdapter.notifyDataSetChanged();
        // Expanded rows show the answers with the down arrow, and collapsed rows hide them with
        // the right arrow. A change to isExpand takes effect only once the row is rebound.
        if (item.isExpand()){
            holder.setImageResource(R.id.directIcon,R.mipmap.ic_to_bottom);
            holder.setGone(R.id.answerRv,false);
        }else {
            holder.setImageResource(R.id.directIcon,R.mipmap.ic_to_right);
            holder.setGone(R.id.answerRv,true);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        ProblemAnswerAdapter answerAdapter;
        RecyclerView answerRv;

        public ViewHolder(View view) {
            super(view);
            answerRv = getView(R.id.answerRv);
            answerRv.setLayoutManager(new LinearLayoutManager(getContext()));
            answerAdapter = new ProblemAnswerAdapter();
            answerRv.setAdapter(answerAdapter);
            answerRv.addItemDecoration(new SpacesItemDecoration.Builder(getContext())
                    .mode(0)
                    .color(Color.TRANSPARENT)
                    .thickness(DisplayUtils.dp2px(10.0F))
                    .firstLineVisible(false)
                    .lastLineVisible(true)
                    .create());
        }
    }


}
