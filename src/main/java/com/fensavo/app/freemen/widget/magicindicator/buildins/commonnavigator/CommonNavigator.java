/*
 * Builds a row of title views and an optional indicator from an adapter, then updates them from
 * pager events. setAdapter inflates one of two layouts depending on adjustMode, so setAdjustMode
 * has to be called first to take effect. onPageSelected stores selectedIndex, and onPageScrolled
 * compares the scrolled position with it to work out the direction of the scroll.
 */
package com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fensavo.app.freemen.databinding.PagerNavigatorLayoutBinding;
import com.fensavo.app.freemen.databinding.PagerNavigatorLayoutNoScrollBinding;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles from a CommonNavigatorAdapter, the first one selected. In adjust mode the
 * titles share the width equally; otherwise they keep their own widths and the row scrolls.
 */
public class CommonNavigator extends FrameLayout {
    private boolean adjustMode;
    private final List<IPagerTitleView> titleViews = new ArrayList<>();
    private IPagerIndicator indicator;
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        titleViews.clear();
        LinearLayout titleContainer;
        LinearLayout indicatorContainer;
        // The flag is read only here, so changing it later has no effect until setAdapter runs
        // again.
        if (adjustMode) {
            PagerNavigatorLayoutNoScrollBinding binding = PagerNavigatorLayoutNoScrollBinding.inflate(LayoutInflater.from(getContext()), this, true);
            titleContainer = binding.titleContainer;
            indicatorContainer = binding.indicatorContainer;
        } else {
            PagerNavigatorLayoutBinding binding = PagerNavigatorLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
            titleContainer = binding.titleContainer;
            indicatorContainer = binding.indicatorContainer;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            titleViews.add(titleView);
            // Zero width with weight 1 splits the row equally among the titles; WRAP_CONTENT lets
            // each title keep its own width.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Title views, and the indicator below, must be Views, because they are cast so they
            // can be added.
            titleContainer.addView((View) titleView, lp);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            indicatorContainer.addView((View) indicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // In the starting state page 0 is selected and at rest, so title 0 shows as fully entered
        // and every other title as fully left.
        selectedIndex = 0;
        onPageSelected(0);
        onPageScrolled(0, 0, 0);
    }

    public void onPageSelected(int position) {
        selectedIndex = position;
        for (int i = 0; i < titleViews.size(); i++) {
            if (i == position) {
                titleViews.get(i).onSelected(i, titleViews.size());
            } else {
                titleViews.get(i).onDeselected(i, titleViews.size());
            }
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    /**
     * The title at position leaves as positionOffset grows and the next one enters.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left of the scroll. When it is below the selected page, the
        // user is scrolling back. Example: with page 1 selected, dragging toward page 0 reports
        // position 0, so leftToRight is false.
        boolean leftToRight = position >= selectedIndex;
        for (int i = 0; i < titleViews.size(); i++) {
            // Example: with page 0 selected and a drag toward page 1 at offset 0.4, title 0 gets
            // onLeave(0.4), title 1 gets onEnter(0.4), and every other title gets onLeave(1),
            // which is the fully unselected state.
            if (i == position) {
                titleViews.get(i).onLeave(i, titleViews.size(), positionOffset, leftToRight);
            } else if (i == position + 1) {
                titleViews.get(i).onEnter(i, titleViews.size(), positionOffset, leftToRight);
            } else {
                titleViews.get(i).onLeave(i, titleViews.size(), 1f, leftToRight);
            }
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
