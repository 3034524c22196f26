// Stand-in for the NetEase NIM SDK: a super team (large group chat); same fields as a team.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

public interface SuperTeam extends Serializable {
    String getId();

    String getName();

    String getIcon();

    TeamTypeEnum getType();

    String getIntroduce();

    String getAnnouncement();

    String getCreator();

    int getMemberCount();

    int getMemberLimit();

    long getCreateTime();

    String getExtension();

    boolean isMyTeam();

    TeamAllMuteModeEnum getMuteMode();

    boolean isAllMute();

    TeamMessageNotifyTypeEnum getMessageNotifyType();
}
