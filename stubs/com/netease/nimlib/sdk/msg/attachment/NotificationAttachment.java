// Stand-in for the NetEase NIM SDK: attachment of a team notification message (member kicked, left, muted...).
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub puts every team notification in one class with a type and a list of target accounts,
 * and reads and writes them as JSON. In the NIM SDK, subclasses for each kind of notification,
 * such as MemberChangeAttachment, carry the targets instead.
 */
public class NotificationAttachment implements MsgAttachment {
    private NotificationType type;
    private List<String> targets = new ArrayList<>();

    public NotificationAttachment(NotificationType type, List<String> targets) {
        this.type = type;
        if (targets != null) {
            this.targets = new ArrayList<>(targets);
        }
    }

    public NotificationAttachment(String attach) {
        try {
            JSONObject json = new JSONObject(attach);
            type = NotificationType.valueOf(json.optString("type", NotificationType.undefined.name()));
            JSONArray array = json.optJSONArray("targets");
            for (int i = 0; array != null && i < array.length(); i++) {
                targets.add(array.getString(i));
            }
        } catch (JSONException | IllegalArgumentException e) {
            type = NotificationType.undefined;
        }
    }

    public NotificationType getType() {
        return type;
    }

    public List<String> getTargets() {
        return targets;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type.name());
            json.put("targets", new JSONArray(targets));
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
