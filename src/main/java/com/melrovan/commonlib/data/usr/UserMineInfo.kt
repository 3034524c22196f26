/*
 * Holds a user's profile as a Parcelable data class so it can be passed between Android
 * components; most fields default to empty or zero, so an empty instance can be built. The helper
 * methods derive answers from stored fields: registration age from registrationTime, a birthday
 * match from the extension's birthday string, and permission from isStore.
 */
package com.melrovan.commonlib.data.usr

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Parcelize
data class UserMineInfo(
    var userId: String = "",// 用户ID
    var userName: String = "",// 用户昵称
    var shopName: String = "",// 门店名称
    var logoUrl: String = "",// 头像
    var nextNum: Int = 0,// 客户个数
    var userIntegralAccumulate: Int = 0,// 系统积分获取额度
    var gradeBackgroundUrl: String = "",// 等级背景信息
    var isSetPayPassword: Int = 0,//支付密码
    val userExtend: UserExtend?=null,//个人信息扩展类
    val userNum: String?=null,//用户编号
    var iLoginPassword: Boolean=false,//是否设置登录密码
    val userInvitationShareUrl: String?=null,//用户发送的邀请链接
    val registrationTime:Long=0,//注册时间
    val invitationCode:String="",//自己的邀请码
    val bindingInvitationCode:String?=null,//绑定的邀请码
    var invitationCodeBindingIntegral:Int=0,//邀请码绑定赠送积分
    val isStore:Int=0//为1时有权限
):Parcelable{
    /**
     * Returns a fresh UserExtend when none is set, without storing it, so callers never handle
     * null.
     */
    fun getExtend():UserExtend {
        if (userExtend!=null){
            return userExtend
        }
        return UserExtend()
    }
    //注册日期距今是否超过30天（按日期比较，忽略时分秒）
    fun isRegisterOverThirtyDays():Boolean{
        val format = SimpleDateFormat("yyyy-MM-dd",Locale.CHINA)
        // Formatting and reparsing truncates both times to midnight in the default time zone;
        // 2592000000 ms is 30 days, and the strict comparison makes exactly 30 days false.
        val time1 = format.parse(format.format(Date(registrationTime))).time
        val time = format.parse(format.format(Date())).time
        return (time - time1 > 2592000000L)
    }
    //是否我的生日
    fun isMyBirthDay():Boolean{
        getExtend().birthday.let {
            if (it.isNullOrEmpty()){
                return false
            }else{
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val currentCalendar = Calendar.getInstance()
                val calendar = Calendar.getInstance()
                // Parse throws ParseException if the text doesn't fit yyyy-MM-dd; the year is
                // ignored, so "1990-05-12" matches every May 12.
                calendar.time = format.parse(it)!!
                return (currentCalendar.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH) && currentCalendar.get(
                    Calendar.MONTH) == calendar.get(
                    Calendar.MONTH))
            }
        }
    }
    fun getAuthorityVerification():Boolean{
        return isStore == 1
    }
}
