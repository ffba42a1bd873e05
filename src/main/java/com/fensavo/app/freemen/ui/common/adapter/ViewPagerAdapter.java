/*
 * Pages through a fixed list of prebuilt views. Each page object is the view itself, so
 * isViewFromObject compares by identity, and instantiateItem and destroyItem add and remove that
 * same instance from the container.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private final List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position % getCount()));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            container.addView(views.get(position % getCount()), 0);
        } catch (Exception e) {
        }
        return views.get(position % getCount());
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // changes to the view list are shown.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
