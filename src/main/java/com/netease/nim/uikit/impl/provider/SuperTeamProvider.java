/*
 * Wraps SuperTeamService for super teams. Direct queries return a team or one member, while
 * fetches run asynchronously and report through a SimpleCallback. Successful member-list fetches
 * are stored per team id, and getTeamMemberList reads only that store. It therefore returns an
 * empty list for a team until fetchTeamMemberList has succeeded for it.
 */
package com.netease.nim.uikit.impl.provider;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Super teams and their members from the SDK.
 */
public class SuperTeamProvider {

    /**
     * ConcurrentHashMap lets the fetch callback write while other threads read. It rejects null
     * keys, so a null teamId throws NullPointerException in getTeamMemberList and in the
     * callback's put.
     */
    private final Map<String, List<SuperTeamMember>> memberCache = new ConcurrentHashMap<>();

    /** The locally known SuperTeam; null if not (yet) known. */
    public SuperTeam getTeamById(String teamId) {
        return NIMClient.getService(SuperTeamService.class).queryTeamBlock(teamId);
    }

    public void fetchTeamById(String teamId, SimpleCallback<SuperTeam> callback) {
        NIMClient.getService(SuperTeamService.class).queryTeam(teamId).setCallback(new RequestCallbackWrapper<SuperTeam>() {
            @Override
            public void onResult(int code, SuperTeam result, Throwable exception) {
                if (callback != null) {
                    // Success needs both the success code and a non-null team. A success code with
                    // no team reports false, and the raw code is still passed for the caller to
                    // inspect.
                    callback.onResult(code == ResponseCode.RES_SUCCESS && result != null, result, code);
                }
            }
        });
    }

    public SuperTeamMember getTeamMember(String teamId, String account) {
        return NIMClient.getService(SuperTeamService.class).queryTeamMemberBlock(teamId, account);
    }

    public void fetchTeamMemberList(String teamId, SimpleCallback<List<SuperTeamMember>> callback) {
        NIMClient.getService(SuperTeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<SuperTeamMember>>() {
            @Override
            public void onResult(int code, List<SuperTeamMember> result, Throwable exception) {
                // A failed fetch or a null list leaves any earlier list for the team in place.
                if (code == ResponseCode.RES_SUCCESS && result != null) {
                    memberCache.put(teamId, result);
                }
                if (callback != null) {
                    callback.onResult(code == ResponseCode.RES_SUCCESS, result, code);
                }
            }
        });
    }

    /** Members known locally (the list fetched last); empty until one is fetched. */
    public List<SuperTeamMember> getTeamMemberList(String teamId) {
        List<SuperTeamMember> members = memberCache.get(teamId);
        return members == null ? new ArrayList<>() : members;
    }
}
