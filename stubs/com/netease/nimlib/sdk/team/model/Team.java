// Stand-in for the NetEase NIM SDK: a team (group chat) as the logged-in account sees it.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

public interface Team extends Serializable {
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

    /** whether the logged-in account is a member */
    boolean isMyTeam();

    TeamAllMuteModeEnum getMuteMode();

    boolean isAllMute();

    /** how the logged-in account is notified of this team's messages */
    TeamMessageNotifyTypeEnum getMessageNotifyType();
}
