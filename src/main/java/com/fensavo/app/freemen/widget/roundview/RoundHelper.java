package com.fensavo.app.freemen.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fensavo.app.freemen.R;

/**
 * Shape settings shared by the round views, read from the RoundView attributes: corner radius or
 * circle, border width and colour, fill colour.
 */
public class RoundHelper {
    private final View view;
    float cornerRadius;
    boolean isCircle;
    float borderWidth;
    int borderColor;
    int backgroundColor;
    boolean hasBackgroundColor;

    RoundHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        cornerRadius = ta.getDimension(R.styleable.RoundView_rv_cornerRadius, 0);
        isCircle = ta.getBoolean(R.styleable.RoundView_rv_isCircle, false);
        borderWidth = ta.getDimension(R.styleable.RoundView_rv_borderWidth, 0);
        borderColor = ta.getColor(R.styleable.RoundView_rv_borderColor, 0);
        hasBackgroundColor = ta.hasValue(R.styleable.RoundView_rv_backgroundColor);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, 0);
        ta.recycle();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        view.invalidate();
    }

    /**
     * The radius for a view of the given size: half the shorter side for a circle.
     */
    float radius(int width, int height) {
        return isCircle ? Math.min(width, height) / 2f : cornerRadius;
    }

    /**
     * The view's outline inset by inset on each side.
     */
    Path outline(int width, int height, float inset) {
        Path path = new Path();
        float r = Math.max(0, radius(width, height) - inset);
        path.addRoundRect(new RectF(inset, inset, width - inset, height - inset), r, r, Path.Direction.CW);
        return path;
    }
}
