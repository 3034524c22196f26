/*
 * Default RecentContactsCallback that reacts only to item clicks. A team contact opens a team chat
 * and a P2P contact opens a one-to-one chat, both on the activity currently on top and keyed by
 * the contact id. A super team shows a toast instead, while other session types and a null contact
 * do nothing. The load and unread-count hooks are empty, and both digest methods return null.
 */
package com.netease.nim.uikit.business.recent

import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact

class DefaultRecentContactCallback : RecentContactsCallback {

    override fun onRecentContactsLoaded() {
    }

    override fun onUnreadCountChange(unreadCount: Int) {
    }

    override fun onItemClick(recent: RecentContact?) {
        recent?.let {
            when (it.sessionType) {
                SessionTypeEnum.SUPER_TEAM -> {
                    toast(R.string.super_team_impl_by_self)
                }

                SessionTypeEnum.Team -> {
                    NimUIKit.startTeamSession(
                        ActivityUtils.getTopActivity(),
                        it.contactId
                    )
                }
                SessionTypeEnum.P2P -> {
                    NimUIKit.startP2PSession(
                        ActivityUtils.getTopActivity(),
                        it.contactId
                    )
                }
                else -> {}
            }
        }
    }

    override fun getDigestOfAttachment(
        recentContact: RecentContact?,
        attachment: MsgAttachment?
    ): String? {
        return null
    }

    override fun getDigestOfTipMsg(recentContact: RecentContact?): String? {
        return null
    }
}
