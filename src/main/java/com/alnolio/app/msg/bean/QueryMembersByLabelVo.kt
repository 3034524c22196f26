package com.alnolio.app.msg.bean

/**
 * A label just created, with the friends that carry it.
 */
data class QueryMembersByLabelVo(
    var labelsId: String? = null,
    var labelName: String? = null,
    var accountIds: List<String>? = null,
)
