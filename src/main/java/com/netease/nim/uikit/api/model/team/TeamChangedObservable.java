/*
 * Works like the super-team observable but for Team and TeamMember: two observer lists,
 * deduplicated on registration and notified in registration order from copies taken under the
 * object's lock.
 */
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Team and member changes, passed on to the registered observers.
 */
public class TeamChangedObservable {

    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();

    public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver o, boolean register) {
        update(teamObservers, o, register);
    }

    public synchronized void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o, boolean register) {
        update(memberObservers, o, register);
    }

    /**
     * A copy is taken so that an observer unregistering inside onUpdateTeams does not disturb the
     * iteration; the lock is reentrant, so that call can enter on the same thread.
     */
    public synchronized void notifyTeamDataUpdate(List<Team> teams) {
        for (TeamDataChangedObserver o : new ArrayList<>(teamObservers)) {
            o.onUpdateTeams(teams);
        }
    }

    /**
     * Unlike the member notices, a removal carries one team, not a list.
     */
    public synchronized void notifyTeamDataRemove(Team team) {
        for (TeamDataChangedObserver o : new ArrayList<>(teamObservers)) {
            o.onRemoveTeam(team);
        }
    }

    public synchronized void notifyTeamMemberDataUpdate(List<TeamMember> members) {
        for (TeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) {
            o.onUpdateTeamMember(members);
        }
    }

    public synchronized void notifyTeamMemberRemove(List<TeamMember> members) {
        for (TeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) {
            o.onRemoveTeamMember(members);
        }
    }

    /**
     * A null observer is ignored for both register and unregister; a duplicate registration keeps
     * the single existing entry.
     */
    private static <O> void update(List<O> list, O o, boolean register) {
        if (o == null) {
            return;
        }
        if (register) {
            if (!list.contains(o)) {
                list.add(o);
            }
        } else {
            list.remove(o);
        }
    }
}
