/*
 * Shows an album as a grid of images loaded through Glide, with a trailing add tile while the list
 * holds fewer than mMaxChoose images. Item count and view type both follow from the list size and
 * mMaxChoose, and mMaxChoose starts at 0, so no add tile shows until setMaxChoose raises it.
 * Delete icons appear only on image tiles in admin mode. Taps on a tile or on its delete icon
 * reach the OnItemClickListener with the position at click time.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;

import java.util.List;

public class CompanyAlbumImageAdapter extends RecyclerView.Adapter<CompanyAlbumImageAdapter.ViewHolder> {

    /**
     * View type of a tile that shows a stored image.
     */
    public static final int TYPE_NORMAL = 1;
    /**
     * View type of the single trailing tile used to add an image.
     */
    public static final int TYPE_ADD = 2;
    private final Context mContext;
    private final List<String> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Image limit; while the list is shorter, one add tile is appended after the last image.
     */
    private int mMaxChoose;
    /**
     * Read only during binding; setAdmin does not refresh the list, so rows already on screen keep
     * their old icon state until they are rebound.
     */
    private boolean isAdmin;

    public CompanyAlbumImageAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits just past the last image, e.g. 3 images with a maximum of 9 give 4
        // items with the add tile at position 3, while 9 images give no add tile.
        if (position == mList.size() && mList.size() < mMaxChoose) {
            return TYPE_ADD;
        }

        return TYPE_NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The add tile inflates its own layout; every other view type uses the image tile layout.
        if (viewType == TYPE_ADD) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.r_company_album_image_item_view_add, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.r_company_album_image_item_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // INVISIBLE rather than GONE keeps the tile layout the same with or without the icon; the
        // add tile never shows it.
        if (isAdmin && getItemViewType(position) == TYPE_NORMAL) {
            holder.deleteIv.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIv.setVisibility(View.INVISIBLE);
        }

        // Keep the item at a 4:3 aspect ratio once its width is known
        ViewGroup.LayoutParams params = holder.mItemView.getLayoutParams();
        holder.imageItem.post(() -> {
            // The width is read in a posted runnable so it is taken after layout; e.g. a 401-pixel
            // tile gets 401 * 3 / 4 = 300 pixels, integer division dropping the remainder.
            params.height = (holder.mItemView.getWidth()) * 3 / 4;
            holder.mItemView.setLayoutParams(params);
        });

        if (getItemViewType(position) == TYPE_NORMAL) {

            // Only image tiles load a picture; each list entry is appended to a fixed base URL,
            // and the placeholder shows until loading finishes.
            Glide.with(mContext)
                    .load("https://files.example/user/file/view/" + mList.get(position))
                    .placeholder(R.drawable.image_placeholder)
                    .into(holder.imageItem);
        }

    }

    @Override
    public int getItemCount() {
        // Uses the same condition as getItemViewType, so the extra slot always maps to the add
        // tile.
        return mList.size() < mMaxChoose ? mList.size() + 1 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Refreshes the whole list because both the item count and the add tile depend on this value.
     */
    public void setMaxChoose(int maxChoose) {
        this.mMaxChoose = maxChoose;
        notifyDataSetChanged();
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    /**
     * The add tile reports a position equal to the list size, so onItemClick implementations must
     * check that before indexing the list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);

        void onDeleteClick(int position, View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageItem;
        ImageView deleteIv;
        View mItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.itemView);
            imageItem = itemView.findViewById(R.id.image_item);
            deleteIv = itemView.findViewById(R.id.delete);

            itemView.setOnClickListener(new OnNoFastClickListener() {
                @Override
                public void onMyClick(View v) {
                    // getBindingAdapterPosition is read at click time, so it follows items that
                    // moved or were removed; it can be RecyclerView.NO_POSITION during layout
                    // changes.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(getBindingAdapterPosition(), v);
                }
            });

            deleteIv.setOnClickListener(new OnNoFastClickListener() {
                @Override
                public void onMyClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onDeleteClick(getBindingAdapterPosition(), v);
                }
            });
        }
    }
}
