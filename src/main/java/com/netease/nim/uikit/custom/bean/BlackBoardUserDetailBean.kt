/*
 * Immutable pair of non-null strings: a blackboardReportId and a lastCommentId.
 */
package com.netease.nim.uikit.custom.bean

data class BlackBoardUserDetailBean(val blackboardReportId: String, val lastCommentId: String)
