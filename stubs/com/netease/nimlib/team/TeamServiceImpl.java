// Stand-in for the NetEase NIM SDK: TeamService done in-process on NimCore's teams. Member changes are
// also posted to the team as notification messages, as the SDK's server does.
package com.netease.nimlib.team;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.NimFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgServiceImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamServiceImpl implements TeamService {

    // ---- shared with SuperTeamServiceImpl ----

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
                default:
                    break;
            }
        }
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
        synchronized (NimCore.LOCK) {
            if (team.member(me) == null) {
                return NimFuture.failed(ResponseCode.RES_TEAM_ENACCESS);
            }
            for (String account : accounts) {
                if (account != null && team.member(account) == null) {
                    team.putMember(new TeamMemberImpl(teamId, account, TeamMemberType.Normal, null));
                    added.add(account);
                }
            }
        }
        if (!added.isEmpty()) {
            notifyTeam(team, me, NotificationType.InviteMember, added);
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
        synchronized (NimCore.LOCK) {
            for (String account : members) {
                team.removeMember(account);
            }
        }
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
        synchronized (NimCore.LOCK) {
            team.removeMember(me);
        }
        return NimFuture.success(null);
    }
}
