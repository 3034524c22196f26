// Stand-in for the NetEase NIM SDK: result codes passed to RequestCallback.onFailed and RequestCallbackWrapper.onResult.
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** wrong account or token */
    public static final int RES_EUNAUTH = 302;
    /** the client is not logged in (the call timed out) */
    public static final int RES_ETIMEOUT = 408;
    public static final int RES_ENONEXIST = 404;
    public static final int RES_EPARAM = 414;
    /** a message that may no longer be revoked */
    public static final int RES_OVERDUE = 508;
    /** not a member of the team, or no right to do this in it */
    public static final int RES_TEAM_ENACCESS = 802;
    public static final int RES_EXCEPTION = 1000;
}
