/*
 * Binds each JResumeLanguage to a row with the language type and level in separate text views,
 * plus a certificate image whose taps reach the host through child clicks.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeLanguage;

public class ForeignLanguageAdapter extends BaseQuickAdapter<JResumeLanguage, BaseViewHolder> {
    public ForeignLanguageAdapter() {
        super(R.layout.j_foreign_language_item_view);
        addChildClickViewIds(R.id.certificateImage);
    }

    @Override
    protected void convert(BaseViewHolder helper, JResumeLanguage experience) {
        helper.setText(R.id.languageName,experience.getLanguageType().getItemText());
        helper.setText(R.id.languageLevel,experience.getLanguageLevel().getItemText());
        // TextUtils.isEmpty treats null and an empty string alike, so a language without an image
        // URL hides the whole certificateImageView container.
        helper.setGone(R.id.certificateImageView, TextUtils.isEmpty(experience.getImageUrl()));
        Glide.with(getContext()).load("https://freemen.example/user/file/view/" +experience.getImageUrl()).into((ImageView) helper.getView(R.id.certificateImage));
    }
}
