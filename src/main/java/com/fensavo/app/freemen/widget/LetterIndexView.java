/*
 * Draws the 26 letters in equal slots down the padded height. While the finger is down, it
 * highlights and reports the letter of the slot under it. onTouchEvent maps the y position to a
 * slot index, stores it in touchedIndex for onDraw to colour, and calls onHit only when the index
 * changes. On up or cancel it clears the index and calls onCancel. The listener is optional; every
 * callback checks it for null.
 */
package com.fensavo.app.freemen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensavo.app.freemen.R;

/**
 * Column of the letters A to Z. Touching or sliding over it reports the letter under the finger;
 * lifting the finger reports a cancel.
 */
public class LetterIndexView extends View {
    /**
     * The length of this array sets the wanted height, the slot count when drawing and the clamp
     * range for touches.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int primaryColor;
    /**
     * -1 means no letter is touched, so onDraw paints every letter grey.
     */
    private int touchedIndex = -1;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 24dp of width and 18dp per letter, so 26 × 18 = 468dp of height when the parent
        // leaves the size free.
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec),
                resolveSize((int) (LETTERS.length * 18 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The padded height is split evenly; 468px with no padding gives 18px slots.
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? primaryColor : Color.parseColor("#666666"));
            float cy = getPaddingTop() + itemHeight * (i + 0.5f);
            // Subtracting half of ascent plus descent centres the glyphs vertically on cy rather
            // than sitting them on it.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cy - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
                // y = 40 with 18px slots and no padding gives slot 2, "C". The clamp keeps a
                // finger above or below the view on the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Reporting only on change means a slide within one slot calls onHit once.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onHit(LETTERS[index]);
                    }
                }
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                if (onTouchingLetterChangedListener != null) {
                    onTouchingLetterChangedListener.onCancel();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchingLetterChangedListener {
        void onHit(String letter);

        void onCancel();
    }
}
