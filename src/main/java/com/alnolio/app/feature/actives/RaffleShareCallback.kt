/*
 * Turns the items picked for sharing into recipient lists and passes them to raffleShare on the
 * detail fragment's view model.
 */
package com.alnolio.app.feature.actives

import com.netease.nim.uikit.business.session.fragment.TransmitItem
import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class RaffleShareCallback(private val detail: FragmentActiveDetail) : (List<TransmitItem>) -> Unit {

    override fun invoke(p1: List<TransmitItem>) {
        val teams: List<Team> = p1.mapNotNull { it.team }
        val superTeams: List<SuperTeam> = p1.mapNotNull { it.superTeam }
        val users: List<NimUserInfo> = p1.mapNotNull { it.user }
        val sessionIds = mutableListOf<String>()
        val accounts = mutableListOf<String>()
        // Team ids come before super team ids; for items [team T, user U], sessionIds is [T's id]
        // and accounts is [U's account].
        sessionIds.addAll(teams.map { it.id })
        sessionIds.addAll(superTeams.map { it.id })
        accounts.addAll(users.map { it.account })
        detail.vm.raffleShare(sessionIds, accounts)
    }

}
