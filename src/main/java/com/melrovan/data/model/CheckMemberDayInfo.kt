/*
 * Member-day id, date and status; status is 1 when not given.
 */
package com.melrovan.data.model

data class CheckMemberDayInfo(
    val memberDayId:String? = null,
    val memberDayDate:String? = null,
    val status:Int = 1
)
