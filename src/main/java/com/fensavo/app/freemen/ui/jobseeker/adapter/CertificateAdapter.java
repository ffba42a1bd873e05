/*
 * Fills each j_certificate_item_view row from a JResumeHonor: the name goes to certificateName and
 * the certificate picture is loaded by Glide into certificateImage. That image is registered for
 * child clicks, so the host's child-click listener hears about taps on it.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeHonor;

public class CertificateAdapter extends BaseQuickAdapter<JResumeHonor, BaseViewHolder> {
    public CertificateAdapter() {
        super(R.layout.j_certificate_item_view);
        addChildClickViewIds(R.id.certificateImage);
    }

    @Override
    protected void convert(BaseViewHolder helper, JResumeHonor otherHonors) {
        helper.setText(R.id.certificateName,otherHonors.getName());
        // The bean supplies only the tail of the address; getCertImage() is appended to a fixed
        // file-view base before Glide loads it.
        Glide.with(getContext()).load("https://freemen.example/user/file/view/" + otherHonors.getCertImage()).into((ImageView) helper.getView(R.id.certificateImage));
    }
}
