// Stand-in for the NetEase NIM SDK: a member of a team or super team.
package com.netease.nimlib.team;

import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

public class TeamMemberImpl implements TeamMember, SuperTeamMember {
    private final String tid;
    private final String account;
    TeamMemberType type;
    String teamNick;
    boolean mute;
    private final long joinTime;

    public TeamMemberImpl(String tid, String account, TeamMemberType type, String teamNick) {
        this.tid = tid;
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
        this.joinTime = System.currentTimeMillis();
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public TeamMemberType getType() {
        return type;
    }

    public void setType(TeamMemberType type) {
        this.type = type;
    }

    @Override
    public String getTeamNick() {
        return teamNick;
    }

    public void setTeamNick(String teamNick) {
        this.teamNick = teamNick;
    }

    /** members are removed from their team when they leave, so a member at hand is in it */
    @Override
    public boolean isInTeam() {
        return true;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public long getJoinTime() {
        return joinTime;
    }
}
