package com.alnolio.app.msg.constants;

/**
 * Error codes of the IM REST calls (HttpCall) that screens react to; any other code is UNKNOWN.
 */
public enum HttpErrorCode {
    UNKNOWN(-1),
    /** The group only takes members through an invitation or a manager's permission. */
    ONLY_PERMISSION_TO_JOIN(100701);

    private final int code;

    HttpErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static HttpErrorCode typeOfCode(int code) {
        for (HttpErrorCode type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
