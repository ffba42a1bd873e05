/*
 * Splits each grid cell's left and right insets by column (adapter position modulo span count) so
 * the insets of neighbouring cells add up to spacing; rows get a top gap, and with includeEdge the
 * outer edges and bottoms get one too.
 */
package com.fensavo.app.freemen.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: spacing pixels between columns and between rows, and with
 * includeEdge also around the outside.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int spacing) {
        this(spacing, false);
    }

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Casts without a check, so the RecyclerView must use a GridLayoutManager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 30 and 3 spans, the columns get left/right 30/10, 20/20 and 10/30, so
            // each inner gap is 10+20 = 30 and each outer edge 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            // With spacing 30 and 3 spans, the columns get left/right 0/20, 10/10 and 20/0, so
            // each inner gap is 20+10 = 30 and the outer edges stay 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) outRect.top = spacing;
        }
    }
}
