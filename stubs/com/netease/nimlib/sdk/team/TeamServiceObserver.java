// Stand-in for the NetEase NIM SDK: observers of changes to the logged-in account's teams and their members.
// Implemented by com.netease.nimlib.team.TeamServiceImpl; told by the in-process server as teams change.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamServiceObserver {
    /** teams created, joined or changed */
    void observeTeamUpdate(Observer<List<Team>> observer, boolean register);

    /** a team the account has left or been removed from */
    void observeTeamRemove(Observer<Team> observer, boolean register);

    /** members added or changed */
    void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register);

    /** members who left or were removed */
    void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register);
}
