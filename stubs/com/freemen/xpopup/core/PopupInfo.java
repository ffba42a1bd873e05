// Replaces XPopup's PopupInfo (com.freemen.xpopup, not served): the settings XPopup.Builder passes to a popup.
package com.freemen.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public View atView;
    public int offsetX;
    public int offsetY;
}
