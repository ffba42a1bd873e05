/*
 * Entry guide screen with a banner of pages and two buttons that open the recruiter or job-seeker
 * login. The pages are images from local file paths held by UserUtils when every path exists on
 * disk. Otherwise three bundled layouts are used. A boolean "extra_emchat_error" extra, read both
 * at creation and on each new intent, makes the screen show a non-cancelable dialog saying the
 * account was signed in on another device.
 */
package com.fensavo.app.freemen.ui.common.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.GuideActivityBinding;
import com.fensavo.app.freemen.databinding.TokenInvalidDialogBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JLoginActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RLoginActivity;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<GuideActivityBinding, BasePresenter> {

    /**
     * Set from the intent in getIntentData and onNewIntent. Read by loadData and onNewIntent to
     * decide whether to show the dialog.
     */
    private boolean isEmchatError;

    /**
     * Both buttons share this listener, which dispatches on view id: hire_people opens
     * RLoginActivity and apply_job opens JLoginActivity.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            int id = view.getId();
            if (id == R.id.hire_people) {
                startActivity(RLoginActivity.class);
            } else if (id == R.id.apply_job) {
                startActivity(JLoginActivity.class);
            }
        }
    };

    @Override
    protected boolean getIntentData() {
        // Defaults to false when the extra is absent, so a normal launch shows no dialog.
        isEmchatError = getIntent().getBooleanExtra("extra_emchat_error", false);
        return super.getIntentData();
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        List<View> viewList = new ArrayList<>();
        // start banner
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // 判断是否加载网络图
        List<String> guidePath = UserUtils.getInstance().getGuidePath();
        // Counts the guide paths that exist as files on disk.
        int fileCount = 0;
        for (int i = 0; i < guidePath.size(); i++) {
            File file = new File(guidePath.get(i));
            if (file.exists()) {
                fileCount++;
            }
        }

        // All-or-nothing rule. For example, three paths with only two existing files fall back to
        // the bundled pages. An empty path list also falls back, because fileCount > 0 fails.
        if (fileCount == guidePath.size() && fileCount > 0) {
            for (int i = 0; i < guidePath.size(); i++) {
                // The root of item_view_guide_internet is cast to ImageView, so that layout's root
                // must be an ImageView.
                View view = layoutInflater.inflate(R.layout.item_view_guide_internet, binding.banner, false);
                Glide.with(this)
                        .load(guidePath.get(i))
                        .into((ImageView) view);
                viewList.add(view);
            }
        } else {
            viewList.add(layoutInflater.inflate(R.layout.item_view_guide1, binding.banner, false));
            viewList.add(layoutInflater.inflate(R.layout.item_view_guide2, binding.banner, false));
            viewList.add(layoutInflater.inflate(R.layout.item_view_guide3, binding.banner, false));
        }
        binding.banner.setData(viewList);
        // end banner

        binding.hirePeople.setOnClickListener(onClick);
        // Both buttons share one listener instance.
        binding.applyJob.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        // Shows the dialog when the activity was started with the flag set.
        if (isEmchatError) {
            buildLoginAnotherDeviceDialog();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance reads the flag again. A new intent without the extra resets it to
        // false, and no dialog is shown.
        isEmchatError = intent.getBooleanExtra("extra_emchat_error", false);
        if (isEmchatError) {
            buildLoginAnotherDeviceDialog();
        }
    }

    /**
     * 另一台设备登录提示框
     */
    private void buildLoginAnotherDeviceDialog() {
        TokenInvalidDialogBinding tokenInvalidDialogBinding = TokenInvalidDialogBinding.inflate(getLayoutInflater());
        // Title, message and button text are set before the dialog is built, so the dialog opens
        // with them in place.
        tokenInvalidDialogBinding.title.setText(R.string.remote_login);
        tokenInvalidDialogBinding.content.setText(R.string.login_on_another_device);
        tokenInvalidDialogBinding.confirm.setText(R.string.relogin);
        // The confirm button closes the dialog it belongs to; each call builds a new dialog.
        // Built non-cancelable, so the confirm button is what closes it.
        ApplicationDialog dialog = new ApplicationDialog.Builder(this)
                .setContentView(tokenInvalidDialogBinding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(270), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
        tokenInvalidDialogBinding.confirm.setOnClickListener(onClickListener -> {
            dialog.dismiss();
        });
    }
}
