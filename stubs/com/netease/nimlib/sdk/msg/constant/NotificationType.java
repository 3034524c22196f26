// Stand-in for the NetEase NIM SDK: kinds of team notification messages.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    undefined(-1), InviteMember(0), KickMember(1), LeaveTeam(2), UpdateTeam(3), DismissTeam(4),
    PassTeamApply(5), TransferOwner(6), AddTeamManager(7), RemoveTeamManager(8), AcceptInvite(9),
    MuteTeamMember(10),
    SUPER_TEAM_INVITE(401), SUPER_TEAM_KICK(402), SUPER_TEAM_LEAVE(403), SUPER_TEAM_UPDATE_T_INFO(404),
    SUPER_TEAM_DISMISS(405), SUPER_TEAM_MUTE_TLIST(414);

    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
