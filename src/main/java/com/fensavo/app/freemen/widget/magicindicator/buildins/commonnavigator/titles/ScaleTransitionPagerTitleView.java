/*
 * A title TextView that blends its colour between normalColor and selectedColor, and its scale
 * between minScale and 1, as the pager moves. onSelected and onDeselected set only the colour; the
 * scale changes only through onEnter and onLeave. Both colours are 0, fully transparent, until
 * they are set.
 */
package com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title whose colour moves between the normal and the selected colour, and whose size
 * between minScale and full, as its page comes and goes.
 */
public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private float minScale = 0.75f;
    private int normalColor;
    private int selectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10dp of side padding, converted to pixels with the screen density.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * A Typeface style such as Typeface.BOLD for the title text.
     */
    public void setTypefaceMode(int style) {
        setTypeface(Typeface.defaultFromStyle(style));
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // An enterPercent of 0 gives the normal colour at minScale, and 1 gives the selected
        // colour at full size. Example: minScale 0.75 and enterPercent 0.4 give 0.75 + 0.25 × 0.4
        // = 0.85.
        setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, enterPercent));
        setScaleX(minScale + (1 - minScale) * enterPercent);
        setScaleY(minScale + (1 - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The mirror of onEnter: a leavePercent of 0 is full size in the selected colour, and 1 is
        // minScale in the normal colour. Example: 0.4 gives 1 − 0.25 × 0.4 = 0.9.
        setTextColor(ColorUtils.blendARGB(selectedColor, normalColor, leavePercent));
        setScaleX(1 + (minScale - 1) * leavePercent);
        setScaleY(1 + (minScale - 1) * leavePercent);
    }
}
