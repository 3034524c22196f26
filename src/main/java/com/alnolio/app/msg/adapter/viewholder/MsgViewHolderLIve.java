/*
 * Shows a live-stream share message by copying the attachment's live name and live time into two
 * text views; taps fall through to the base class behaviour.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.business.session.extension.CustomerChatRoomShareAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.alnolio.app.R;

/**
 * 直播消息展示
 */
public class MsgViewHolderLIve extends MsgViewHolderBase {
    private TextView tv_name, tv_time;





    private CustomerChatRoomShareAttachment attachment;

    public MsgViewHolderLIve(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tv_name = view.findViewById(R.id.tv_name);
        tv_time = view.findViewById(R.id.tv_time);
    }

    @Override
    public void bindContentView() {
        // Assumes the bound message carries a CustomerChatRoomShareAttachment; any other type
        // fails this cast.
        attachment = (CustomerChatRoomShareAttachment) message.getAttachment();
        tv_name.setText(attachment.getLiveName());
        tv_time.setText(attachment.getLiveTime());


    }



    @Override
    public int getContentResId() {
        // The layout must contain tv_name and tv_time.
        return R.layout.item_message_live;
    }


    @Override
    public void onItemClick() {


        // No extra action; the tap goes straight to the base holder.
        super.onItemClick();
    }
}
