package com.alnolio.app.msg.bean

/**
 * All fields have defaults, so a no-argument constructor exists, but any field may still be null.
 */
data class ImGroupDetailVo(
    var groupName: String? = "", // 群名称
    var iconUrl: String? = "", // 群头像
    var announcement: String? = "", // 群公告
    val announcementParse: String? = "", // 是否跳转h5页
    var groupIntro: String? = "", // 群简介
    var invitationCode: String? = "", // 邀请码
    val groupMark: String? = "1", // 场景：1-小店MF事业群；2-CM导购群
    var auditStatus: Int? = 0, // 审核状态 -1-未申请 2-待审核 3-不通过 4-已通过
    var invitationQrCodeUrl: String? = "", // 二维码地址
    var openStatus: Int? = 0, // 群聊状态，1=直接加入；2=需要申请
    val questionUrl: String? = null, // 线上调查问卷h5页地址
) {
    // 审核中
    val isAuditing: Boolean
        get() {
        return auditStatus == 2
    }

    // 已加入
    val isJoined: Boolean
        get() {
        return auditStatus == 4
    }

    /**
     * Null, default 0 or 1 all return false.
     */
    val isNeedAudit: Boolean
        get() {
        return openStatus == 2
    }
}
