// Stand-in for the NetEase NIM SDK: a profile held by the in-process server.
package com.netease.nimlib.user;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NimUserInfoImpl implements NimUserInfo {
    private final String account;
    private String name;
    private String avatar;
    private String signature;
    private String extension;

    public NimUserInfoImpl(String account) {
        this.account = account;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(extension);
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
