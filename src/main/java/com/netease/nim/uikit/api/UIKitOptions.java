package com.netease.nim.uikit.api;

/**
 * Options of the kit, given to {@link NimUIKit#init}.
 */
public class UIKitOptions {

    /** Cache folder of the kit (images, thumbnails). */
    public String appCacheDir;

    /** Cache folder of an earlier version, kept for old paths. */
    public String legacyAppCacheDir;

    /** Messages loaded per page of a session's history. */
    public int messageCountLoadOnce = 20;

    /** Whether read receipts are sent and shown. */
    public boolean shouldHandleReceipt = true;

    /** Whether typing '@' in a team chat picks members. */
    public boolean aitEnable = true;

    public boolean aitTeamMember = true;

    public boolean aitIMRobot = true;
}
