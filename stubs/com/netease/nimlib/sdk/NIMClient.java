// Stand-in for the NetEase NIM SDK: entry point. The SDK runs in-process (com.netease.nimlib.NimCore):
// init takes the app's SDKOptions, getService hands out the services, callbacks come on the main looper.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.ClientServices;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    /** With info, the account logs in at once (auto login) when its token is still valid. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCore.init(context, options);
        if (info != null && info.valid()) {
            ClientServices.login(info, true);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        return NimCore.service(clazz);
    }

    public static StatusCode getStatus() {
        return NimCore.status();
    }

    public static String getCurrentAccount() {
        return NimCore.account();
    }

    public static void toggleNotification(boolean on) {
        NimCore.notificationEnabled = on;
    }

    public static void toggleRevokeMessageNotification(boolean on) {
        NimCore.revokeNotificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        if (NimCore.options != null) {
            NimCore.options.statusBarNotificationConfig = config;
        }
    }
}
