/*
 * Draws a horizontal track with two circular thumbs for a low and a high value between min and
 * max, and labels each thumb with its value; one finger drags the nearer thumb. The values live in
 * the two SeekBar objects' progress fields. xOf and valueAt convert between values and x positions
 * on a track inset by the thumb radius. Both setProgress and dragging go through changed, which
 * reports to the listener and then redraws, and both keep the left value at or below the right
 * one.
 */
package com.fensavo.app.freemen.widget.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensavo.app.freemen.R;

import java.text.DecimalFormat;

/**
 * A track with two thumbs picking a range between rsb_min and rsb_max. The value of each thumb is
 * shown above it. Both thumbs start at rsb_min.
 */
public class RangeSeekBar extends View {
    private final float min;
    private final float max;
    private final float step;
    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private DecimalFormat indicatorTextDecimalFormat;
    private String indicatorTextStringFormat;
    private OnRangeChangedListener onRangeChangedListener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final int primaryColor;
    private SeekBar touchedSeekBar;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = ta.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        max = ta.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        // step 0, the default, means values are not rounded; min and max default to 0 and 100.
        step = ta.getFloat(R.styleable.RangeSeekBar_rsb_step, 0);
        ta.recycle();
        leftSeekBar.progress = min;
        rightSeekBar.progress = min;

        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        // The text size is 12sp, scaled with the user's font setting through scaledDensity.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndicatorTextDecimalFormat(String format) {
        indicatorTextDecimalFormat = new DecimalFormat(format);
        invalidate();
    }

    /**
     * A String.format pattern taking the formatted value, e.g. "%1sK".
     */
    public void setIndicatorTextStringFormat(String format) {
        indicatorTextStringFormat = format;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.onRangeChangedListener = listener;
    }

    /**
     * Moves both thumbs (kept within the range, left not past right) and tells the listener, not
     * from the user.
     */
    public void setProgress(float leftValue, float rightValue) {
        // The right value is clamped against the new left value, not against min. Example with
        // range 0..100: setProgress(120, 50) gives left 100 and right 100.
        leftSeekBar.progress = clamp(leftValue, min, max);
        rightSeekBar.progress = clamp(rightValue, leftSeekBar.progress, max);
        changed(false);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    private void changed(boolean fromUser) {
        // The listener is called first and the redraw follows. The listener is told even when the
        // values did not change.
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, fromUser);
        }
        invalidate();
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    private float trackLeft() {
        // The track is inset by one thumb radius on each side, so a thumb at either end still fits
        // inside the padding.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        // A linear map from value to x. Example: width 300, no padding and radius 20 give a track
        // of 20..280, so value 50 in 0..100 lands at 20 + 0.5 × 260 = 150.
        return trackLeft() + (value - min) / (max - min) * (trackRight() - trackLeft());
    }

    private float valueAt(float x) {
        float value = min + (x - trackLeft()) / (trackRight() - trackLeft()) * (max - min);
        if (step > 0) {
            // Rounds to the nearest step counted from min. Example: step 10 and a raw value of 43
            // give round(4.3) = 4, so the value becomes 40.
            value = min + Math.round((value - min) / step) * step;
        }
        // The clamp handles touches left of trackLeft or right of trackRight.
        return clamp(value, min, max);
    }

    private String indicatorText(SeekBar seekBar) {
        // A non-null text from the thumb itself wins. Otherwise the value is formatted and then,
        // if a pattern is set, wrapped by it. Example: with no decimal format and the pattern
        // "%1sK", 50 becomes "50.0K".
        if (seekBar.getIndicatorText() != null) return seekBar.getIndicatorText();
        String text = indicatorTextDecimalFormat != null ? indicatorTextDecimalFormat.format(seekBar.progress) : String.valueOf(seekBar.progress);
        return indicatorTextStringFormat != null ? String.format(indicatorTextStringFormat, text) : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The height stacks top padding, one line of text, a gap of half a radius, the thumb
        // diameter and bottom padding; onDraw places its parts in the same order.
        int height = (int) (getPaddingTop() + (fm.descent - fm.ascent) + thumbRadius / 2 + thumbRadius * 2 + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb centre sits one radius above the bottom padding.
        float cy = getHeight() - getPaddingBottom() - thumbRadius;
        float leftX = xOf(leftSeekBar.progress);
        float rightX = xOf(rightSeekBar.progress);

        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, trackPaint);
        trackPaint.setColor(primaryColor);
        // The grey full-width track is drawn first, then the coloured part between the thumbs over
        // it.
        canvas.drawLine(leftX, cy, rightX, cy, trackPaint);

        // The baseline is chosen so the text's descent ends half a radius above the thumb top at
        // cy − radius, which is the gap onMeasure reserves.
        float textY = cy - thumbRadius * 1.5f - textPaint.getFontMetrics().descent;
        drawThumb(canvas, leftX, cy);
        drawThumb(canvas, rightX, cy);
        canvas.drawText(indicatorText(leftSeekBar), leftX, textY, textPaint);
        // The right label is skipped only when it would repeat the left one in the same place.
        if (rightX != leftX || !indicatorText(rightSeekBar).equals(indicatorText(leftSeekBar))) {
            canvas.drawText(indicatorText(rightSeekBar), rightX, textY, textPaint);
        }
    }

    private void drawThumb(Canvas canvas, float x, float cy) {
        // A white disc of full radius is drawn, then a coloured ring. Example with radius 20: a
        // stroke of 4 centred on radius 18 spans 16..20, so the ring stays inside the disc.
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(thumbRadius / 5);
        thumbPaint.setColor(primaryColor);
        canvas.drawCircle(x, cy, thumbRadius - thumbRadius / 10, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken. When the two sit together, the one on the side of
                // the touch is taken, so they can be pulled apart.
                float leftDistance = Math.abs(x - xOf(leftSeekBar.progress));
                float rightDistance = Math.abs(x - xOf(rightSeekBar.progress));
                if (leftDistance == rightDistance) {
                    // Example: with both thumbs at x 150, a touch at 140 picks the left thumb and
                    // a touch at 160 the right.
                    touchedSeekBar = x < xOf(leftSeekBar.progress) ? leftSeekBar : rightSeekBar;
                } else {
                    touchedSeekBar = leftDistance < rightDistance ? leftSeekBar : rightSeekBar;
                }
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onRangeChangedListener != null) {
                    onRangeChangedListener.onStartTrackingTouch(this, touchedSeekBar == leftSeekBar);
                }
                moveTouched(x);
                // Returning true on DOWN makes the view receive the MOVE and UP events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTouched(x);
                return true;
            case MotionEvent.ACTION_UP:
                // UP moves the thumb to the final spot and then shares the release steps with
                // CANCEL, which leaves the thumb where it was.
                moveTouched(x);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onRangeChangedListener != null) {
                    onRangeChangedListener.onStopTrackingTouch(this, touchedSeekBar == leftSeekBar);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Keeps the thumbs from crossing: the left thumb cannot go past the right value, and the right
     * thumb cannot go below the left. changed fires only when the value actually moved, so moves
     * within one step report nothing.
     */
    private void moveTouched(float x) {
        float value = valueAt(x);
        if (touchedSeekBar == leftSeekBar) {
            value = Math.min(value, rightSeekBar.progress);
        } else {
            value = Math.max(value, leftSeekBar.progress);
        }
        if (value != touchedSeekBar.progress) {
            touchedSeekBar.progress = value;
            changed(true);
        }
    }
}
