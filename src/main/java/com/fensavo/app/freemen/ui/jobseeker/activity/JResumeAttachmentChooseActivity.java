/*
 * Lets the job seeker choose between an image attachment resume and an online attachment resume,
 * each of which opens as its own screen. The screen closes itself when a finish string event
 * arrives, so later steps can dismiss it.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.text.TextUtils;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.JResumeAttachmentChooseActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JResumeAttachmentChooseActivity extends BaseActivity<JResumeAttachmentChooseActivityBinding, BasePresenter> {

    @Override
    protected void initView() {
        binding.imageResume.setOnClickListener(onClick);
        binding.onlineResume.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.upload_attachment_resume)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected void loadData() {
        // Registering replays the last sticky String event, so a finish event posted earlier
        // closes this screen as soon as it registers.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Any other string is ignored; TextUtils.equals also treats a null event as not matching.
        if (TextUtils.equals(event, "event_name_finish_choose_attachment_resume")) {
            finish();
        }
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // Both options share this listener, and each opens its own attachment screen.
            switch (v.getId()) {
                case R.id.imageResume:
                    startActivity(JResumeAttachmentImageActivity.class);
                    break;
                case R.id.onlineResume:
                    startActivity(JResumeAttachmentOnlineActivity.class);
                    break;
                default:
                    break;
            }
        }
    };
}
