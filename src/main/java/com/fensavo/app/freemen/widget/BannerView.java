/*
 * Shows caller-built views as swipeable pages, with a row of dots laid over the bottom edge.
 * setData gives the pager an adapter that reads the given list directly, not a copy. It then
 * rebuilds one dot per view and marks the first. After that, the page-change listener set in the
 * constructor calls markDot for each newly selected page, so the dots follow swipes with no
 * further calls.
 */
package com.fensavo.app.freemen.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fensavo.app.freemen.R;

import java.util.List;

/**
 * Pages of views swiped sideways, with a row of dots at the bottom marking the current page.
 */
public class BannerView extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout dots;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The pager is added first so that the dot row, added after it, draws on top of the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The dots sit 16dp above the bottom edge; at density 3 that is 48px.
        dotsParams.bottomMargin = (int) (16 * getResources().getDisplayMetrics().density);
        addView(dots, dotsParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    public void setData(List<View> views) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is its own view, so instantiateItem returns the view as its key and
                // this identity test matches it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A view can have only one parent, so this relies on destroyItem having removed
                // the view before the pager asks for the same position again.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Old dots are cleared first so that repeated setData calls do not pile up dots.
        dots.removeAllViews();
        // Dots are 6dp across, with half that as margin on each side, so neighbours are 6dp apart;
        // at density 2 that is 12px dots 12px apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < views.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            dots.addView(new View(getContext()), lp);
        }
        // The new dots are all unmarked, so page 0 is marked here to match where the pager starts.
        markDot(0);
    }

    /**
     * Gives every dot a fresh oval drawable: primary colour at position and light grey elsewhere.
     * A position with no matching dot leaves them all grey.
     */
    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.parseColor("#DDDDDD"));
            dots.getChildAt(i).setBackground(dot);
        }
    }
}
