/*
 * Takes a resume share link typed by the user, splits out its query parameters, and asks the
 * presenter to fetch the resume JSON from one of two supported mobile hosts, with a toast for any
 * other host. When the presenter reports a parsed resume, onParsingResumeSuccess posts a
 * finish-choice string event and the resume on EventBus and closes the screen.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResume;
import com.fensavo.app.freemen.databinding.JResumeAttachmentOnlineActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJResumeAttachmentOnlineView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JResumeAttachmentOnlinePresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JResumeAttachmentOnlineActivity extends BaseActivity<JResumeAttachmentOnlineActivityBinding, JResumeAttachmentOnlinePresenter> implements IJResumeAttachmentOnlineView {

    @Override
    protected void initView() {
        binding.add.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                addOnlineResume(v);
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.upload_online_resume).showBottomShadow(0).builder();
    }

    @Override
    protected JResumeAttachmentOnlinePresenter getPresenter() {
        return new JResumeAttachmentOnlinePresenter(this);
    }

    @Override
    public void onParsingResumeSuccess(JResume jResume) {
        EventBus.getDefault().post("event_name_finish_choose_attachment_resume");
        // Unlike the image screen, the resume is posted here without a null check.
        EventBus.getDefault().post(jResume);
        finish();
    }

    public void addOnlineResume(View view) {
        // An empty link stops here, before any parsing.
        if (StringUtils.isNoChars(binding.resumeLink.getText().toString())) {
            showToast(R.string.please_enter_online_resume_address);
            return;
        }

        // A null result means the link does not contain exactly one '?'.
        Map<String, String> paramsMap = getUrlParams(binding.resumeLink.getText().toString());
        if (paramsMap == null) {
            showToast(R.string.ip_address_not_correct);
            return;
        }

        // The host is matched as a substring of the whole link, so only https links on the "m."
        // mobile host are accepted.
        if (binding.resumeLink.getText().toString().contains("https://m.zhipin.com/")) {//BOSS直聘的
            mPresenter.getBossResumeJsonData(paramsMap);
        } else if (binding.resumeLink.getText().toString().contains("https://m.zhaopin.com/")) {//智联招聘的
            // For this host the parameters are renamed, with resumeNum sent as resumeNumber; a
            // missing key becomes a null value in the map.
            Map<String, String> map = new HashMap<>();
            map.put("capiUrl", "resume/preview");
            map.put("resumeNumber", paramsMap.get("resumeNum"));
            map.put("rt", paramsMap.get("rt"));
            map.put("at", paramsMap.get("at"));

            mPresenter.getZhilianResumeJsonData(map);
        } else {
            showToast(R.string.other_platform_not_support);
        }
    }

    private Map<String, String> getUrlParams(String url) {
        if (url == null) {
            return null;
        }
        // The '?' is escaped because split takes a regex, where '?' is a quantifier.
        String[] urls = url.split("\\?");
        if (urls.length != 2) {
            //只允许一个问好
            return null;
        }

        Map<String, String> paramsMap = new HashMap<>();

        String params = urls[1];

        String[] paramsArray = params.split("&");
        for (String param : paramsArray) {
            // Only exact key=value pairs are kept: in "a=1&b&c=x=y" only a=1 survives, and "d=" is
            // dropped because split discards the trailing empty part. A repeated key keeps its
            // last value, and values are not URL-decoded.
            String[] p = param.split("=");
            if (p.length == 2) {
                paramsMap.put(p[0], p[1]);
            }
        }

        return paramsMap;
    }
}
