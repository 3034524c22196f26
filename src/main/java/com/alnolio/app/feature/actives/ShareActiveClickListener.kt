/*
 * Starts activity sharing on a debounced click through shareActive, passing a ShareActiveCallback
 * bound to the fragment. For group raffle activities it passes NoGroupFilter, which rejects every
 * string. When the detail lists invite groups, it also passes a GroupIdMatcher built from them.
 * Other activity types pass no filters at all.
 */
package com.alnolio.app.feature.actives

import android.view.View
import android.widget.TextView

import com.netease.nim.uikit.utils.shareActive

class ShareActiveClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val detail: FragmentActiveDetail
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val oldTime = v!!.getTag(key)
        val nowTime = System.currentTimeMillis()
        // Stays null unless the activity is a group raffle with a non-empty groupIdList.
        var filterFunction: ((String) -> Boolean)? = null
        val shareCallback = ShareActiveCallback(detail)
        if (oldTime is Long) {
            if ((nowTime - oldTime) <= intervalTime) {
                return
            }
            v.setTag(key, nowTime)
            val button = target as TextView
            // Sharing requires a loaded detail even in the non-raffle branch, where detailInfo
            // itself is never read.
            val detailInfo = detail.vm.detail.value ?: return
            if (detail.vm.activeType == "groupRaffle") {
                //当前是群抽奖活动 需要过滤一下群
                val canShare = NoGroupFilter
                val inviteGroups = detailInfo.groupIdList ?: emptyList()
                // A null or empty groupIdList leaves the second filter null while the first filter
                // is still passed.
                if (inviteGroups.isNotEmpty()) {
                    filterFunction = GroupIdMatcher(inviteGroups)
                }
                shareActive(canShare, filterFunction, shareCallback)
            } else {
                shareActive(null, filterFunction, shareCallback)
            }
        } else {
            v.setTag(key, nowTime)
            val button = target as TextView
            val detailInfo = detail.vm.detail.value ?: return
            if (detail.vm.activeType == "groupRaffle") {
                //当前是群抽奖活动 需要过滤一下群
                val canShare = NoGroupFilter
                val inviteGroups = detailInfo.groupIdList ?: emptyList()
                if (inviteGroups.isNotEmpty()) {
                    filterFunction = GroupIdMatcher(inviteGroups)
                }
                shareActive(canShare, filterFunction, shareCallback)
            } else {
                shareActive(null, filterFunction, shareCallback)
            }
        }
    }
}
