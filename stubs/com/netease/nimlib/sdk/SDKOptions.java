// Stand-in for the NetEase NIM SDK: options passed to NIMClient.init.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    public String appKey;
    public boolean asyncInitSDK;
    public boolean preloadAttach = true;
    public boolean disableAwake;
    public boolean notifyStickTopSession;
    public boolean sessionReadAck;
    public boolean teamNotificationMessageMarkUnread;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public MixPushConfig mixPushConfig;
}
