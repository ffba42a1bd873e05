package com.fensavo.app.freemen.widget.roundview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout on a rounded background (RoundView attributes). The fill is rv_backgroundColor, else
 * the colour of android:background, else white. A drawable background other than a colour is kept.
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundHelper helper = new RoundHelper(this, context, attrs);
        int fill = Color.WHITE;
        if (helper.hasBackgroundColor) {
            fill = helper.backgroundColor;
        } else if (getBackground() instanceof ColorDrawable) {
            fill = ((ColorDrawable) getBackground()).getColor();
        } else if (getBackground() != null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(fill);
        background.setCornerRadius(helper.cornerRadius);
        if (helper.borderWidth > 0) {
            background.setStroke((int) helper.borderWidth, helper.borderColor);
        }
        setBackground(background);
    }
}
