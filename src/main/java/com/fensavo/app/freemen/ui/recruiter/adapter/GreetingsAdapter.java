/*
 * Shows each greeting in an editable field inside a draggable list and writes edits straight back
 * into the adapter's data. Each bound EditText keeps its current TextWatcher as a tag, so binding
 * a recycled row first removes the old watcher and only then sets new text. Taps on the delete
 * view go to the child-click listener.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.Greeting;

import org.jetbrains.annotations.NotNull;

public class GreetingsAdapter extends BaseQuickAdapter<Greeting, BaseViewHolder> implements DraggableModule {

    public GreetingsAdapter() {
        super(R.layout.r_greetings_item_view);
        // Registering the id routes delete taps to the child-click listener.
        addChildClickViewIds(R.id.delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Greeting greetings) {

        EditText contentEt = (EditText) holder.getView(R.id.content);
        // The watcher is stored under the field's own id as the tag key; if it stayed attached, a
        // recycled field would keep writing into the greeting it showed before.
        Object oldWatcher = contentEt.getTag(R.id.content);
        if (oldWatcher instanceof TextWatcher) {
            contentEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Text is set before the new watcher is attached, so filling the field does not write back
        // into the data.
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
                // The position is looked up at edit time, so it follows drag reordering; the data
                // gets the trimmed text while the field keeps what was typed.
                getData().get(getItemPosition(greetings)).setContent(contentEt.getText().toString().trim());
            }
        };
        contentEt.addTextChangedListener(watcher);
        // Saved so the next bind of this view can find and remove this watcher.
        contentEt.setTag(R.id.content, watcher);

    }
}
