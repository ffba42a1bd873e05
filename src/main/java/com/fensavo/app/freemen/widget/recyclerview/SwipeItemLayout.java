/*
 * Lays the menu children one after another just past the right edge of the content and reveals
 * them by scrolling the whole layout; scrollX runs from 0 (closed) to the summed width of the
 * visible menus (open). Every change of position, from a finger or from the animation in smoothTo,
 * goes through the clamp in moveTo and is reported to the listener. The nested touch listener
 * decides for each RecyclerView gesture which row is dragged and which is open, and calls moveTo,
 * open and close on it.
 */
package com.fensavo.app.freemen.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List item whose first child is the content, filling the width, and whose other children are menu
 * buttons lying to its right. Swiping the item left (done by an {@link OnSwipeItemTouchListener} on
 * the RecyclerView) slides the buttons in. The OnSwipeListener gets the content's offset in pixels,
 * 0 at rest and negative when open.
 */
public class SwipeItemLayout extends ViewGroup {
    private final Scroller scroller;
    private OnSwipeListener onSwipeListener;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    /**
     * Width of all children after the first that are not GONE, which is the largest scroll;
     * buttons 200 and 150 wide give 350.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    private void moveTo(int scrollX) {
        // Clamps to [0, menuWidth], so the content never moves right and the menus never scroll
        // past their end; the listener hears only real changes.
        scrollX = Math.max(0, Math.min(menuWidth(), scrollX));
        if (scrollX == getScrollX()) return;
        scrollTo(scrollX, 0);
        if (onSwipeListener != null) onSwipeListener.onSwipe(-scrollX);
    }

    private void smoothTo(int scrollX) {
        scroller.forceFinished(true);
        // Starts a 200 ms Scroller run from the current position; the runnable replays it one
        // frame at a time through moveTo and reposts itself until the scroller finishes.
        scroller.startScroll(getScrollX(), 0, scrollX - getScrollX(), 0, 200);
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (scroller.computeScrollOffset()) {
                    moveTo(scroller.getCurrX());
                    postOnAnimation(this);
                }
            }
        });
    }

    void open() {
        smoothTo(menuWidth());
    }

    void close() {
        smoothTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Menus are measured at the row's final height with free width, so each button keeps its
        // natural width.
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), exactHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        getChildAt(0).layout(0, 0, width, height);
        // Menus start at x = width, outside the visible area; width 1080 with buttons 200 and 150
        // puts them at 1080–1280 and 1280–1430.
        int x = width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            menu.layout(x, 0, x + menu.getMeasuredWidth(), height);
            x += menu.getMeasuredWidth();
        }
    }

    public interface OnSwipeListener {
        void onSwipe(int offset);
    }

    /**
     * Swiping for the SwipeItemLayout rows of a RecyclerView: a sideways drag on a row slides it,
     * letting go opens it past half the menu width or closes it. One row is open at a time; a touch
     * elsewhere closes the open one.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout touchedItem;
        /**
         * The single row left open, closed when the next gesture starts elsewhere.
         */
        private SwipeItemLayout openItem;
        private float downX;
        private float downY;
        private float lastX;
        private boolean swiping;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touchedItem = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    downX = lastX = e.getX();
                    downY = e.getY();
                    swiping = false;
                    // A touch on any other row, or on no row, first closes the open one; returning
                    // true takes the whole gesture, and since swiping stays false onTouchEvent
                    // ignores it, so that touch does nothing else.
                    if (openItem != null && openItem != touchedItem) {
                        openItem.close();
                        openItem = null;
                        return true;
                    }
                    // A tap on the content of the open row closes it; its buttons still take taps.
                    if (openItem != null && e.getX() < openItem.getWidth() - openItem.getScrollX()) {
                        openItem.close();
                        openItem = null;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (touchedItem == null) return false;
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // Only a mostly sideways move beyond the slop starts a swipe; vertical moves
                    // are left for the RecyclerView to scroll.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        swiping = true;
                        // Keeps the RecyclerView's parent from taking over the gesture while
                        // swiping.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        lastX = e.getX();
                        return true;
                    }
                    return false;
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (!swiping) return;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left raises scrollX by the same number of pixels, opening
                    // the menu; moveTo clamps the result.
                    touchedItem.moveTo(touchedItem.getScrollX() + (int) (lastX - e.getX()));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    swiping = false;
                    // Half the menu width decides: with menus 350 wide, release at scrollX 176
                    // opens the row and at 175 closes it.
                    if (touchedItem.getScrollX() > touchedItem.menuWidth() / 2) {
                        touchedItem.open();
                        openItem = touchedItem;
                    } else {
                        touchedItem.close();
                        if (openItem == touchedItem) openItem = null;
                    }
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
