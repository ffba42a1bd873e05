package com.fensavo.app.freemen.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;

/**
 * Wrapping row of items that shows at most a set number of lines.
 */
public class AutoItemLayout extends FlowLayout {

    public AutoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }
}
