/*
 * Draws the image clipped to the helper's outline, then strokes the border on top, so the border
 * is never clipped away.
 */
package com.fensavo.app.freemen.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView cut to rounded corners or a circle, with an optional border (RoundView attributes).
 */
public class RoundImageView extends AppCompatImageView {
    private final RoundHelper helper;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RoundHelper(this, context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public RoundHelper getHelper() {
        return helper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The clip is saved and restored around super.onDraw so that only the image is cut to the
        // shape.
        canvas.save();
        canvas.clipPath(helper.outline(width, height, 0));
        super.onDraw(canvas);
        canvas.restore();
        if (helper.borderWidth > 0) {
            borderPaint.setColor(helper.borderColor);
            borderPaint.setStrokeWidth(helper.borderWidth);
            // A stroke straddles its path, so insetting by half the width keeps all of it inside
            // the view; with width 4 the path sits 2 in and paints from 0 to 4.
            canvas.drawPath(helper.outline(width, height, helper.borderWidth / 2), borderPaint);
        }
    }
}
