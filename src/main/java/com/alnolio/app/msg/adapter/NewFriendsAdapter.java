/*
 * Shows friend-request system messages with avatar, nickname and message content, plus one action
 * button whose label, color and enabled state follow the message. convert first resets the button
 * to disabled and blank, then only AddFriend messages with an AddFriendNotify attachment change
 * it. Verify requests get a label from the message status through setStatusView. Agree and reject
 * events get fixed labels. Button taps go to the adapter's item-child click listener.
 */
package com.alnolio.app.msg.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.alnolio.app.R;
import com.alnolio.app.msg.bean.FriendContact;
import com.alnolio.app.msg.util.GlideUtil;

import java.util.List;

public class NewFriendsAdapter extends BaseQuickAdapter<FriendContact, BaseViewHolder> {

    public NewFriendsAdapter(int layoutResId, List<FriendContact> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendContact friendContact) {
        Context context = holder.itemView.getContext();
        holder.setText(R.id.tv_groupName, friendContact.getNickName());
        CircleImageView ivAvatar = holder.getView(R.id.iv_avatar);
        GlideUtil.setImage(friendContact.getAvatar(), ivAvatar, R.mipmap.icon_default_avatar);
        // getMsg() must be non-null here; the same message is read again below for type and
        // status.
        holder.setText(R.id.tv_desc, friendContact.getMsg().getContent());

        TextView joinSelect = holder.getView(R.id.tv_join_select);
        // Registered on every row, but a disabled button does not perform clicks, so only rows set
        // through setLight respond.
        holder.addOnClickListener(R.id.tv_join_select);

        SystemMessage message = friendContact.getMsg();
        SystemMessageType type = message.getType();
        // The status is compared as its int value against SystemMessageStatus values in
        // setStatusView.
        int status = message.getStatus().getValue();
        // Only AddFriend messages with an AddFriendNotify attachment set the button. Other
        // messages, and RECV_ADD_FRIEND_DIRECT, leave it disabled and blank.
        setDark(context, joinSelect, "");
        if (type == SystemMessageType.AddFriend) {
            if (message.getAttachObject() != null) {
                AddFriendNotify attachObject = (AddFriendNotify) message.getAttachObject();
                AddFriendNotify.Event event = attachObject.getEvent();
                if (event == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                    setStatusView(context, joinSelect, status);
                } else if (event == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {
                    setDark(context, joinSelect, "已接受");
                } else if (event == AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND) {
                    setDark(context, joinSelect, "已拒绝");
                } else if (event == AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT) {

                }
            }
        }
    }

    /**
     * Only the init status gives an enabled, highlighted button labeled "查看". Declined, ignored
     * and passed get their own disabled labels, and any other status value falls through to the
     * last label.
     */
    private void setStatusView(Context context, TextView textView, int status) {
        if (status == SystemMessageStatus.declined.getValue()) {
            setDark(context, textView, "已拒绝");
        } else if (status == SystemMessageStatus.init.getValue()) {
            setLight(context, textView, "查看");
        } else if (status == SystemMessageStatus.ignored.getValue()) {
            setDark(context, textView, "已忽略");
        } else if (status == SystemMessageStatus.passed.getValue()) {
            setDark(context, textView, "已同意");
        } else {
            setDark(context, textView, "已过期");
        }
    }

    /**
     * Clears the background, disables the button and grays the text. Like setLight, it sets all
     * four properties, so either helper fully overrides whatever a recycled row showed before.
     */
    private void setDark(Context context, TextView textView, String status) {
        textView.setBackground(null);
        textView.setEnabled(false);
        textView.setTextColor(context.getResources().getColor(R.color.color_999999));
        textView.setText(status);
    }

    /**
     * Restores the purple rounded background and white text and re-enables the button, so the
     * row's click listener can fire.
     */
    private void setLight(Context context, TextView textView, String status) {
        textView.setBackground(context.getDrawable(R.drawable.bg_purple_r25));
        textView.setEnabled(true);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setText(status);
    }
}
