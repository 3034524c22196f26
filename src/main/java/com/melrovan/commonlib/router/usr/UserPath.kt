/*
 * Lists the user-module route strings, each built on the private "/usr" prefix so every public
 * route falls in the "usr" route group. The providers resolve api_usrProvider and api_usrInit, and
 * toLoginDefault navigates to activity_login.
 */
package com.melrovan.commonlib.router.usr

object UserPath {

    private const val usrPath = "/usr"

    @Deprecated("因为现在没有完全组件化，不同module用同一个group path会报错")
    private const val temp_usrPath = "/tempUsr"

    const val api_usrProvider = "$usrPath/UsrConfigProvider"

    const val api_usrInit = "$usrPath/UsrModuleInit"

    const val activity_login = "$usrPath/login"
    const val activity_extend = "$usrPath/studentExtend"

    /**会员码页面*/
    const val ACTIVITY_MEMBER_CODE = "$usrPath/memberCode"

    /**积分兑换页面*/
    const val ACTIVITY_INTEGRAL_APPLY = "$usrPath/integralApply"

    /**积分记录页面*/
    const val ACTIVITY_INTEGRAL_RECORD = "$usrPath/integralRecord"

    /** 会员介绍页面*/
    const val activity_member_intro = "$usrPath/MemberIntro"

    /** 会员级别说明*/
    const val activity_level_description = "$usrPath/LevelDescription"

    /** 高校活动奖励介绍*/
    const val activity_high_school_reward = "$usrPath/HighSchoolReward"
}
