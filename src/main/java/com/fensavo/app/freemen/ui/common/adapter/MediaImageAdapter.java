/*
 * Shows picked local images in a RecyclerView, followed by an add tile while fewer than the
 * maximum are chosen. getItemCount and getItemViewType together decide whether that extra trailing
 * position exists, onCreateViewHolder inflates a separate layout for it, and onBindViewHolder
 * loads thumbnails only for normal items. Row clicks and delete clicks go to one
 * OnItemClickListener with the adapter position, and the caller changes the shared list and
 * notifies.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;

import java.util.List;

public class MediaImageAdapter extends RecyclerView.Adapter<MediaImageAdapter.ViewHolder> {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;

    private final Context mContext;
    private final List<LocalMedia> mList;
    private final int mMaxChoose;
    /**
     * Read at click time, so a listener set after holders exist still gets clicks; while it is
     * null, clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public MediaImageAdapter(Context context, List<LocalMedia> list, int maxChoose) {
        this.mContext = context;
        this.mList = list;
        this.mMaxChoose = maxChoose;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last image can be the add tile, and only while the list
        // is below the maximum, matching the extra slot counted in getItemCount.
        if (position == mList.size() && mList.size() < mMaxChoose) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (viewType == TYPE_ADD) {
            v = LayoutInflater.from(mContext).inflate(R.layout.media_image_item_view_add, parent, false);
            return new ViewHolder(v);
        }
        v = LayoutInflater.from(mContext).inflate(R.layout.media_image_item_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add tile is left exactly as inflated.
        if (getItemViewType(position) == TYPE_NORMAL) {
            LocalMedia localMedia = mList.get(position);
            String path;
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过
                path = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = localMedia.getCompressPath();
            } else {
                // 原图
                path = localMedia.getRealPath();
            }
            Glide.with(mContext)
                    .load(path)
                    .placeholder(R.drawable.image_placeholder)
                    .into(holder.imageItem);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while below the maximum: a maximum of 9 with 3 images
        // gives 4 items, the last being the tile, while 9 images give exactly 9 and no tile.
        return mList.size() < mMaxChoose ? mList.size() + 1 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageItem;
        ImageView deleteIv;

        public ViewHolder(View view) {
            super(view);
            imageItem = view.findViewById(R.id.image_item);
            deleteIv = view.findViewById(R.id.delete);
            // Both listeners report getBindingAdapterPosition, so for the add tile the position
            // equals the list size, which lets the caller tell it apart from an image.
            view.setOnClickListener(new OnNoFastClickListener() {
                @Override
                public void onMyClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getBindingAdapterPosition(), v);
                    }
                }
            });

            deleteIv.setOnClickListener(new OnNoFastClickListener() {
                @Override
                public void onMyClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onDeleteClick(getBindingAdapterPosition(), v);
                    }
                }
            });
        }
    }


    public interface OnItemClickListener {

        void onItemClick(int position, View v);

        void onDeleteClick(int position, View v);
    }
}
