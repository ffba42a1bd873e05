/*
 * An EditText whose own background and cursor are hidden, drawn instead as a centred row of square
 * boxes. The number of boxes is read once from the raw android:maxLength attribute. That same
 * number becomes the only input filter, so the text can never outgrow the boxes. onMeasure keeps
 * the view at least 44dp tall unless the height is exact. onDraw sizes the boxes from the current
 * width and height and draws each typed character centred in its box.
 */
package com.fensavo.app.freemen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.fensavo.app.freemen.R;

/**
 * Code input drawn as a row of boxes, one character in each. The number of boxes is
 * android:maxLength (6 when not set), which also caps the input.
 */
public class PasswordInputView extends AppCompatEditText {
    private final int length;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int primaryColor;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without attributes, or with no maxLength set, this falls back to 6.
        length = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        // Replaces any filters set from XML with a single length cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setBackground(null);
        setCursorVisible(false);
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minHeight = (int) (44 * getResources().getDisplayMetrics().density);
        // The height is raised to 44dp only when the parent has not fixed it, and resolveSize
        // still respects an AT_MOST limit.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && getMeasuredHeight() < minHeight) {
            setMeasuredDimension(getMeasuredWidth(), resolveSize(minHeight, heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        // The box side is set by the width or the height, whichever is tighter. For width 1080,
        // density 3 (gap 24) and 6 boxes, (1080 - 120) / 6 = 160; height 132 minus the 3px stroke
        // gives 129, so the box is 129.
        float box = Math.min((getWidth() - gap * (length - 1)) / length, getHeight() - boxPaint.getStrokeWidth());
        // Centres the row: (1080 - 774 - 120) / 2 = 93 in the example above.
        float start = (getWidth() - box * length - gap * (length - 1)) / 2;
        float top = (getHeight() - box) / 2;
        String text = getText().toString();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < length; i++) {
            float left = start + i * (box + gap);
            // The box the next character goes into is drawn in the primary colour.
            boxPaint.setColor(i == text.length() && isFocused() ? primaryColor : Color.parseColor("#DDDDDD"));
            canvas.drawRoundRect(new RectF(left, top, left + box, top + box), 4 * density, 4 * density, boxPaint);
            if (i < text.length()) {
                // Each character is drawn as typed, in the view's own text colour and size, and
                // centred in its box.
                canvas.drawText(String.valueOf(text.charAt(i)), left + box / 2, top + box / 2 - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
    }
}
