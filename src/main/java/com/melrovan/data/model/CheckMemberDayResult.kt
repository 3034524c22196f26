/*
 * Wraps a member-day check result and derives display flags from the nested info's status and id.
 */
package com.melrovan.data.model

data class CheckMemberDayResult(

    @Deprecated(message = "新版本会有会员日预发，这个字段没用了")
    val isMemberDay:Boolean,

    val memberDayId:String?,
    val memberDayVO:CheckMemberDayInfo?,

){

    //获取当前的会员日状态
    fun isShowMemberDayIcon():Boolean {
        // Only status 2 shows the icon; missing info gives false.
        return memberDayVO?.let {
            it.status == 2
        }?: false
    }


    fun canShowDetail():Boolean {
        return memberDayVO?.let {
            // Status 1 or 2 allows the detail view.
            it.status == 1 || it.status == 2
        }?: false
    }

    // 有会员日信息且会员日 id 不为空
    fun canShowDetailNew():Boolean {
        return memberDayVO?.let {
            !it.memberDayId.isNullOrEmpty()
        }?: false
    }
}
