/*
 * Drops clicks on a view that come within 500 ms of its previous click, keeping the last click
 * time in a view tag and passing accepted clicks to the subclass's onMyClick.
 */
package com.fensavo.app.freemen.listener;

import android.view.View;

import com.fensavo.app.freemen.R;

public abstract class OnNoFastClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 500;

    @Override
    public void onClick(View v) {
        if (v.getTag(R.id.view_click_tag_key) == null) {
            onMyClick(v);
        } else {
            long lastClickTime = (long) v.getTag(R.id.view_click_tag_key);
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                onMyClick(v);
            }
        }
        // The time is stamped after every click, accepted or not, so tapping steadily every 400 ms
        // fires only the first tap.
        v.setTag(R.id.view_click_tag_key, System.currentTimeMillis());
    }

    public abstract void onMyClick(View view);
}
