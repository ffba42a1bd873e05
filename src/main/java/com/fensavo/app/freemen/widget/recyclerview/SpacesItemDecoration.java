/*
 * Reserves room for each divider in getItemOffsets and paints the divider into that room in
 * onDraw, both by the same rule: a line after every item except the last, plus one before the
 * first and one after the last when enabled. Any mode other than 0 is handled as horizontal. All
 * settings are fixed when Builder.create() copies them into the decoration.
 */
package com.fensavo.app.freemen.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the items of a list, made with {@link Builder}. Mode 0 is a vertical list
 * (lines across, under the items), mode 1 a horizontal list (lines down, right of the items).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mode;
    private final int thickness;
    private final boolean firstLineVisible;
    private final boolean lastLineVisible;
    private final int paddingStart;
    private final int paddingEnd;
    /**
     * One Paint is reused for every divider; its colour is set once, in the constructor.
     */
    private final Paint paint = new Paint();

    private SpacesItemDecoration(Builder builder) {
        mode = builder.mode;
        thickness = builder.thickness;
        firstLineVisible = builder.firstLineVisible;
        lastLineVisible = builder.lastLineVisible;
        paddingStart = builder.paddingStart;
        paddingEnd = builder.paddingEnd;
        // A colour never set through the Builder stays 0, which Android draws as fully
        // transparent.
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean first = position == 0;
        boolean last = position == state.getItemCount() - 1;
        // Only the first item gets space before it, so two lines never meet between neighbouring
        // items.
        int before = first && firstLineVisible ? thickness : 0;
        // With thickness 2, three items and both flags off, the items get 2, 2 and 0 pixels after
        // them.
        int after = !last || lastLineVisible ? thickness : 0;
        if (mode == 0) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so only the lines of items on screen are painted.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            boolean last = position == state.getItemCount() - 1;
            // Translations are added so the lines move with items that are being animated.
            int tx = (int) child.getTranslationX();
            int ty = (int) child.getTranslationY();
            if (mode == 0) {
                // Lines span the list's inner width, minus the Builder's paddings at each end.
                int left = parent.getPaddingLeft() + paddingStart;
                int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
                if (position == 0 && firstLineVisible) {
                    // Drawn in the gap above the first item, which getItemOffsets reserved.
                    c.drawRect(left, child.getTop() + ty - thickness, right, child.getTop() + ty, paint);
                }
                if (!last || lastLineVisible) {
                    c.drawRect(left, child.getBottom() + ty, right, child.getBottom() + ty + thickness, paint);
                }
            } else {
                int top = parent.getPaddingTop() + paddingStart;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
                if (position == 0 && firstLineVisible) {
                    c.drawRect(child.getLeft() + tx - thickness, top, child.getLeft() + tx, bottom, paint);
                }
                if (!last || lastLineVisible) {
                    // The same rule as the vertical case, turned sideways: lines stand at the
                    // right edge of each item and run between the top and bottom padding.
                    c.drawRect(child.getRight() + tx, top, child.getRight() + tx + thickness, bottom, paint);
                }
            }
        }
    }

    public static class Builder {
        private int mode;
        private int color;
        private int thickness;
        private boolean firstLineVisible;
        private boolean lastLineVisible;
        private int paddingStart;
        private int paddingEnd;

        public Builder(Context context) {
        }

        /**
         * 0: vertical list; 1: horizontal list.
         */
        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * Line thickness in pixels.
         */
        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        /**
         * Also a line before the first item.
         */
        public Builder firstLineVisible(boolean firstLineVisible) {
            this.firstLineVisible = firstLineVisible;
            return this;
        }

        /**
         * Also a line after the last item.
         */
        public Builder lastLineVisible(boolean lastLineVisible) {
            this.lastLineVisible = lastLineVisible;
            return this;
        }

        /**
         * Pixels left undrawn at the start of each line.
         */
        public Builder paddingStart(int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        /**
         * Pixels left undrawn at the end of each line.
         */
        public Builder paddingEnd(int paddingEnd) {
            this.paddingEnd = paddingEnd;
            return this;
        }

        /**
         * Each call builds a new decoration from the Builder's current values; later Builder
         * changes don't reach it.
         */
        public SpacesItemDecoration create() {
            return new SpacesItemDecoration(this);
        }
    }
}
