// Stand-in for the NetEase NIM SDK: attachment of a message to or from a robot account.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class RobotAttachment implements MsgAttachment {
    private String fromRobotAccount;
    private String type;
    private String content;
    private String target;
    private String params;

    public RobotAttachment(String robotAccount, String type, String content, String target, String params) {
        this.fromRobotAccount = robotAccount;
        this.type = type;
        this.content = content;
        this.target = target;
        this.params = params;
    }

    public RobotAttachment(String json) {
        try {
            JSONObject object = new JSONObject(json);
            fromRobotAccount = object.optString("robotAccid", null);
            type = object.optString("type", null);
            content = object.optString("content", null);
            target = object.optString("target", null);
            params = object.optString("params", null);
        } catch (JSONException ignored) {
        }
    }

    public String getFromRobotAccount() {
        return fromRobotAccount;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("robotAccid", fromRobotAccount);
            object.putOpt("type", type);
            object.putOpt("content", content);
            object.putOpt("target", target);
            object.putOpt("params", params);
        } catch (JSONException ignored) {
        }
        return object.toString();
    }
}
