// Stand-in for the NetEase NIM SDK: an IM account's profile (name, avatar, signature, JSON extension).
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

public interface NimUserInfo extends UserInfo {
    String getSignature();

    /** the extension as stored (a JSON object text) */
    String getExtension();

    /** the extension read as a map; null when it is not a JSON object */
    Map<String, Object> getExtensionMap();
}
