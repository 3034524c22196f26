// Stand-in for the NetEase NIM SDK: observers of changes to the logged-in account's super teams and their
// members. Implemented by com.netease.nimlib.team.SuperTeamServiceImpl.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.Observer;

import java.util.List;

public interface SuperTeamServiceObserver {
    void observeTeamUpdate(Observer<List<SuperTeam>> observer, boolean register);

    void observeTeamRemove(Observer<SuperTeam> observer, boolean register);

    void observeMemberUpdate(Observer<List<SuperTeamMember>> observer, boolean register);

    void observeMemberRemove(Observer<List<SuperTeamMember>> observer, boolean register);
}
