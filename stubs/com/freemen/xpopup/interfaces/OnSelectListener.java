// Replaces XPopup's OnSelectListener (com.freemen.xpopup, not served).
package com.freemen.xpopup.interfaces;

/**
 * Told which row of a list popup the user tapped.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
