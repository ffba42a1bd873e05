/*
 * Builds one bottom-bar tab from XML attributes: two icons of the same 24dp size stacked in a
 * FrameLayout above an 11sp label. setIconAlpha cross-fades the two icons and blends the label
 * colour between grey and the primary colour, so fractional values give an in-between look. The
 * constructor ends by calling it with 0, which shows the unselected state.
 */
package com.fensavo.app.freemen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.fensavo.app.freemen.R;

/**
 * One tab of the bottom bar: icon over label, from the bnbi_icon, bnbi_iconSelected and bnbi_text
 * attributes. setIconAlpha fades between the plain look (0) and the checked look (1).
 */
public class BottomNavigationBarItem extends LinearLayout {
    private final ImageView iconIv;
    private final ImageView selectedIconIv;
    private final TextView textTv;
    private final int normalColor = Color.parseColor("#999999");
    /**
     * Read from colorPrimary in the constructor; this is the label colour at alpha 1.
     */
    private final int selectedColor;

    public BottomNavigationBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationBarItem);
        // A missing attribute yields 0 here.
        int iconRes = ta.getResourceId(R.styleable.BottomNavigationBarItem_bnbi_icon, 0);
        int selectedIconRes = ta.getResourceId(R.styleable.BottomNavigationBarItem_bnbi_iconSelected, 0);
        String text = ta.getString(R.styleable.BottomNavigationBarItem_bnbi_text);
        ta.recycle();

        FrameLayout iconFrame = new FrameLayout(context);
        int iconSize = (int) (24 * density);
        iconIv = new ImageView(context);
        iconIv.setImageResource(iconRes);
        iconFrame.addView(iconIv, new FrameLayout.LayoutParams(iconSize, iconSize));
        // The selected icon is added after the plain one, so it draws on top at the same spot and
        // is seen only as its alpha rises.
        selectedIconIv = new ImageView(context);
        selectedIconIv.setImageResource(selectedIconRes);
        iconFrame.addView(selectedIconIv, new FrameLayout.LayoutParams(iconSize, iconSize));
        addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textTv = new TextView(context);
        textTv.setText(text);
        textTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (2 * density);
        addView(textTv, textParams);

        // Every tab starts unselected; the owner raises the alpha of the tab to be shown as
        // checked.
        setIconAlpha(0);
    }

    /**
     * At 0 only the plain icon and grey text show; at 1 only the selected icon and
     * primary-coloured text. At 0.5 both icons are at half opacity and the text colour lies
     * midway, since blendARGB mixes the two colours by alpha.
     */
    public void setIconAlpha(float alpha) {
        iconIv.setAlpha(1 - alpha);
        selectedIconIv.setAlpha(alpha);
        textTv.setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, alpha));
    }
}
