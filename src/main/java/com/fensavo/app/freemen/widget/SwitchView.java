/*
 * Draws a pill-shaped two-part switch: a light grey track, a primary-coloured thumb over one half,
 * and a label centred in each half. The half the thumb covers comes only from workStatus, set by
 * setWorkStatus, which redraws. The view measures itself so that each half fits the wider label
 * plus padding.
 */
package com.fensavo.app.freemen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensavo.app.freemen.R;

/**
 * Two-part switch of the job seeker's work status: "求职中" (0) on the left, "在职" (1) on the
 * right, the current one highlighted. It changes only through setWorkStatus; taps go to its click
 * listener.
 */
public class SwitchView extends View {
    private static final String[] LABELS = {"求职中", "在职"};

    /**
     * Starts at 0, so the left half is highlighted until setWorkStatus is called.
     */
    private int workStatus;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int primaryColor;
    private final float density;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each half is as wide as the longer label plus 20dp, and the whole view is twice that.
        float segment = Math.max(paint.measureText(LABELS[0]), paint.measureText(LABELS[1])) + 20 * density;
        setMeasuredDimension(resolveSize((int) (segment * 2), widthMeasureSpec), resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Half the height as corner radius makes the track's ends fully round.
        float radius = height / 2;
        paint.setColor(Color.parseColor("#F4F4F4"));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        float inset = 2 * density;
        float half = width / 2;
        // Only the value 1 moves the thumb to the right half; any other value keeps it on the
        // left.
        float left = workStatus == 1 ? half : 0;
        paint.setColor(primaryColor);
        // The thumb is inset 2dp on every side, and its radius shrinks by the same amount so its
        // curve follows the track.
        canvas.drawRoundRect(new RectF(left + inset, inset, left + half - inset, height - inset), radius - inset, radius - inset, paint);

        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = height / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < 2; i++) {
            // The label under the thumb is white and the other is grey, using the same test as the
            // thumb position.
            paint.setColor(i == (workStatus == 1 ? 1 : 0) ? Color.WHITE : Color.parseColor("#999999"));
            // Each label is centred in its half, at a quarter and at three quarters of the width.
            canvas.drawText(LABELS[i], half * i + half / 2, baseline, paint);
        }
    }
}
