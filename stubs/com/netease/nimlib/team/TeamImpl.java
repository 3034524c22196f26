// Stand-in for the NetEase NIM SDK: a team or super team held by the in-process server, with its members.
package com.netease.nimlib.team;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TeamImpl implements Team, SuperTeam {
    private final String id;
    private final boolean superTeam;
    String name;
    String icon;
    TeamTypeEnum type = TeamTypeEnum.Advanced;
    String introduce;
    String announcement;
    String creator;
    /**
     * A fixed limit of 2000 for every team and super team in this stub, where the SDK reports the
     * limit the server holds for each team.
     */
    int memberLimit = 2000;
    /**
     * Taken when this object is built, not from a server record of the team's creation as in the
     * SDK.
     */
    private final long createTime = System.currentTimeMillis();
    String extension;
    TeamAllMuteModeEnum muteMode = TeamAllMuteModeEnum.Cancel;
    final LinkedHashMap<String, TeamMemberImpl> members = new LinkedHashMap<>();

    public TeamImpl(String id, boolean superTeam) {
        this.id = id;
        this.superTeam = superTeam;
    }

    public boolean isSuperTeam() {
        return superTeam;
    }

    /** the member with this account, or null; call under NimCore.LOCK */
    public TeamMemberImpl member(String account) {
        return account == null ? null : members.get(account);
    }

    public List<String> memberAccounts() {
        return new ArrayList<>(members.keySet());
    }

    public List<TeamMemberImpl> memberList() {
        return new ArrayList<>(members.values());
    }

    public void putMember(TeamMemberImpl member) {
        members.put(member.getAccount(), member);
    }

    public void removeMember(String account) {
        members.remove(account);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public TeamTypeEnum getType() {
        return type;
    }

    public void setType(TeamTypeEnum type) {
        this.type = type;
    }

    @Override
    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    @Override
    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    @Override
    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    @Override
    public int getMemberCount() {
        synchronized (NimCore.LOCK) {
            return members.size();
        }
    }

    @Override
    public int getMemberLimit() {
        return memberLimit;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public boolean isMyTeam() {
        synchronized (NimCore.LOCK) {
            return NimCore.account() != null && members.containsKey(NimCore.account());
        }
    }

    @Override
    public TeamAllMuteModeEnum getMuteMode() {
        return muteMode;
    }

    public void setMuteMode(TeamAllMuteModeEnum muteMode) {
        this.muteMode = muteMode;
    }

    @Override
    public boolean isAllMute() {
        return muteMode != TeamAllMuteModeEnum.Cancel;
    }

    @Override
    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        String me = NimCore.account();
        if (me == null) {
            return TeamMessageNotifyTypeEnum.All;
        }
        synchronized (NimCore.LOCK) {
            TeamMessageNotifyTypeEnum type = NimCore.data(me).teamNotify.get(id);
            return type == null ? TeamMessageNotifyTypeEnum.All : type;
        }
    }
}
