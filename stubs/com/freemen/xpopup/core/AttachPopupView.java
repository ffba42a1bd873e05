// Replaces XPopup's AttachPopupView (com.freemen.xpopup, not served): a small working replacement. The
// popup opens beside the builder's atView, below it unless isShowUp is set or there is no room below,
// starting at the anchor's left edge when the anchor is in the left half of the screen and ending at
// its right edge otherwise, moved by offsetX/offsetY.
package com.freemen.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class AttachPopupView extends BasePopupView {
    /**
     * true opens the popup above the anchor.
     */
    protected boolean isShowUp;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placePopup(FrameLayout layer, ViewGroup decor) {
        View atView = popupInfo.atView;
        int[] location = new int[2];
        atView.getLocationInWindow(location);
        int anchorLeft = location[0];
        int anchorTop = location[1];
        int anchorRight = anchorLeft + atView.getWidth();
        int anchorBottom = anchorTop + atView.getHeight();
        int decorWidth = decor.getWidth();
        int decorHeight = decor.getHeight();

        measure(View.MeasureSpec.makeMeasureSpec(decorWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(decorHeight, View.MeasureSpec.AT_MOST));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int x;
        if ((anchorLeft + anchorRight) / 2 < decorWidth / 2) {
            x = anchorLeft + popupInfo.offsetX;
        } else {
            x = anchorRight - width - popupInfo.offsetX;
        }
        int y;
        if (isShowUp || anchorBottom + popupInfo.offsetY + height > decorHeight) {
            y = anchorTop - popupInfo.offsetY - height;
        } else {
            y = anchorBottom + popupInfo.offsetY;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.START);
        params.leftMargin = Math.max(0, Math.min(x, decorWidth - width));
        params.topMargin = Math.max(0, Math.min(y, decorHeight - height));
        layer.addView(this, params);
    }
}
