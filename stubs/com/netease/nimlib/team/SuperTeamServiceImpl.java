// Stand-in for the NetEase NIM SDK: SuperTeamService and SuperTeamServiceObserver done in-process; messages go the
// same way as MsgService's, changes are told as TeamServiceImpl.changed does.
package com.netease.nimlib.team;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.ObserverList;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.superteam.SuperTeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.session.MsgServiceImpl;

import java.io.Serializable;
import java.util.List;

public class SuperTeamServiceImpl implements SuperTeamService, SuperTeamServiceObserver {
    public static final ObserverList<List<SuperTeam>> teamUpdate = new ObserverList<>();
    public static final ObserverList<SuperTeam> teamRemove = new ObserverList<>();
    public static final ObserverList<List<SuperTeamMember>> memberUpdate = new ObserverList<>();
    public static final ObserverList<List<SuperTeamMember>> memberRemove = new ObserverList<>();

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        return MsgServiceImpl.send(msg, resend);
    }

    @Override
    public InvocationFuture<Void> revokeMessage(IMMessage msg) {
        return MsgServiceImpl.revoke(msg, NimCore.account());
    }

    @Override
    public SuperTeam queryTeamBlock(String teamId) {
        return TeamServiceImpl.find(true, teamId);
    }

    @Override
    public InvocationFuture<SuperTeam> queryTeam(String teamId) {
        return TeamServiceImpl.found(TeamServiceImpl.find(true, teamId));
    }

    @Override
    public List<SuperTeam> queryTeamListBlock() {
        return TeamServiceImpl.myTeams(true);
    }

    @Override
    public InvocationFuture<List<SuperTeamMember>> queryMemberList(String teamId) {
        return TeamServiceImpl.members(true, teamId);
    }

    @Override
    public InvocationFuture<SuperTeamMember> queryTeamMember(String teamId, String account) {
        return TeamServiceImpl.found(TeamServiceImpl.member(true, teamId, account));
    }

    @Override
    public SuperTeamMember queryTeamMemberBlock(String teamId, String account) {
        return TeamServiceImpl.member(true, teamId, account);
    }

    @Override
    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        return TeamServiceImpl.mute(true, teamId, notifyType);
    }

    @Override
    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        return TeamServiceImpl.update(true, teamId, field, value);
    }

    // ---- SuperTeamServiceObserver ----

    @Override
    public void observeTeamUpdate(Observer<List<SuperTeam>> observer, boolean register) {
        teamUpdate.register(observer, register);
    }

    @Override
    public void observeTeamRemove(Observer<SuperTeam> observer, boolean register) {
        teamRemove.register(observer, register);
    }

    @Override
    public void observeMemberUpdate(Observer<List<SuperTeamMember>> observer, boolean register) {
        memberUpdate.register(observer, register);
    }

    @Override
    public void observeMemberRemove(Observer<List<SuperTeamMember>> observer, boolean register) {
        memberRemove.register(observer, register);
    }
}
