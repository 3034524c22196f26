// Stand-in for the NetEase NIM SDK: profiles of IM accounts. Implemented by com.netease.nimlib.user.UserServiceImpl.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    /** the profile held locally, or null */
    NimUserInfo getUserInfo(String account);

    List<NimUserInfo> getUserInfoList(List<String> accounts);

    /** asks the server for the profiles (unknown accounts are left out) */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
