/*
 * Gates the invite popup behind a tap debounce stored as a Long tag under key on the clicked view;
 * unlike UserMineInviteCodeClick it never checks whether an invite code is bound.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.ImageView
import com.melrovan.commonlib.router.usr.userApi
import com.alnolio.app.usr.feature.invite.PopInvitePeople

/**
 * Shows the invite popup with the current code and link. target must be an ImageView or
 * the cast throws.
 */
class UserMineInvitePeopleClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.getTag(key)
        val time = System.currentTimeMillis()
        var v: ImageView
        if (tag is Long) {
            if (time - tag > intervalTime) {
                view.setTag(key, time)
                v = target as ImageView
            } else {
                return
            }
        } else {
            view.setTag(key, time)
            v = target as ImageView
        }
        // Code and link are fetched from userApi on each accepted tap rather than held in fields.
        val invitationCode = userApi.inviteCode()
        val link = userApi.inviteLink()
        PopInvitePeople.show(invitationCode, link);
    }
}
