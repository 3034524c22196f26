package com.alnolio.app.msg.bean

/**
 * One of my friend labels: id, name and how many friends carry it; isCheck marks it as chosen on
 * the label screen.
 */
data class QueryLabelsVo(
    var labelsId: String? = null,
    var labelName: String = "",
    var count: Int = 0,
) {
    var isCheck: Boolean = false
}
