/*
 * City picker that asks the presenter for cities matching the keyword field and returns the tapped
 * city's name as the activity result. loadData creates the presenter and runs the first query, and
 * a search action in the keyword field runs it again. The presenter answers through
 * onGetCitySuccess, which refills the list shared with the adapter. A sticky letter header follows
 * the scroll position, and the side letter index jumps the list to the first city with the touched
 * letter.
 */
package com.fensavo.app.freemen.ui.common.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.bean.City;
import com.fensavo.app.freemen.databinding.CChooseCityActivityBinding;
import com.fensavo.app.freemen.databinding.ViewStickyHeaderCityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.CityAdapter;
import com.fensavo.app.freemen.ui.common.presenter.CChooseCityPresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRChooseCityView;
import com.fensavo.app.freemen.widget.LetterIndexView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChooseCityActivity extends BaseActivity<CChooseCityActivityBinding, CChooseCityPresenter> implements IRChooseCityView {
    /**
     * Result extra key. Its value is the chosen city's name as a String.
     */
    public static final String EXTRA_CHOOSED_CITY = "extra_choosed_city";

    private ViewStickyHeaderCityBinding stickyHeaderCityBinding;

    /**
     * The adapter holds this same list instance, so its contents are replaced in place and the
     * field is never reassigned.
     */
    private List<City> mCityList;
    private CityAdapter mCityAdapter;

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        stickyHeaderCityBinding = binding.stickyHeader;
        // Only the search action starts a query, but the listener returns true for every action,
        // so the editor never handles any action itself.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                selectCity();
            }
            return true;
        });
        binding.cityRv.setLayoutManager(new LinearLayoutManager(this));
        mCityList = new ArrayList<>();
        mCityAdapter = new CityAdapter(this, mCityList);
        mCityAdapter.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent();
            // The click position indexes mCityList directly because the adapter shows that same
            // list.
            intent.putExtra(EXTRA_CHOOSED_CITY, mCityList.get(position).getName());
            setResult(RESULT_OK, intent);
            finish();
        });
        binding.cityRv.setAdapter(mCityAdapter);
        binding.cityRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Probes the list at the header's horizontal centre, 5 px below the list top. The
                // child found there supplies the header letter through its content description.
                View topView = recyclerView.findChildViewUnder(
                        stickyHeaderCityBinding.letter.getMeasuredWidth() / 2f, 5);
                if (topView != null && topView.getContentDescription() != null) {
                    stickyHeaderCityBinding.letter.setText(String.valueOf(topView.getContentDescription()));

                }
                // A second probe sits 1 px below the header's bottom edge. Its tag is read as an
                // int view type, so a tagged child must carry an Integer tag.
                View underView = recyclerView.findChildViewUnder(
                        stickyHeaderCityBinding.letter.getMeasuredWidth() / 2f,
                        stickyHeaderCityBinding.letter.getMeasuredHeight() + 1);
                if (underView != null && underView.getTag() != null) {
                    int viewType = (int) underView.getTag();
                    // Example: header height 40 and the probed child's top at 30 give deltaY -10.
                    // For type 2 the header then moves up 10 px, as if pushed by the next section.
                    int deltaY = underView.getTop() - stickyHeaderCityBinding.letter.getMeasuredHeight();
                    if (viewType == 2) {
                        // 头部被挤出了，此时需要对头部进行偏移用来模拟贴近效果
                        if (underView.getTop() > 0) {
                            stickyHeaderCityBinding.letter.setTranslationY(deltaY);
                        } else {
                            stickyHeaderCityBinding.letter.setTranslationY(0);
                        }
                    } else if (viewType == 3) {
                        stickyHeaderCityBinding.letter.setTranslationY(0);
                    }
                }

            }
        });
        binding.letterNavi.setOnTouchingLetterChangedListener(new LetterIndexView.OnTouchingLetterChangedListener() {
            @Override
            public void onHit(String letter) {
                // The tip shows the touched letter while the finger stays on the index. onCancel
                // hides it again.
                binding.letterNviTip.setVisibility(View.VISIBLE);
                binding.letterNviTip.setText(letter);

                scrollToPosition(letter);
            }

            @Override
            public void onCancel() {
                binding.letterNviTip.setVisibility(View.INVISIBLE);
            }
        });
        binding.backIcon.setOnClickListener(v -> finish());
    }

    @Override
    protected CChooseCityPresenter getPresenter() {
        return new CChooseCityPresenter(this);
    }

    @Override
    protected void loadData() {
        // The presenter is created here, before the first query, so selectCity always has a
        // presenter to call.
        mPresenter = new CChooseCityPresenter(this);
        selectCity();
    }

    @Override
    public void onGetCitySuccess(List<City> cityList) {
        mCityList.clear();
        // A null result is treated as an empty list. The sticky header is hidden when there are no
        // cities to label.
        if (cityList != null) {
            mCityList.addAll(cityList);
        }
        if (mCityList.size() > 0) {
            stickyHeaderCityBinding.letter.setVisibility(View.VISIBLE);
        } else {
            stickyHeaderCityBinding.letter.setVisibility(View.GONE);
        }
        mCityAdapter.notifyDataSetChanged();
    }

    /**
     * 根据字母滚动City列表
     *
     * @param letter 字母
     */
    private void scrollToPosition(String letter) {
        // 根据英文字符定位到指定位置
        int scrollToPosition = 0;
        // The first city whose letter equals the touched letter wins. If none matches, the
        // position stays 0 and the list jumps to the top.
        for (int i = 0; i < mCityList.size(); i++) {
            if (TextUtils.equals(letter, mCityList.get(i).getLetter())) {
                scrollToPosition = i;
                break;
            }
        }
        ((LinearLayoutManager) Objects.requireNonNull(binding.cityRv.getLayoutManager())).scrollToPositionWithOffset(scrollToPosition, 0);
    }

    private void selectCity() {
        // Sends the keyword text exactly as typed, which may be empty.
        mPresenter.selectCity(binding.keyword.getText().toString());
    }
}
