// Stand-in for the NetEase NIM SDK: the logged-in account's friends.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.List;

public interface FriendService {
    boolean isMyFriend(String account);

    List<Friend> getFriends();

    List<String> getFriendAccounts();

    Friend getFriendByAccount(String account);
}
