/*
 * Lists each JResumeLanguage as one line of text: the language type's text followed directly by
 * the level's text, with no separator. certificateImage is registered for child clicks.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeLanguage;

public class ForeignLanguage2Adapter extends BaseQuickAdapter<JResumeLanguage, BaseViewHolder> {
    public ForeignLanguage2Adapter() {
        super(R.layout.j_foreign_language_item2_view);
        addChildClickViewIds(R.id.certificateImage);
    }

    @Override
    protected void convert(BaseViewHolder helper, JResumeLanguage experience) {
        helper.setText(R.id.languageName,experience.getLanguageType().getItemText() + experience.getLanguageLevel().getItemText());
    }
}
