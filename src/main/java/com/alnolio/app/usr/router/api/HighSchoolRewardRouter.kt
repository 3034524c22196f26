package com.alnolio.app.usr.router.api

import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.router.usr.UserPath

/**
 * 打开升级奖励(高校奖励)页面
 */
object HighSchoolRewardRouter {

    /**
     * gradeId goes to HighSchoolRewardActivity as "key_HighSchoolReward"; the page itself rejects
     * an empty id.
     */
    fun navigateToHighSchoolReward(gradeId: String) {
        navActivityDefault(UserPath.activity_high_school_reward) {
            putString("key_HighSchoolReward", gradeId)
        }
    }
}
