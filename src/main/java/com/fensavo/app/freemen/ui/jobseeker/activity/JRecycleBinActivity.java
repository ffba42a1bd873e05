/*
 * Shows recycle-bin lists in a ViewPager. The type extra chooses the pages. Type 1 shows only the
 * wait-again-match list and type 2 only the refused-offer list, both with the tab indicator
 * hidden. Any other value, including the default 0, shows both pages with a visible indicator.
 * initMagicIndicator always builds two titles and binds them to the pager.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.JRecycleBinActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.adapter.FragmentAdapter;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JRefusedOfferFragment;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JWaitAgainMatchFragment;
import com.fensavo.app.freemen.widget.magicindicator.ViewPagerHelper;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class JRecycleBinActivity extends BaseActivity<JRecycleBinActivityBinding, BasePresenter> {

    private static final String EXTRA_TYPE = "extra_type";
    public static final int EXTRA_TYPE_MATCH=1;
    public static final int EXTRA_TYPE_OFFER=2;

    public static void goIntent(Context context, int type){
        Intent intent = new Intent(context, JRecycleBinActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * The titles are in the same order as the fragments in the default case, so title index
     * matches page index. In the single-page cases the indicator still has two titles but is
     * hidden.
     */
    private final int[] mTitles = {R.string.wait_again_match, R.string.refused_offer};
    private int type;

    @Override
    protected boolean getIntentData() {
        // A missing extra gives 0, which falls to the default branch and shows both pages.
        type=getIntent().getIntExtra(EXTRA_TYPE,0);
        return super.getIntentData();
    }

    @Override
    protected void initView() {

        List<Fragment> fragmentList = new ArrayList<>();
        switch (type){
            case EXTRA_TYPE_MATCH:
                fragmentList.add(new JWaitAgainMatchFragment());
                binding.magicIndicator.setVisibility(View.GONE);
                break;
            case EXTRA_TYPE_OFFER:
                fragmentList.add(new JRefusedOfferFragment());
                binding.magicIndicator.setVisibility(View.GONE);
                break;
            default:
                binding.magicIndicator.setVisibility(View.VISIBLE);
                fragmentList.add(new JWaitAgainMatchFragment());
                fragmentList.add(new JRefusedOfferFragment());
                break;

        }

        FragmentAdapter mAdapter = new FragmentAdapter(fragmentList, getSupportFragmentManager());
        binding.viewPager.setAdapter(mAdapter);
        // The offscreen limit equals the page count, 1 or 2, so every page stays alive while the
        // user switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());

        initMagicIndicator();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.recycler_bin)
                .showBottomShadow(0)
                .builder();
    }

    private void initMagicIndicator(){
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title is bold and 16 in size. It scales down to 0.9 and turns grey when not
                // selected, and turns black when selected. Tapping a title moves the pager to its
                // index.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(JRecycleBinActivity.this, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(JRecycleBinActivity.this, R.color.black));
                simplePagerTitleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so only the titles' color and scale show which
                // tab is selected.
                return null;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);

        // Binds the indicator to the pager so the titles follow page changes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

}
