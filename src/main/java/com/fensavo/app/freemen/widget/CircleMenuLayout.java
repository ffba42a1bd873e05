/*
 * Places a centre child in the middle and every other child evenly on a circle, the first at
 * startAngle. The touch methods share state. onInterceptTouchEvent records the down point and
 * takes over the gesture once the finger has moved beyond the touch slop. onTouchEvent then turns
 * each move into an angle change about the centre, adds it to startAngle and requests a layout,
 * which puts the items at their new angles. Taps that stay within the slop reach the items
 * themselves, whose click listeners from addViews report the item's index.
 */
package com.fensavo.app.freemen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.fensavo.app.freemen.R;

import java.util.List;

/**
 * Menu items set evenly on a circle, around the child with id id_circle_menu_item_center in the
 * middle. Dragging round turns the circle; a tap on an item goes to the OnMenuItemClickListener.
 */
public class CircleMenuLayout extends ViewGroup {
    /**
     * Angle in degrees of the first item. -90 puts it straight above the centre, because screen y
     * grows downward.
     */
    private double startAngle = -90;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private final int touchSlop;
    private OnMenuItemClickListener onMenuItemClickListener;

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Replaces the menu items (the centre child stays); positions passed to the listener are
     * indexes in views.
     */
    public void addViews(List<View> views) {
        // Walks backwards so that removing a child does not shift the indexes still to be visited.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i).getId() != R.id.id_circle_menu_item_center) removeViewAt(i);
        }
        for (int i = 0; i < views.size(); i++) {
            // The index in the given list, not the child index, since the centre child may come
            // before the items.
            final int position = i;
            View view = views.get(i);
            view.setOnClickListener(v -> {
                if (onMenuItemClickListener != null) onMenuItemClickListener.itemClick(v, position);
            });
            addView(view);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // side is the largest square that fits. For example, width 1080 with height at most 900
        // gives 900; an unspecified height falls back to the width.
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, heightSize);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? heightSize : side;
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The centre child may take up to a third of the side and each item up to a quarter;
            // for side 900 that is 300 and 225.
            int limit = child.getId() == R.id.id_circle_menu_item_center ? side / 3 : side / 4;
            int spec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
            child.measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int side = Math.min(width, height);
        float cx = width / 2f;
        float cy = height / 2f;
        // The centre child is left out of the count, so the items alone share the 360 degrees.
        int itemCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() != R.id.id_circle_menu_item_center) itemCount++;
        }
        double angle = startAngle;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child.getId() == R.id.id_circle_menu_item_center) {
                child.layout((int) (cx - w / 2f), (int) (cy - h / 2f), (int) (cx + w / 2f), (int) (cy + h / 2f));
                continue;
            }
            // Pulls each item inward by half its larger side so it stays inside the square. Side
            // 900, a 200px item and no padding give 450 - 100 = 350.
            float radius = side / 2f - Math.max(w, h) / 2f - getPaddingLeft();
            float x = (float) (cx + radius * Math.cos(Math.toRadians(angle)));
            float y = (float) (cy + radius * Math.sin(Math.toRadians(angle)));
            child.layout((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
            // With 4 items the step is 90 degrees, so from -90 they land at top, right, bottom and
            // left.
            angle += 360.0 / itemCount;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept for the slop test, and the last point is kept for the
                // first rotation step in onTouchEvent.
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag turns the circle instead of tapping the item under the finger.
                return Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This runs when no child took the down event. Returning true is needed to receive
                // the moves that follow.
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float cx = getWidth() / 2f;
                float cy = getHeight() / 2f;
                // The turn is the change in the finger's angle about the centre. Going from
                // (cx+100, cy) at 0 degrees to (cx, cy+100) at 90 degrees adds 90, a clockwise
                // turn on screen.
                double from = Math.toDegrees(Math.atan2(lastY - cy, lastX - cx));
                double to = Math.toDegrees(Math.atan2(event.getY() - cy, event.getX() - cx));
                // Crossing the left side, where atan2 jumps between 180 and -180, gives a step
                // near 360; modulo 360 that step leaves the items in the same place.
                startAngle = (startAngle + to - from) % 360;
                lastX = event.getX();
                lastY = event.getY();
                requestLayout();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);
    }
}
