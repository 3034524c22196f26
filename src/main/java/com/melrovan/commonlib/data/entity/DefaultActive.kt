/*
 * Holds an id, picture URL and title, plus nullable start time, end time and parameter;
 * ejectTypeEnum is annotated MainActiveType and peopleType is annotated MainActiveTeamType.
 */
package com.melrovan.commonlib.data.entity

data class DefaultActive(
    val id: String,
    val picUrl: String,
    val title: String,
    val startTime: String?,
    val endTime: String?,
    val ejectParam: String?,
    @MainActiveType
    val ejectTypeEnum: String,
    @MainActiveTeamType
    val peopleType: String?,
)
