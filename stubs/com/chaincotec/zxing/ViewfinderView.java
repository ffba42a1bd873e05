// Replaces com.chaincotec.zxing.ViewfinderView (a vendor scanning module, not served): the scan frame
// over the camera preview, a square in the middle with corner marks and the area around it dimmed.
package com.chaincotec.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ViewfinderView extends View {
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF1FB3E2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int size = Math.min(width, height) * 5 / 8;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        int right = left + size;
        int bottom = top + size;

        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);

        float corner = dp(16);
        float thickness = dp(3);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(left, top, left + corner, top + thickness, paint);
        canvas.drawRect(left, top, left + thickness, top + corner, paint);
        canvas.drawRect(right - corner, top, right, top + thickness, paint);
        canvas.drawRect(right - thickness, top, right, top + corner, paint);
        canvas.drawRect(left, bottom - thickness, left + corner, bottom, paint);
        canvas.drawRect(left, bottom - corner, left + thickness, bottom, paint);
        canvas.drawRect(right - corner, bottom - thickness, right, bottom, paint);
        canvas.drawRect(right - thickness, bottom - corner, right, bottom, paint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
