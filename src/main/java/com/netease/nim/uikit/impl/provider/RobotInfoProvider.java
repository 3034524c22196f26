package com.netease.nim.uikit.impl.provider;

import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

/**
 * Robot accounts. The app's IM has no robots, so no account is a robot.
 */
public class RobotInfoProvider {

    public NimRobotInfo getRobotByAccount(String account) {
        return null;
    }
}
