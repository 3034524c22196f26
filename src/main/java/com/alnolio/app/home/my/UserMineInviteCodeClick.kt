/*
 * Debounced tap handler for the invite code entry: with a bound invite code it shows
 * PopInvitePeople with the current code and link, otherwise it opens ActivityMineInviteCode. The
 * same branch logic is written out in both the repeat-tap and first-tap paths.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.router.usr.userApi
import com.alnolio.app.usr.feature.invite.ActivityMineInviteCode
import com.alnolio.app.usr.feature.invite.PopInvitePeople

class UserMineInviteCodeClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.getTag(key)
        val time = System.currentTimeMillis()
        var v: TextView
        if (tag is Long) {
            if (time - tag > intervalTime) {
                view.setTag(key, time)
                v = target as TextView
                // The binding state is read on each accepted tap, so the choice follows the
                // current user state.
                if (userApi.isBindInviteCode()) {
                    val invitationCode = userApi.inviteCode()
                    val link = userApi.inviteLink()
                    PopInvitePeople.show(invitationCode, link);
                } else {
                    // The context comes from target, which must be a TextView or the cast
                    // throws.
                    ActivityMineInviteCode.start(v.context)
                }
            } else {
                return
            }
        } else {
            // First tap: there is no Long tag yet, so the time is recorded and the same choice
            // runs.
            view.setTag(key, time)
            v = target as TextView
            if (userApi.isBindInviteCode()) {
                val invitationCode = userApi.inviteCode()
                val link = userApi.inviteLink()
                PopInvitePeople.show(invitationCode, link);
            } else {
                ActivityMineInviteCode.start(v.context)
            }
        }
    }
}
