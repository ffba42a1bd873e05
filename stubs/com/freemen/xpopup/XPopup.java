// Replaces XPopup's entry point (the app's copy of XPopup under com.freemen.xpopup, which no registry
// serves): a small working replacement with the builder calls the app chains.
package com.freemen.xpopup;

import android.content.Context;
import android.view.View;

import com.freemen.xpopup.core.BasePopupView;
import com.freemen.xpopup.core.PopupInfo;
import com.freemen.xpopup.impl.AttachListPopupView;
import com.freemen.xpopup.interfaces.OnSelectListener;

public class XPopup {

    private XPopup() {
    }

    /**
     * Collects how a popup is shown (anchor, offsets, shadow) and hands it to the popup it builds.
     */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Whether the screen behind the popup is dimmed; true unless set.
         */
        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /**
         * The view the popup opens next to.
         */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        /**
         * A list of texts attached to the anchor; the tapped row's position and text go to
         * selectListener and the popup closes. bindLayoutId and bindItemLayoutId choose custom
         * layouts in the library; 0, which the app passes, is the built-in list drawn here.
         */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener, int bindLayoutId, int bindItemLayoutId) {
            return asAttachList(data, iconIds, selectListener, bindLayoutId, bindItemLayoutId, AttachListPopupView.DEFAULT_GRAVITY);
        }

        /**
         * As above, with contentGravity placing the text inside each row.
         */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener, int bindLayoutId, int bindItemLayoutId, int contentGravity) {
            AttachListPopupView popupView = new AttachListPopupView(context, data, iconIds, selectListener, contentGravity);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /**
         * Gives the app's own popup this builder's settings; it shows on show() or toggle().
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
