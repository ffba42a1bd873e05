/*
 * Hosts one navigator view that fills this frame and passes pager scroll and selection events to
 * it unchanged.
 */
package com.fensavo.app.freemen.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Holds a tab navigator and passes page changes on to it, from a ViewPager (ViewPagerHelper) or
 * from the caller.
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        // Any earlier navigator is removed, so only one is shown. setNavigator must run before the
        // page callbacks, which use the field without a null check.
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        navigator.onPageSelected(position);
    }
}
