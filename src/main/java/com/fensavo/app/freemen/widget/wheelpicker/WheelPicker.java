/*
 * Keeps one number, offset, for how far the wheel is rolled, and draws every item relative to it.
 * Drags change offset directly; flings, taps and setSelectedItemPosition hand it to a Scroller
 * that scrollRunnable replays frame by frame. When no animation is left and no finger is down,
 * settle either starts one more short roll onto the nearest item or, when offset already sits on
 * an item, makes it current and reports it. currentItemPosition changes only there and in setData
 * and setSelectedItemPosition.
 */
package com.fensavo.app.freemen.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items (their toString()) with the selected one in the middle. It is dragged
 * and flung, always comes to rest on an item, and a tap on an item above or below rolls to it.
 * Coming to rest on another item tells the OnItemSelectedListener.
 */
public class WheelPicker extends View {
    private static final int VISIBLE_COUNT = 5;

    private List data = new ArrayList();
    private int currentItemPosition;
    /**
     * How far the wheel is rolled, in pixels: item i is in the middle at i * itemHeight.
     */
    private float offset;
    private final int itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;
    private VelocityTracker velocityTracker;
    private boolean dragging;
    private float downY;
    private float lastY;
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Reposts itself every frame while the scroller runs; once it finishes and no drag is under
     * way, settle runs, which may start another roll and so come back here.
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else if (!dragging) {
                settle();
            }
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 40 dp per row; at density 2 that is 80 px, the row height used in the examples below.
        itemHeight = (int) (40 * density);
        paint.setTextSize(17 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Shows the list. The selected position stays where it was, moved onto the last item if the
     * list is now shorter.
     */
    public void setData(List data) {
        this.data = data;
        scroller.forceFinished(true);
        // Clamps into range; an empty list gives max(0, -1) = 0.
        currentItemPosition = Math.max(0, Math.min(currentItemPosition, data.size() - 1));
        offset = currentItemPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    /**
     * Selects position without telling the listener; animated rolls the wheel there.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        scroller.forceFinished(true);
        // Removes a pending frame so an earlier roll can't settle on its own target.
        removeCallbacks(scrollRunnable);
        // Set before the roll, so when the wheel settles on this position settle sees no change
        // and the listener isn't called.
        currentItemPosition = position;
        if (animated) {
            scroller.startScroll(0, (int) offset, 0, position * itemHeight - (int) offset);
            postOnAnimation(scrollRunnable);
        } else {
            offset = position * itemHeight;
            invalidate();
        }
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int maxOffset() {
        // Offset of the last item; 0 for an empty or one-item list.
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    private void rollTo(int position) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        scroller.startScroll(0, (int) offset, 0, position * itemHeight - (int) offset, 250);
        postOnAnimation(scrollRunnable);
    }

    /**
     * Rolls onto the nearest item if between two; once on one, selects it.
     */
    private void settle() {
        // With 80 px rows, offset 130 rounds to item 2; 130 differs from 160, so it rolls there,
        // and the next settle finds 160 and selects item 2.
        int position = Math.round(offset / itemHeight);
        position = Math.max(0, Math.min(position, data.size() - 1));
        if ((int) offset != position * itemHeight) {
            rollTo(position);
            return;
        }
        offset = position * itemHeight;
        // No report for an empty list, or when the item is already current.
        if (position != currentItemPosition && data.size() > 0) {
            currentItemPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;

        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);

        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < data.size(); i++) {
            // Item i sits i rows below the centre, moved up by offset; at offset 160 item 2 is
            // centred.
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            // Skips items farther from the centre than centerY plus one row.
            if (distance > centerY + itemHeight) continue;
            boolean selected = distance < itemHeight / 2f;
            paint.setColor(Color.parseColor(selected ? "#333333" : "#999999"));
            // Fades with distance: full alpha in the middle, down to 255 × 0.4 = 102 at centerY
            // away or more.
            paint.setAlpha((int) (255 * (1 - 0.6f * Math.min(1, distance / centerY))));
            // Subtracting the mean of ascent and descent centres the glyphs on y instead of
            // resting them on it.
            canvas.drawText(String.valueOf(data.get(i)), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(scrollRunnable);
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                downY = y;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down lowers offset, bringing earlier items into the middle;
                // clamped between the first and the last item.
                offset = Math.max(0, Math.min(maxOffset(), offset - (y - lastY)));
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Pixels per second, capped at the system's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                if (Math.abs(y - downY) < touchSlop) {
                    // A tap rolls the tapped item into the middle.
                    float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
                    // Taps count rows from the centre: with 80 px rows, a tap 170 px below the
                    // centre rounds to 2, so the item two below the current one rolls in; rollTo
                    // clamps to the list.
                    rollTo(Math.round(offset / itemHeight) + Math.round((y - centerY) / itemHeight));
                } else if (Math.abs(velocity) > minimumFlingVelocity) {
                    // Velocity is negated because a downward fling lowers offset; the bounds are
                    // the first and last item.
                    scroller.fling(0, (int) offset, 0, (int) -velocity, 0, 0, 0, maxOffset());
                    // The end point is snapped to a whole row, e.g. 530 to 560, so settle finds
                    // the wheel on an item without another roll.
                    scroller.setFinalY(Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight);
                    postOnAnimation(scrollRunnable);
                } else {
                    settle();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocityTracker();
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void recycleVelocityTracker() {
        velocityTracker.recycle();
        // Nulled so the next touch obtains a fresh tracker.
        velocityTracker = null;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
