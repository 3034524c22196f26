package com.alnolio.app.msg.bean;

import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * One add-friend request in the new-friends list: who sent it and the system message that
 * carries it.
 */
public class FriendContact {
    private String account;
    private String avatar;
    private String nickName;
    private SystemMessage msg;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public SystemMessage getMsg() {
        return msg;
    }

    public void setMsg(SystemMessage msg) {
        this.msg = msg;
    }
}
