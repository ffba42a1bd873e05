// Replaces XPopup's PartShadowPopupView (com.freemen.xpopup, not served): a small working replacement.
// A full-width drop-down that opens under the builder's atView (above it when the anchor is in the
// lower half of the screen); only the part of the screen on that side of the anchor is dimmed and
// closes the popup when tapped, the rest of the page stays usable.
package com.freemen.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.freemen.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placePopup(FrameLayout layer, ViewGroup decor) {
        View atView = popupInfo.atView;
        int[] location = new int[2];
        atView.getLocationInWindow(location);
        int anchorTop = location[1];
        int anchorBottom = anchorTop + atView.getHeight();
        int decorHeight = decor.getHeight();

        FrameLayout.LayoutParams layerParams = (FrameLayout.LayoutParams) layer.getLayoutParams();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (anchorTop > decorHeight / 2) {
            layerParams.height = anchorTop - popupInfo.offsetY;
            params.gravity = Gravity.BOTTOM;
        } else {
            layerParams.topMargin = anchorBottom + popupInfo.offsetY;
            layerParams.height = decorHeight - layerParams.topMargin;
            params.gravity = Gravity.TOP;
        }
        layer.setLayoutParams(layerParams);
        layer.addView(this, params);
    }
}
