package com.fensavo.app.freemen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensavo.app.freemen.R;

/**
 * A ribbon across the top right corner carrying a short text (a status). Put it in the corner of
 * an item; it is a square, 60dp unless sized by the layout.
 */
public class LabelView extends View {
    private String text = "";
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float width = getWidth();
        // The band lies between two lines across the corner, at 0.27 and 0.68 of the side from it.
        float near = size * 0.27f;
        float far = size * 0.68f;
        Path band = new Path();
        band.moveTo(width - far, 0);
        band.lineTo(width - near, 0);
        band.lineTo(width, near);
        band.lineTo(width, far);
        band.close();
        canvas.drawPath(band, bandPaint);

        float middle = (near + far) / 2;
        float cx = width - middle / 2;
        float cy = middle / 2;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.save();
        canvas.rotate(45, cx, cy);
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        canvas.restore();
    }
}
