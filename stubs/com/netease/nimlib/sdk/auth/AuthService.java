// Stand-in for the NetEase NIM SDK: login and logout of the IM account.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Fails with code 302 unless the account and token were registered in ImTokens. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
