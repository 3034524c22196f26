/*
 * Binds sticker items to rows through BaseQuickAdapter. The item named "xxxx" shows the add-emoji
 * icon, and every other item loads its OSS image URL through Glide. setData swaps the whole list
 * and redraws.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;

import java.util.List;

public class StickerRecyclerAdapter extends BaseQuickAdapter<StickerItem, BaseViewHolder> {

    private Context context;


    public StickerRecyclerAdapter(int layoutResId, List<StickerItem> data) {
        super(layoutResId, data);
    }

    public StickerRecyclerAdapter(Context context, int layoutResId, List<StickerItem> data) {
        this(layoutResId, data);
        this.context = context;
    }

    public void setData(List<StickerItem> entities) {
        // Replaces the backing list by reference and redraws every row, without computing any
        // difference.
        this.mData = entities;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StickerItem item) {
        ImageView imageView = helper.getView(R.id.sticker_thumb_image);
        TextView descView = helper.getView(R.id.sticker_desc_label);

        // The item name must be non-null, or this line throws.
        if (item.getName().equals("xxxx")) {
            Glide.with(mContext)
                    .load(R.mipmap.ic_emoji_add)
                    .into(imageView);

        } else {
            // getEmojiItemBean must be non-null for every item other than the "xxxx" entry.
            Glide.with(mContext)
                    .load(item.getEmojiItemBean().getOssUrl())
                    .into(imageView);
        }
    }
}
