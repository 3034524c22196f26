package com.melrovan.commonlib.data.entity

/**
 * @param id 活跃id
 * @param numId 会员号
 * @param picUrl 图标
 * @param title 标题
 * @param startTime 开始
 * @param endTime 结束
 * @param ejectFrequencyFewDay ejectFrequency多少天
 * @param ejectFrequencyFewNum ejectFrequency多少次
 * @param ejectParam 活跃参数
 * @param ejectTypeEnum 活跃类型枚举
 * @param peopleType 活跃授权项枚举
 * @param sequence 排序
 * @param statusEnum 活跃状态
 * @param cacheTimes 缓存弹窗时间
 */
data class MainActiveItem(
    val id: String,
    val numId: String,
    val picUrl: String,
    val title: String,
    val startTime: String,
    val endTime: String,
    val ejectFrequencyFewDay: Int,
    val ejectFrequencyFewNum: Int,
    val ejectParam: String,
    @MainActiveType
    val ejectTypeEnum: String,
    @MainActiveTeamType
    val peopleType: String,
    val sequence: Int,
    val statusEnum: Int,

    var cacheTimes: Map<Long, Int>? = null

) {
    /**
     * Exact, case-sensitive match against "GROUP". The annotation does not restrict the String, so
     * any other or unrecognised type from the server returns false.
     */
    fun isGroup(): Boolean = ejectTypeEnum == MainActiveType.TYPE_TEAM_GROUP
}
