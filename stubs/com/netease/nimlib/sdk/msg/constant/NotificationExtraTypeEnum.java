// Stand-in for the NetEase NIM SDK: what a status bar notification's intent carries (the message or its JSON).
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum {
    MESSAGE, JSON_ARR_STR
}
