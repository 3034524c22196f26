/*
 * Wraps TeamService for ordinary teams in the same shape as SuperTeamProvider: direct lookups of a
 * team or a member, and asynchronous fetches turned into SimpleCallback results. Only
 * fetchTeamMemberList writes memberCache, and getTeamMemberList only reads it. The member list
 * seen locally is therefore the last one fetched successfully for that team id.
 */
package com.netease.nim.uikit.impl.provider;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Teams and team members from the SDK.
 */
public class TeamProvider {

    private final Map<String, List<TeamMember>> memberCache = new ConcurrentHashMap<>();

    /** The locally known Team; null if not (yet) known. */
    public Team getTeamById(String teamId) {
        return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
    }

    public void fetchTeamById(String teamId, SimpleCallback<Team> callback) {
        NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                // With a null callback the fetch runs and its result is discarded.
                if (callback != null) {
                    callback.onResult(code == ResponseCode.RES_SUCCESS && result != null, result, code);
                }
            }
        });
    }

    public TeamMember getTeamMember(String teamId, String account) {
        return NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
    }

    public void fetchTeamMemberList(String teamId, SimpleCallback<List<TeamMember>> callback) {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS && result != null) {
                    memberCache.put(teamId, result);
                }
                if (callback != null) {
                    // Unlike fetchTeamById, success here depends on the code alone. A success code
                    // with a null list reports true with a null result, and that null list is not
                    // cached.
                    callback.onResult(code == ResponseCode.RES_SUCCESS, result, code);
                }
            }
        });
    }

    /** Members known locally (the list fetched last); empty until one is fetched. */
    public List<TeamMember> getTeamMemberList(String teamId) {
        List<TeamMember> members = memberCache.get(teamId);
        // The stored list itself is returned. On a miss a fresh empty ArrayList is made on each
        // call, and nothing is inserted into the cache.
        return members == null ? new ArrayList<>() : members;
    }
}
