/*
 * Declares a second router-exposed provider of app-level actions: IM logout, opening activity,
 * goods, order and seasonal pages, sharing store and festival content, update checks, and access
 * to the main Activity class. It is marked deprecated, so every use raises a compile-time warning.
 */
package com.melrovan.commonlib.router.app.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

@Deprecated("这里应该要移动到uikit")
interface TempAppService : IProvider {
    fun imLogout()

    /**
     * All four parameters are nullable, so callers may pass null for any of them.
     */
    fun openActive(type: String?, paramNullable: String?, peopleType: String?, skuId: String?)

    fun toAnnualReview(context: Context)

    fun shareAnnualReview()

    fun shareAluRecycle()

    fun shareConvenienceGoods(
        id: String,
        title: String,
        type: String,
        picUrl: String
    )

    fun shareConvenienceStore()

    fun joinRecommendGroup(ids: String?)
    fun registerNIMVh()

    fun fallService(map: Map<String, String>)

    /**
     * Returns a Class rather than an instance, so callers can target the main Activity without a
     * compile-time dependency on its module.
     */
    fun getMain(): Class<out Activity>

    /**
     * Uses the same optional null-defaulting filters and three-list callback shape as
     * IAppService.shareNormalActive.
     */
    fun share(
        friendsFilter: ((String) -> Boolean)? = null,
        groupsFilter: ((String) -> Boolean)? = null,
        block: (Triple<List<String>, List<String>, List<String>>) -> Unit
    )

    fun openVideoV2(context: Context, params: String)

    fun shareActivePackage(id: String, title: String, picUrl: String)

    fun shareSurpriseBox(id: String)

    fun shareNewYearCard(id: String)

    fun shareFragranceHall()

    fun shareChristmas(id: String)

    fun queryUpdate(main: Context)

    fun queryUpdateFromUser(main: Context)

    fun toIntegralList(detailId: String?)

    fun openOrdersDetail(context: Context, id: String)

    fun openGoodDetail(context: Context, numId: String, skuId: String)

    fun toSurpriseBox(context: Context, id: String)

    fun toNewYearCard(context: Context, id: String)

    fun toChristmasPage(context: Context, activeId: String)

    fun toSearchActivity(context: Context)

    fun toCompareMembership(context: Context)

    fun toCarActivity(context: Context)

    fun toGradeReward(context: Context)
}
