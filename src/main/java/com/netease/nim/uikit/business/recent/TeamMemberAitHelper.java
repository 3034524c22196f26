/*
 * Decides from a received team message's member push option whether it mentions the current
 * account. It also stores or clears a boolean "ait" flag in a recent contact's extension map and
 * saves the change through the message service.
 */
package com.netease.nim.uikit.business.recent;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.Map;

/**
 * "Someone @-mentioned me" mark of a team conversation, kept in the recent contact's extension.
 */
public class TeamMemberAitHelper {

    private static final String KEY_AIT = "ait";

    /** A team message mentions me when it is force-pushed to me (its @ list) or to all. */
    public static boolean isAitMessage(IMMessage message) {
        if (message.getSessionType() != SessionTypeEnum.Team && message.getSessionType() != SessionTypeEnum.SUPER_TEAM) {
            return false;
        }
        MemberPushOption option = message.getMemberPushOption();
        // Only force-pushed messages count; a message without a push option never marks a mention.
        if (option == null || !option.isForcePush()) {
            return false;
        }
        // A force push with a null list counts as sent to everyone. Otherwise my account must be
        // in the list; for example, list [a, b] marks b but not c.
        return option.getForcePushList() == null || option.getForcePushList().contains(NimUIKit.getAccount());
    }

    public static boolean hasAitExtension(RecentContact recent) {
        Map<String, Object> extension = recent == null ? null : recent.getExtension();
        // Only a Boolean TRUE counts; a missing key, any other value or a null contact reads
        // false.
        return extension != null && Boolean.TRUE.equals(extension.get(KEY_AIT));
    }

    public static void setRecentContactAited(RecentContact recent) {
        // A copy of the extension is edited and set back, so other keys are kept.
        Map<String, Object> extension = recent.getExtension() == null ? new HashMap<>() : new HashMap<>(recent.getExtension());
        extension.put(KEY_AIT, true);
        recent.setExtension(extension);
        // updateRecent stores the changed extension with the SDK.
        NIMClient.getService(MsgService.class).updateRecent(recent);
    }

    public static void clearRecentContactAited(RecentContact recent) {
        // With no extension there is no flag to clear, and nothing is saved.
        if (recent.getExtension() == null) {
            return;
        }
        Map<String, Object> extension = new HashMap<>(recent.getExtension());
        extension.remove(KEY_AIT);
        recent.setExtension(extension);
        NIMClient.getService(MsgService.class).updateRecent(recent);
    }

    public static String getAitAlertString(String content) {
        // Prefixes the digest with the mention alert; for example, "hi" becomes "[有人@你] hi".
        return "[有人@你] " + content;
    }
}
