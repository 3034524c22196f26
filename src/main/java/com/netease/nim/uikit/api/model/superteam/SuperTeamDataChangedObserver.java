/*
 * Two callbacks: a list of updated super teams, and a single removed one.
 */
package com.netease.nim.uikit.api.model.superteam;

import com.netease.nimlib.sdk.superteam.SuperTeam;

import java.util.List;

public interface SuperTeamDataChangedObserver {

    void onUpdateTeams(List<SuperTeam> teams);

    void onRemoveTeam(SuperTeam team);
}
