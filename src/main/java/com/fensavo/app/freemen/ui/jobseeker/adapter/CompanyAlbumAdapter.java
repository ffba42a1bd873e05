/*
 * Binds each JCompanyAlbum entry by loading its path directly into the image view, with a
 * placeholder shown until Glide finishes.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JCompanyAlbum;

public class CompanyAlbumAdapter extends BaseQuickAdapter<JCompanyAlbum, BaseViewHolder>  {

    public CompanyAlbumAdapter() {
        super(R.layout.j_company_album_item_view);
    }


    @Override
    protected void convert(BaseViewHolder helper, JCompanyAlbum album) {
        Glide.with(getContext()).load(album.getPath()).placeholder(R.drawable.image_placeholder).into((ImageView) helper.getView(R.id.image));
        // Item type 1 turns on both the mask and the play sign, and every other type hides them;
        // setVisible keeps their layout space rather than removing them.
        helper.setVisible(R.id.mask,album.getItemType() == 1);
        helper.setVisible(R.id.playSign,album.getItemType() == 1);
    }
}
