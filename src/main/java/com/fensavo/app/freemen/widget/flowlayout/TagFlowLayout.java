/*
 * Fills a FlowLayout with one child per adapter item and sends taps on those children to one
 * listener, along with the child's index. Each notifyDataChanged rebuilds the children, and click
 * binding runs again after every rebuild and every listener change.
 */
package com.fensavo.app.freemen.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout whose children are the views of a TagAdapter. A tap on a tag goes to the
 * OnTagClickListener; tags take no taps while no listener is set.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // The listener is registered before the first build, so later notifyDataChanged calls
        // rebuild every tag.
        adapter.setOnDataChangedListener(this::addTags);
        addTags();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
        bindClicks();
    }

    @SuppressWarnings("unchecked")
    private void addTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
        // Newly made views carry no click listener, so clicks are bound again after each rebuild.
        bindClicks();
    }

    private void bindClicks() {
        if (onTagClickListener == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            // The index is copied into a final local so that each lambda keeps its own position.
            final int position = i;
            getChildAt(i).setOnClickListener(v -> onTagClickListener.onTagClick(v, position, this));
        }
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }
}
