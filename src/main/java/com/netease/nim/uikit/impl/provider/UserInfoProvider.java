/*
 * getUserInfo reads the local user store and, on a miss, hands the account to getUserInfoAsync
 * with no callback. The current call still returns null, and a later call can find the fetched
 * user. getUserInfoAsync turns the SDK's fetch result into a SimpleCallback call.
 */
package com.netease.nim.uikit.impl.provider;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Collections;
import java.util.List;

/**
 * Users' names and avatars from the SDK's user store; an account not known locally is fetched in
 * the background so that a later lookup finds it.
 */
public class UserInfoProvider {

    public UserInfo getUserInfo(String account) {
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
        // A null account skips the fetch. Nothing records a pending fetch, so repeated lookups of
        // one unknown account each start another.
        if (user == null && account != null) {
            getUserInfoAsync(Collections.singletonList(account), null);
        }
        return user;
    }

    public void getUserInfoAsync(List<String> accounts, SimpleCallback<List<NimUserInfo>> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
            @Override
            public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                if (callback != null) {
                    // Success is judged by the code alone; a non-null list is not required.
                    callback.onResult(code == ResponseCode.RES_SUCCESS, result, code);
                }
            }
        });
    }
}
