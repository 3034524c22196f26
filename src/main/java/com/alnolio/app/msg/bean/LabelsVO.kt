package com.alnolio.app.msg.bean

/**
 * A label chosen for a friend. Equality is by id and name only, so a copy built from a list row
 * matches the chosen one; isChosed is the row's "marked for deletion" state in the chosen list.
 */
data class LabelsVO(
    var labelsId: String? = null,
    var labelName: String = "",
) {
    var isChosed: Boolean = false
}
