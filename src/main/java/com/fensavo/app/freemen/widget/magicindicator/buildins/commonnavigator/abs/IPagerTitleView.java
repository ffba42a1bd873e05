package com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title of a CommonNavigator. enterPercent / leavePercent run from 0 to 1 as the pager
 * scrolls onto / away from this title's page.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
