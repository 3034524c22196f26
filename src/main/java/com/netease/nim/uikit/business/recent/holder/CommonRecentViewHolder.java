/*
 * Builds the digest text of a one-to-one row. A saved input draft wins; otherwise the host
 * callback's digest is used for tip and custom messages. Failing both, the kit's default digest is
 * shown.
 */
package com.netease.nim.uikit.business.recent.holder;

import android.text.TextUtils;

import com.netease.nim.uikit.business.preference.UserPreferences;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Row of a one-to-one conversation: the draft, else the digest of the last message.
 */
public class CommonRecentViewHolder extends RecentViewHolder {

    public CommonRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getContent(RecentContact recent) {
        // The draft is looked up by contact id alone, the same key under which drafts are saved.
        String draft = UserPreferences.getDraft(recent.getContactId());
        if (!TextUtils.isEmpty(draft)) {
            // A non-empty draft hides the last message and is shown as "[草稿] " plus the draft.
            return "[草稿] " + draft;
        }
        return descOfMsg(recent);
    }

    /** The host's digest for tips and custom messages, else the kit's default digest. */
    String descOfMsg(RecentContact recent) {
        String digest = null;
        if (getCallback() != null) {
            if (recent.getMsgType() == MsgTypeEnum.tip) {
                digest = getCallback().getDigestOfTipMsg(recent);
            } else if (recent.getAttachment() != null && recent.getMsgType() == MsgTypeEnum.custom) {
                digest = getCallback().getDigestOfAttachment(recent, recent.getAttachment());
            }
        }
        // With no host, or a null from the host, the row falls back to the default digest.
        return digest != null ? digest : NimUIKitImpl.getRecentCustomization().getDefaultDigest(recent);
    }
}
