/*
 * Renders a note message from its attachment: content type 1 hides the avatar, while any other
 * type shows it, loaded from the attachment's avatar with a default placeholder. The content text
 * is always set, and taps do only the base handling.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.extension.NoteAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.alnolio.app.R;
import com.alnolio.app.msg.util.GlideUtil;

public class MsgViewHolderNote extends MsgViewHolderBase {
    private ImageView iv_avatar;
    private TextView tv_content;
    private NoteAttachment attachment;

    public MsgViewHolderNote(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_content = view.findViewById(R.id.tv_content);
    }

    @Override
    public void bindContentView() {
        attachment = (NoteAttachment) message.getAttachment();
        // Visibility is set in both branches, so a recycled holder never keeps the previous item's
        // avatar state.
        if (attachment.getContentType() == 1){
            iv_avatar.setVisibility(View.GONE);
        }else {
            iv_avatar.setVisibility(View.VISIBLE);
            GlideUtil.setImage(attachment.getAvatar(),iv_avatar,R.mipmap.icon_default_avatar);
        }

        tv_content.setText(attachment.getContent());
    }


    @Override
    public int getContentResId() {
        return R.layout.item_message_note;
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
    }
}
