/*
 * Shows a publish-success screen whose back key, navigation icon and go-main button all exit
 * through goFinish. A logged-in user either just closes the screen (type 1) or opens the recruiter
 * main screen and closes (any other type). A guest is switched to the company user type and always
 * sent to the main screen, whichever button was used.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.databinding.RJobPublishSuccessActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

public class RJobPublishSuccessActivity extends BaseActivity<RJobPublishSuccessActivityBinding, BasePresenter> {

    @Override
    protected void initView() {
        binding.goMain.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                goFinish(2);
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        NavigationBar.Builder builder = new NavigationBar.Builder(this);
        builder.setTitle(R.string.publish_success);
        builder.showBottomShadow(0);
        builder.setNavigationClickListener(v -> goFinish(1));
        builder.builder();
    }

    @Override
    public void onBackPressed() {
        goFinish(1);
    }

    /**
     * The type is ignored when not logged in, because every guest exit opens RMainActivity after
     * setting the company user type.
     */
    private void goFinish(int type) {
        if (UserUtils.getInstance().isLogin()) {
            // type==1 关闭当前页面
            // type==2 回到首页
            if (type == 1) {
                finish();
            } else {
                startActivity(RMainActivity.class);
                finish();
            }
        } else {
            //游客
            UserUtils.getInstance().setUserType(UserType.COMPANY.value());
            startActivity(RMainActivity.class);
            finish();
        }
    }
}
