/*
 * Keeps two separate observer lists, one for super-team changes and one for member changes, each
 * filled by its register method through the shared update helper. Every notify method holds the
 * object's lock and calls each observer of its list from a copy, so an observer may register or
 * unregister during the callback without breaking the loop.
 */
package com.netease.nim.uikit.api.model.superteam;

import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * SuperTeam and member changes, passed on to the registered observers.
 */
public class SuperTeamChangedObservable {

    private final List<SuperTeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<SuperTeamMemberDataChangedObserver> memberObservers = new ArrayList<>();

    public synchronized void registerTeamDataChangedObserver(SuperTeamDataChangedObserver o, boolean register) {
        update(teamObservers, o, register);
    }

    public synchronized void registerTeamMemberDataChangedObserver(SuperTeamMemberDataChangedObserver o, boolean register) {
        update(memberObservers, o, register);
    }

    public synchronized void notifyTeamDataUpdate(List<SuperTeam> teams) {
        for (SuperTeamDataChangedObserver o : new ArrayList<>(teamObservers)) {
            o.onUpdateTeams(teams);
        }
    }

    /**
     * Removal passes a single team, while the member removal below passes a list.
     */
    public synchronized void notifyTeamDataRemove(SuperTeam team) {
        for (SuperTeamDataChangedObserver o : new ArrayList<>(teamObservers)) {
            o.onRemoveTeam(team);
        }
    }

    public synchronized void notifyTeamMemberDataUpdate(List<SuperTeamMember> members) {
        for (SuperTeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) {
            o.onUpdateTeamMember(members);
        }
    }

    public synchronized void notifyTeamMemberRemove(List<SuperTeamMember> members) {
        for (SuperTeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) {
            o.onRemoveTeamMember(members);
        }
    }

    /**
     * Ignores null, adds only when not already present, and removes by equals, so registering
     * twice and then unregistering once leaves none.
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
