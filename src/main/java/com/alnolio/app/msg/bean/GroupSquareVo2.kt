package com.alnolio.app.msg.bean

import java.io.Serializable

/**
 * Serializable, so every field type must be serializable as well.
 */
data class GroupSquareVo2(
    val groupId: String,              // 群聊ID
    val groupName: String,              // 群名称
    val groupIntro: String,               // 群简介
    val groupIcon: String,                // 群聊头像
    val labels: List<String>?,        // 标签
    val recommendType: Int,             // 是否官方推荐: 1:是, 2:否
    val applyStatus: String?,             // 申请状态: -1-未申请 、0-申请中、1-通过、2-拒绝
    val openStatus: Int,             // 群聊开放状态；1:可以直接加入，2:需要验证
    val joinStatus: String?,             // 用户加入状态；1:已经加入，0:未加入
    var auditStatus: Int,             // 审核状态 -1-未申请 2-待审核 3-不通过 4-已通过
    var auditStatusDesc: String,             // 审核结果描述
    val peopleType: String,             // 适用人群: 01是, 02否
    val questionUrl: String?      // 线上调查问卷
) : Serializable {
    // 审核中
    val isAuditing: Boolean
        get() {
        // Only 2 counts as pending; -1, 3 and unknown values return false.
        return auditStatus == 2
    }

    // 已加入
    val isJoined: Boolean
        get() {
        // Uses auditStatus 4 only; joinStatus is not checked.
        return auditStatus == 4
    }
}
