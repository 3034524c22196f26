/*
 * Callbacks for super-team members, each given a list: one for updated members and one for removed
 * members.
 */
package com.netease.nim.uikit.api.model.superteam;

import com.netease.nimlib.sdk.superteam.SuperTeamMember;

import java.util.List;

public interface SuperTeamMemberDataChangedObserver {

    void onUpdateTeamMember(List<SuperTeamMember> members);

    void onRemoveTeamMember(List<SuperTeamMember> members);
}
