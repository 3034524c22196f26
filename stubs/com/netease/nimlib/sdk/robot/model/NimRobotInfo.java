// Stand-in for the NetEase NIM SDK: a robot account's profile.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface NimRobotInfo extends UserInfo {
    String getIntroduce();
}
