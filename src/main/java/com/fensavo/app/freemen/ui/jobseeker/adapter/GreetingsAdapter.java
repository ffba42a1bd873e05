/*
 * Keeps an editable, drag-reorderable list of Greeting texts in which each row's EditText writes
 * what is typed back into its Greeting. The delete view is registered for child clicks so the host
 * can remove rows.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.Greeting;

public class GreetingsAdapter extends BaseQuickAdapter<Greeting,BaseViewHolder> implements DraggableModule {
    public GreetingsAdapter() {
        super(R.layout.j_greetings_item_view);
        addChildClickViewIds(R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, Greeting greetings) {
        EditText contentEt = helper.getView(R.id.content);
        // a recycled view still carries the watcher of its previous item
        TextWatcher oldWatcher = (TextWatcher) contentEt.getTag(R.id.content);
        if (oldWatcher != null) {
            contentEt.removeTextChangedListener(oldWatcher);
        }
        // The old watcher must be detached first, because setText fires afterTextChanged and would
        // otherwise write this item's text into the previous item.
        contentEt.setText(greetings.getContent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Finds this row's Greeting through its current index and stores the trimmed text,
                // so surrounding spaces never reach the model though the field still shows them.
                getData().get(getItemPosition(greetings)).setContent(contentEt.getText().toString().trim());
            }
        };
        contentEt.addTextChangedListener(watcher);
        contentEt.setTag(R.id.content, watcher);
    }
}
