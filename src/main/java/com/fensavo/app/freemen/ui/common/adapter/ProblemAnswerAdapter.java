/*
 * Shows one question-and-answer pair per row, prefixing the question with Q and the answer with A
 * using full-width colons, with the list supplied later through BaseQuickAdapter.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JAnswer;

public class ProblemAnswerAdapter extends BaseQuickAdapter<JAnswer, BaseViewHolder> {

    public ProblemAnswerAdapter() {
        super(R.layout.c_common_problem_answer_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, JAnswer item) {
        holder.setText(R.id.name, "Q：" + item.getQuestionName());
        holder.setText(R.id.answer, "A：" + item.getAnswerWord());
    }
}
