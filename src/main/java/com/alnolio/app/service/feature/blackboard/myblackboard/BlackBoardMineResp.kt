/*
 * Holds one entry of the blackboard list response; ration turns the whRation string into a Double.
 */
package com.alnolio.app.service.feature.blackboard.myblackboard

data class BlackBoardMineResp(
    val blackboardReportId: String,
    val mediaType: String,
    val isSubject: String,
    val interactionType: String?,
    val picUrl: String,
    val title: String,
    val createTime: String,
    val commentCount: Int,
    val whRation: String?,
    val isReward: Int,
    val themeId: String,
    val themeTitle: String,
    val iconUrl: String,
    val likeCount: Int,
    val type: String,
    val approvalStatus: String
) {
    /**
     * A null or unparsable whRation yields 1.0; for example, "1.5" gives 1.5, but "abc" prints the
     * exception and returns 1.0.
     */
    fun ration(): Double =
        try {
            whRation?.toDouble() ?: 1.0
        } catch (e: Exception) {
            e.printStackTrace()
            1.0
        }
}
