// Replaces XPopup's BasePopupView (com.freemen.xpopup, not served): a small working replacement. The
// popup is this view, laid over the activity's window in a full layer (dimmed when hasShadowBg) that
// closes it on a tap outside the popup or on the back key.
package com.freemen.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private FrameLayout shadowLayer;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        // Taps on the popup itself stay here and do not reach the layer that closes it.
        setClickable(true);
    }

    /**
     * The layout laid into this view before onCreate(); 0 for none.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Runs once, on the first show, after the layout of getImplLayoutId() is in place.
     */
    protected void onCreate() {
    }

    /**
     * Places this view in the layer; the layer is already in the window's decor view.
     */
    protected abstract void placePopup(FrameLayout layer, ViewGroup decor);

    public BasePopupView show() {
        if (shadowLayer != null) {
            return this;
        }
        if (!created) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            created = true;
            onCreate();
        }
        ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
        shadowLayer = new FrameLayout(getContext());
        shadowLayer.setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        shadowLayer.setOnClickListener(v -> dismiss());
        shadowLayer.setFocusableInTouchMode(true);
        shadowLayer.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        decor.addView(shadowLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        placePopup(shadowLayer, decor);
        shadowLayer.requestFocus();
        return this;
    }

    public void dismiss() {
        if (shadowLayer == null) {
            return;
        }
        ((ViewGroup) shadowLayer.getParent()).removeView(shadowLayer);
        shadowLayer.removeView(this);
        shadowLayer = null;
    }

    /**
     * Shows the popup if it is closed, closes it if it is showing.
     */
    public void toggle() {
        if (shadowLayer == null) {
            show();
        } else {
            dismiss();
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
