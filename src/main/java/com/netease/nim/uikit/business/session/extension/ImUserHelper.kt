package com.netease.nim.uikit.business.session.extension

/** Per-user key of the pendant worn in a group. */
fun groupPendantKey(groupId: String, userId: String): String = "group_pendant_${groupId}_$userId"

/** Per-user key of the time of the last group announcement read. */
fun groupAnnouncetKey(groupId: String, account: String): String = "group_announce_${groupId}_$account"
