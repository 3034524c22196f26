/*
 * Describes one custom group and derives its state from two integer codes.
 */
package com.alnolio.app.bean

/**
 * openStatus 2 means audit is needed, auditStatus 2 means auditing and 4 means joined; any other
 * value makes that check return false.
 */
data class GroupItemVO(
    val groupId: String,
    val groupName: String,
    val iconUrl: String,
    val num: String,
    val openStatus: Int,
    val auditStatus: Int,
    var auditStatusDesc: String,
    val questionUrl: String?

) {

    /**
     * 是否需要申请
     */
    fun isNeedAudit() = openStatus == 2

    /**
     * 审核中
     */
    fun isAuditing() = auditStatus == 2

    /**
     * 已加入
     */
    fun isJoined() = auditStatus == 4
}
