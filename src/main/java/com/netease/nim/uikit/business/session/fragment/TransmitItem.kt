/*
 * Represents one forward target that may be an account, a user, a team or a super team, and
 * derives its id, session type and logo from whichever of these is set. The three accessors check
 * the same sources in the same order, so their answers agree.
 */
package com.netease.nim.uikit.business.session.fragment

import com.melrovan.utils.LogUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class TransmitItem {
    var name = ""
    var account: String? = null
    var user: NimUserInfo? = null
    var team: Team? = null
    var superTeam: SuperTeam? = null
    var isChecked = false
    var refTransmit: TransmitItem? = null
    /**
     * Cache for logo(), which recomputes it on every call while it is null or empty, so an item
     * with no images tries again each time.
     */
    private var logo: String? = null
    fun logo(): String {
        if (logo.isNullOrEmpty()) {
            val u = user?.avatar
            val t = team?.icon
            val s = superTeam?.icon

            // First non-empty of user avatar, team icon, super team icon
            logo = when {
                u.isNullOrEmpty().not() -> u!!
                t.isNullOrEmpty().not() -> t!!
                else -> s ?: ""
            }
        }
        LogUtils.i("logo:" + logo)
        return logo ?: ""
    }

    fun update() {
    }

    fun id(): String {
        // Precedence is a non-empty account, then the user's account, team id and super team id,
        // with "" when none is set; for example, an empty account plus a team gives the team id.
        account?.takeIf { it.isNotEmpty() }?.let { return it }
        user?.let { return it.account }
        team?.let { return it.id }
        superTeam?.let { return it.id }
        return ""
    }

    fun type(): SessionTypeEnum? {
        // Follows the same order as id(), so a P2P result always pairs with an account id; returns
        // null when nothing is set.
        if (account.isNullOrEmpty().not() || user != null) {
            return SessionTypeEnum.P2P
        } else if (team != null) {
            return SessionTypeEnum.Team
        } else if (superTeam != null) {
            return SessionTypeEnum.SUPER_TEAM
        }
        return null
    }


    /**
     * String conversion shows only the display name.
     */
    override fun toString(): String {
        return name
    }
}
