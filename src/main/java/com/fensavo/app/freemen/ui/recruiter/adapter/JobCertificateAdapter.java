/*
 * Lists editable certificate names, writing each edit straight back into the adapter's data list.
 * The list therefore always holds the current text without a separate save step. Taps on the
 * delete view go to the child-click listener.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;

public class JobCertificateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public JobCertificateAdapter() {
        super(R.layout.r_job_certificate_item_view);
        addChildClickViewIds(R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        EditText editText = holder.getView(R.id.certificateName);
        // a recycled view still carries the watcher of its previous item
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The text is set before the new watcher is attached, so binding itself does not write
        // back into the list.
        editText.setText(item);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, not captured at bind time, and the
                // header count is subtracted to get the data index. Positions out of range, such
                // as -1 while the row is detached, are ignored.
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (position >= 0 && position < getData().size()) {
                    getData().set(position, s.toString());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // The tag keeps the watcher so the next bind of this view can remove it.
        editText.setTag(watcher);
    }
}
