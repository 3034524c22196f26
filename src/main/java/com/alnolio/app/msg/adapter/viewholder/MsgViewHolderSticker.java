/*
 * The message adapter inflates getContentResId. inflateContentView then caps the image width at
 * the thumbnail maximum, and bindContentView loads the sticker into that view on each bind.
 * isShowBubble turns off the bubble frame.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.widget.ImageView;

import com.alnolio.app.R;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.extension.StickerAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * View holder for StickerAttachment messages: the sticker of a catalog, from the app's sticker
 * assets (sticker/&lt;catalog&gt;/&lt;chartlet&gt;.png), without a bubble.
 */
public class MsgViewHolderSticker extends MsgViewHolderBase {

    private ImageView baseView;

    public MsgViewHolderSticker(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_sticker;
    }

    @Override
    public void inflateContentView() {
        baseView = findViewById(R.id.message_item_sticker_image);
        // The width is capped at the same edge that thumbnail holders use, so a large asset is not
        // drawn wider than an image message.
        baseView.setMaxWidth(MsgViewHolderThumbBase.getImageMaxEdge());
    }

    @Override
    public void bindContentView() {
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        // A message without an attachment leaves the view as it was.
        if (attachment == null) {
            return;
        }
        Glide.with(context)
                .load("file:///android_asset/sticker/" + attachment.getCatalog() + "/" + attachment.getChartlet() + ".png")
                .error(R.drawable.img_placeholder_default)
                .into(baseView);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
