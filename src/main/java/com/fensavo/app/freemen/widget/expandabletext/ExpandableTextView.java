package com.fensavo.app.freemen.widget.expandabletext;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fensavo.app.freemen.R;

/**
 * Text cut to two lines, with a "展开" link under it when longer; the link opens the whole text and
 * then reads "收起" to cut it again.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 2;

    private final TextView contentTv;
    private final TextView toggleTv;
    private boolean collapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentTv = new TextView(context);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setTextColor(Color.parseColor("#333333"));
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggleTv = new TextView(context);
        toggleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        toggleTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toggleTv.setGravity(Gravity.END);
        toggleTv.setText("展开");
        toggleTv.setOnClickListener(v -> {
            collapsed = !collapsed;
            toggleTv.setText(collapsed ? "展开" : "收起");
            requestLayout();
        });
        addView(toggleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows content cut to two lines.
     */
    public void setContent(String content) {
        collapsed = true;
        toggleTv.setText("展开");
        contentTv.setText(content);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured in full first, to see whether the text runs past the collapsed lines.
        contentTv.setMaxLines(Integer.MAX_VALUE);
        toggleTv.setVisibility(GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentTv.getLineCount() <= COLLAPSED_LINES) return;
        toggleTv.setVisibility(VISIBLE);
        if (collapsed) contentTv.setMaxLines(COLLAPSED_LINES);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
