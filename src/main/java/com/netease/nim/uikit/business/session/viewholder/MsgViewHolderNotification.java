/*
 * Shows a team notification or a tip as one centred line of text. The notification text is built
 * from the message by the team notification helper, while a tip's text is its content. Either goes
 * through the emoji and @-tag parser. isMiddleItem returns true, so the base row hides the avatar,
 * name, status and bubble for these rows.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

/**
 * Team notification or tip: a centred line of text.
 */
public class MsgViewHolderNotification extends MsgViewHolderBase {

    private TextView notificationTextView;

    public MsgViewHolderNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    public void inflateContentView() {
        notificationTextView = findViewById(R.id.message_item_notification_label);
    }

    @Override
    public void bindContentView() {
        // Only notification messages need their text generated; tips and any other type routed
        // here show the raw content.
        String text = message.getMsgType() == MsgTypeEnum.notification
                ? TeamNotificationHelper.getTeamNotificationText(message) : message.getContent();
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, 0);
    }

    @Override
    protected boolean isMiddleItem() {
        // Makes every step of the base refresh treat the row as centred system text.
        return true;
    }
}
