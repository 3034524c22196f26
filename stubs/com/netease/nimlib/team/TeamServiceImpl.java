// Stand-in for the NetEase NIM SDK: TeamService and TeamServiceObserver done in-process on NimCore's teams.
// Member changes are also posted to the team as notification messages, as the SDK's server does; every change
// of a team the logged-in account is in reaches that account's observers (changed()).
package com.netease.nimlib.team;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.NimFuture;
import com.netease.nimlib.ObserverList;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgServiceImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TeamServiceImpl implements TeamService, TeamServiceObserver {
    public static final ObserverList<List<Team>> teamUpdate = new ObserverList<>();
    public static final ObserverList<Team> teamRemove = new ObserverList<>();
    public static final ObserverList<List<TeamMember>> memberUpdate = new ObserverList<>();
    public static final ObserverList<List<TeamMember>> memberRemove = new ObserverList<>();

    // ---- shared with SuperTeamServiceImpl ----

    /**
     * Tells the logged-in account's observers (team or super team ones) of a change to team: its fields or
     * member count (teamChanged), members added or changed (updated), members gone (removed). When the account
     * itself is among the removed, it is told that the team is removed instead; a team it is not in is not told.
     */
    public static void changed(TeamImpl team, boolean teamChanged, List<TeamMemberImpl> updated, List<TeamMemberImpl> removed) {
        String me = NimCore.account();
        if (me == null) {
            return;
        }
        boolean mine;
        synchronized (NimCore.LOCK) {
            mine = team.member(me) != null;
        }
        boolean left = false;
        for (TeamMemberImpl member : removed) {
            left |= member.getAccount().equals(me);
        }
        if (!mine) {
            if (left) {
                if (team.isSuperTeam()) {
                    SuperTeamServiceImpl.teamRemove.notify(team);
                } else {
                    teamRemove.notify(team);
                }
            }
            return;
        }
        if (team.isSuperTeam()) {
            if (teamChanged) {
                SuperTeamServiceImpl.teamUpdate.notify(Collections.singletonList((SuperTeam) team));
            }
            if (!updated.isEmpty()) {
                SuperTeamServiceImpl.memberUpdate.notify(new ArrayList<SuperTeamMember>(updated));
            }
            if (!removed.isEmpty()) {
                SuperTeamServiceImpl.memberRemove.notify(new ArrayList<SuperTeamMember>(removed));
            }
        } else {
            if (teamChanged) {
                teamUpdate.notify(Collections.singletonList((Team) team));
            }
            if (!updated.isEmpty()) {
                memberUpdate.notify(new ArrayList<TeamMember>(updated));
            }
            if (!removed.isEmpty()) {
                memberRemove.notify(new ArrayList<TeamMember>(removed));
            }
        }
    }

    static Map<String, TeamImpl> teams(boolean superTeam) {
        return superTeam ? NimCore.superTeams : NimCore.teams;
    }

    static TeamImpl find(boolean superTeam, String tid) {
        synchronized (NimCore.LOCK) {
            return tid == null ? null : teams(superTeam).get(tid);
        }
    }

    static <T> List<T> myTeams(boolean superTeam) {
        List<T> result = new ArrayList<>();
        String me = NimCore.account();
        synchronized (NimCore.LOCK) {
            for (TeamImpl team : teams(superTeam).values()) {
                if (team.member(me) != null) {
                    @SuppressWarnings("unchecked") T t = (T) team;
                    result.add(t);
                }
            }
        }
        return result;
    }

    static <T> InvocationFuture<List<T>> members(boolean superTeam, String tid) {
        TeamImpl team = find(superTeam, tid);
        if (team == null) {
            return NimFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        List<T> result = new ArrayList<>();
        synchronized (NimCore.LOCK) {
            for (TeamMemberImpl member : team.memberList()) {
                @SuppressWarnings("unchecked") T t = (T) member;
                result.add(t);
            }
        }
        return NimFuture.success(result);
    }

    static TeamMemberImpl member(boolean superTeam, String tid, String account) {
        TeamImpl team = find(superTeam, tid);
        synchronized (NimCore.LOCK) {
            return team == null ? null : team.member(account);
        }
    }

    static <T> InvocationFuture<T> found(T value) {
        return value == null ? NimFuture.failed(ResponseCode.RES_ENONEXIST) : NimFuture.success(value);
    }

    static InvocationFuture<Void> mute(boolean superTeam, String tid, TeamMessageNotifyTypeEnum type) {
        String me = NimCore.account();
        if (member(superTeam, tid, me) == null) {
            return NimFuture.failed(ResponseCode.RES_TEAM_ENACCESS);
        }
        synchronized (NimCore.LOCK) {
            NimCore.data(me).teamNotify.put(tid, type);
        }
        changed(find(superTeam, tid), true, Collections.emptyList(), Collections.emptyList());
        return NimFuture.success(null);
    }

    static boolean isManager(TeamMemberImpl member) {
        return member != null && (member.getType() == TeamMemberType.Owner || member.getType() == TeamMemberType.Manager);
    }

    /** Owners and managers may change a team's fields. */
    static InvocationFuture<Void> update(boolean superTeam, String tid, TeamFieldEnum field, Serializable value) {
        TeamImpl team = find(superTeam, tid);
        if (team == null) {
            return NimFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        if (!isManager(member(superTeam, tid, NimCore.account()))) {
            return NimFuture.failed(ResponseCode.RES_TEAM_ENACCESS);
        }
        String text = value == null ? null : String.valueOf(value);
        synchronized (NimCore.LOCK) {
            switch (field) {
                case Name:
                    team.name = text;
                    break;
                case ICON:
                    team.icon = text;
                    break;
                case Introduce:
                    team.introduce = text;
                    break;
                case Announcement:
                    team.announcement = text;
                    break;
                case Extension:
                    team.extension = text;
                    break;
                // Any other field, such as the verification or invite modes, is dropped here, yet
                // the call still succeeds and observers are told of a change; the SDK applies
                // those fields on the server.
                default:
                    break;
            }
        }
        changed(team, true, Collections.emptyList(), Collections.emptyList());
        return NimFuture.success(null);
    }

    /** Posts a team notification message from actor about targets. */
    public static void notifyTeam(TeamImpl team, String actor, NotificationType type, List<String> targets) {
        IMMessageImpl message = new IMMessageImpl();
        message.setSessionId(team.getId());
        message.setSessionType(team.isSuperTeam() ? SessionTypeEnum.SUPER_TEAM : SessionTypeEnum.Team);
        message.setMsgType(MsgTypeEnum.notification);
        message.setFromAccount(actor);
        message.setAttachment(new NotificationAttachment(type, targets));
        MsgServiceImpl.deliver(message);
    }

    // ---- TeamService ----

    @Override
    public Team queryTeamBlock(String teamId) {
        return find(false, teamId);
    }

    @Override
    public InvocationFuture<Team> queryTeam(String teamId) {
        return found(find(false, teamId));
    }

    @Override
    public List<Team> queryTeamListBlock() {
        return myTeams(false);
    }

    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
        return NimFuture.success(queryTeamListBlock());
    }

    @Override
    public InvocationFuture<Team> searchTeam(String teamId) {
        return found(find(false, teamId));
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        return members(false, teamId);
    }

    @Override
    public InvocationFuture<TeamMember> queryTeamMember(String teamId, String account) {
        return found(member(false, teamId, account));
    }

    @Override
    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        return member(false, teamId, account);
    }

    @Override
    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        return mute(false, teamId, notifyType);
    }

    @Override
    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        return update(false, teamId, field, value);
    }

    @Override
    public InvocationFuture<List<String>> addMembersEx(String teamId, List<String> accounts, String postscript, String extension) {
        TeamImpl team = find(false, teamId);
        String me = NimCore.account();
        if (team == null) {
            return NimFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        if (accounts == null || accounts.isEmpty()) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        List<String> added = new ArrayList<>();
        List<TeamMemberImpl> addedMembers = new ArrayList<>();
        synchronized (NimCore.LOCK) {
            if (team.member(me) == null) {
                return NimFuture.failed(ResponseCode.RES_TEAM_ENACCESS);
            }
            for (String account : accounts) {
                if (account != null && team.member(account) == null) {
                    TeamMemberImpl member = new TeamMemberImpl(teamId, account, TeamMemberType.Normal, null);
                    team.putMember(member);
                    added.add(account);
                    addedMembers.add(member);
                }
            }
        }
        if (!added.isEmpty()) {
            notifyTeam(team, me, NotificationType.InviteMember, added);
            changed(team, true, addedMembers, Collections.emptyList());
        }
        return NimFuture.success(new ArrayList<>());
    }

    /** Owners and managers remove ordinary members (managers only by the owner). */
    @Override
    public InvocationFuture<Void> removeMembers(String teamId, List<String> members) {
        TeamImpl team = find(false, teamId);
        String me = NimCore.account();
        if (team == null) {
            return NimFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        if (members == null || members.isEmpty()) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        synchronized (NimCore.LOCK) {
            TeamMemberImpl self = team.member(me);
            if (!isManager(self)) {
                return NimFuture.failed(ResponseCode.RES_TEAM_ENACCESS);
            }
            for (String account : members) {
                TeamMemberImpl target = team.member(account);
                if (target == null) {
                    return NimFuture.failed(ResponseCode.RES_ENONEXIST);
                }
                if (target.getType() == TeamMemberType.Owner
                        || (target.getType() == TeamMemberType.Manager && self.getType() != TeamMemberType.Owner)) {
                    return NimFuture.failed(ResponseCode.RES_TEAM_ENACCESS);
                }
            }
        }
        // told before they leave, so the removed members get the notification too
        notifyTeam(team, me, NotificationType.KickMember, members);
        List<TeamMemberImpl> removed = new ArrayList<>();
        synchronized (NimCore.LOCK) {
            for (String account : members) {
                TeamMemberImpl member = team.member(account);
                if (member != null) {
                    removed.add(member);
                }
                team.removeMember(account);
            }
        }
        changed(team, true, Collections.emptyList(), removed);
        return NimFuture.success(null);
    }

    /** The owner cannot quit (the team would have none). */
    @Override
    public InvocationFuture<Void> quitTeam(String teamId) {
        TeamImpl team = find(false, teamId);
        String me = NimCore.account();
        if (team == null) {
            return NimFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        synchronized (NimCore.LOCK) {
            TeamMemberImpl self = team.member(me);
            if (self == null || self.getType() == TeamMemberType.Owner) {
                return NimFuture.failed(ResponseCode.RES_TEAM_ENACCESS);
            }
        }
        List<String> targets = new ArrayList<>();
        targets.add(me);
        notifyTeam(team, me, NotificationType.LeaveTeam, targets);
        TeamMemberImpl self;
        synchronized (NimCore.LOCK) {
            self = team.member(me);
            team.removeMember(me);
        }
        changed(team, true, Collections.emptyList(), Collections.singletonList(self));
        return NimFuture.success(null);
    }

    // ---- TeamServiceObserver ----

    @Override
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        teamUpdate.register(observer, register);
    }

    @Override
    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        teamRemove.register(observer, register);
    }

    @Override
    public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
        memberUpdate.register(observer, register);
    }

    @Override
    public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) {
        memberRemove.register(observer, register);
    }
}
