package com.netease.nim.uikit.impl.cache;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * Teams known on this device (the SDK keeps them).
 */
public class TeamDataCache {

    private static final TeamDataCache instance = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return instance;
    }

    public Team getTeamById(String teamId) {
        return NimUIKit.getTeamProvider().getTeamById(teamId);
    }
}
