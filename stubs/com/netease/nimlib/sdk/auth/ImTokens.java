// Stand-in for the NetEase NIM SDK: the IM server's token table. The backend stand-in registers the
// token it issues for an account (sm/user/getImInfo); AuthService.login accepts only a registered pair.
package com.netease.nimlib.sdk.auth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImTokens {
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private ImTokens() {
    }

    /** Makes token the valid token of account (replacing an earlier one). */
    public static void register(String account, String token) {
        TOKENS.put(account, token);
    }

    public static void unregister(String account) {
        TOKENS.remove(account);
    }

    public static boolean isValid(String account, String token) {
        return account != null && token != null && token.equals(TOKENS.get(account));
    }
}
