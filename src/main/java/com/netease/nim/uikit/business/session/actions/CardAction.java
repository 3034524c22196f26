/*
 * Lets the user pick a card on "/app/SendMyCardActivity" and sends it into the current session as
 * a custom message. onClick starts the page for a result, and onActivityResult turns the returned
 * CardAttachment into a message and sends it.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.melrovan.commonlib.router.RouterKt;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class CardAction extends BaseAction {

    public CardAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    @Override
    public void onClick() {
        int requestCode = makeRequestCode(9);
        RouterKt.navActivityForResult(
                getActivity(), "/app/SendMyCardActivity", requestCode);
    }

    //发名片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks send nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 9) {
            CardAttachment cardAttachment = (CardAttachment) data.getSerializableExtra("custom_msg_card");
            // The card becomes a custom message for this session's account and type, with "[名片消息]"
            // as its text summary.
            IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), "[名片消息]", cardAttachment);
            message.getFromAccount();
            sendMessage(message);
        }
    }
}
