/*
 * Binds each JResumeHonor to one j_certificate_item2_view row, with the honor's name as text and
 * its certificate picture loaded by Glide. Clicks on certificateImage reach the host through the
 * adapter's child-click listener, registered in the constructor.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeHonor;

public class Certificate2Adapter extends BaseQuickAdapter<JResumeHonor, BaseViewHolder> {
    public Certificate2Adapter() {
        super(R.layout.j_certificate_item2_view);
        addChildClickViewIds(R.id.certificateImage);
    }

    @Override
    protected void convert(BaseViewHolder helper, JResumeHonor otherHonors) {
        helper.setText(R.id.certificateName,otherHonors.getName());
        // The image address is a fixed file-view base with getCertImage() appended, so the bean
        // supplies only the part after that base.
        Glide.with(getContext()).load("https://freemen.example/user/file/view/" + otherHonors.getCertImage()).into((ImageView) helper.getView(R.id.certificateImage));
    }
}
