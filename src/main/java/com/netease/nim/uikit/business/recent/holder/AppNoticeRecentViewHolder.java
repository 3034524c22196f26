/*
 * Builds the summary text for a recent-contact row. A saved draft wins; otherwise descOfMsg picks
 * a digest by session type, message type and attachment. P2P rows get an online-state label when
 * the kit enables it. Digests for tips and attachments come first from the adapter callback and
 * fall back to the kit's recent customization.
 */
package com.netease.nim.uikit.business.recent.holder;

import android.text.TextUtils;

import com.netease.nim.uikit.business.preference.UserPreferences;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.support.SensitiveWordsUtils;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashSet;
import java.util.Map;

public class AppNoticeRecentViewHolder extends RecentViewHolder {
    public AppNoticeRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getContent(RecentContact recent) {
        // 草稿
        if (!TextUtils.isEmpty(UserPreferences.getDraft(recent.getContactId()))) {
            return "[草稿] " + UserPreferences.getDraft(recent.getContactId());
        } else {
            return descOfMsg(recent);
        }
    }

    @Override
    protected String getOnlineStateContent(RecentContact recentContact) {
        if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
            if (NimUIKitImpl.enableOnlineState()) {
                // Example: a P2P row with online state enabled shows the provider's short display
                // for the contact id; every other case uses the parent's text.
                return NimUIKitImpl.getOnlineStateContentProvider().getSimpleDisplay(recentContact.getContactId());
            } else {
                return super.getOnlineStateContent(recentContact);
            }
        }
        return super.getOnlineStateContent(recentContact);
    }

    String descOfMsg(final RecentContact recent) {
        String msgDigest;
        // With no session type and a non-null extension map, the result is its content value or an
        // empty string, and the message-type checks are skipped. A null extension falls through to
        // those checks.
        if (recent.getSessionType() == SessionTypeEnum.None) {
            // 无会话类型时优先用extension中的content描述
            Map<String, Object> extension = recent.getExtension();
            if (extension != null) {
                if (extension.get("content") != null) {
                    return (String) extension.get("content");
                }
                return "";
            }
        }
        if (recent.getMsgType() == MsgTypeEnum.text || recent.getMsgType() == MsgTypeEnum.nrtc_netcall) {
            SensitiveWordsUtils.init(new HashSet<>());
            msgDigest = recent.getContent();
        } else if (recent.getMsgType() == MsgTypeEnum.tip) {
            msgDigest = (getCallback() != null ? getCallback().getDigestOfTipMsg(recent) : null);
            // A missing callback, or a callback that returns null, means the default digest is
            // used.
            if (msgDigest == null) {
                msgDigest = NimUIKitImpl.getRecentCustomization().getDefaultDigest(recent);
            }
        } else if (recent.getAttachment() != null) {
            msgDigest = (getCallback() != null ? getCallback().getDigestOfAttachment(recent, recent.getAttachment())
                    : null);
            if (msgDigest == null) {
                msgDigest = NimUIKitImpl.getRecentCustomization().getDefaultDigest(recent);
            }
        } else if (recent.getSessionType() == SessionTypeEnum.Ysf) {
            msgDigest = recent.getContent();
        } else {
            // A message with no attachment that is not text, netcall or tip, outside a Ysf
            // session, gets the fixed unknown-type label.
            return "[未知消息类型]";
        }
        return msgDigest;
    }
}
