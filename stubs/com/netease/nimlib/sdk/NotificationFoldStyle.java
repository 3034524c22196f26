// Stand-in for the NetEase NIM SDK: how status bar notifications are folded (all in one, or one per contact).
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL, EXPAND, CONTACT
}
