// Stand-in for the NetEase NIM SDK: teams and their members. Implemented by com.netease.nimlib.team.TeamServiceImpl.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.List;

public interface TeamService {
    Team queryTeamBlock(String teamId);

    InvocationFuture<Team> queryTeam(String teamId);

    /** the teams the logged-in account is in */
    List<Team> queryTeamListBlock();

    InvocationFuture<List<Team>> queryTeamList();

    /** a team the account may not be in (e.g. before joining) */
    InvocationFuture<Team> searchTeam(String teamId);

    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

    InvocationFuture<TeamMember> queryTeamMember(String teamId, String account);

    TeamMember queryTeamMemberBlock(String teamId, String account);

    InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType);

    InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value);

    /** Adds the accounts at once (no invitation step); the result lists accounts that were not added. */
    InvocationFuture<List<String>> addMembersEx(String teamId, List<String> accounts, String postscript, String extension);

    InvocationFuture<Void> removeMembers(String teamId, List<String> members);

    InvocationFuture<Void> quitTeam(String teamId);
}
