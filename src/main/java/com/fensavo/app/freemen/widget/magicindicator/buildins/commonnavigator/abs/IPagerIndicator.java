package com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * A mark drawn over a CommonNavigator's titles (a View), told of page changes.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
