// Stand-in for the NetEase NIM SDK: super teams, their members and their messages.
// Implemented by com.netease.nimlib.team.SuperTeamServiceImpl.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.io.Serializable;
import java.util.List;

public interface SuperTeamService {
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    InvocationFuture<Void> revokeMessage(IMMessage msg);

    SuperTeam queryTeamBlock(String teamId);

    InvocationFuture<SuperTeam> queryTeam(String teamId);

    List<SuperTeam> queryTeamListBlock();

    InvocationFuture<List<SuperTeamMember>> queryMemberList(String teamId);

    InvocationFuture<SuperTeamMember> queryTeamMember(String teamId, String account);

    SuperTeamMember queryTeamMemberBlock(String teamId, String account);

    InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType);

    InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value);
}
