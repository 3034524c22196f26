/*
 * Declares app-level actions that other modules reach through the router as an ARouter IProvider:
 * password prompts, team pages, sharing of several content kinds, chat backgrounds, and uploading
 * or sharing files. Most results come back through the lambdas or callback that callers pass. The
 * two background getters are the only methods that return a value.
 */
package com.melrovan.commonlib.router.app.service

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.lxj.xpopup.core.BasePopupView
import com.melrovan.commonlib.upload.UploadCallback
import java.io.File

interface IAppService : IProvider {
    fun showPwd(block: (String) -> Unit)
    fun actionForPwd(block: (String) -> Unit)
    fun toSetPassWord()
    fun toSuperTeam(context: Context, groupId: String, sign: Boolean)
    fun toTeam(context: Context, groupId: String, sign: Boolean)
    fun shareGarden(type: String)

    fun shareIndoor(type: String)

    fun shareGame(type: String)

    /**
     * Paired with updateDefaultBgForChat, which takes the same sessionId and type and adds the
     * bgUrl.
     */
    fun getDefaultBgForChat(sessionId: String, type: Int): String

    fun updateDefaultBgForChat(sessionId: String, type: Int, bgUrl: String)

    fun getDefaultBgForFree(): String

    fun activeDetail(activeId: String, activeType: String)

    fun shareRaffle()

    fun shareIntegralGoods(
        id: String,
        title: String,
        content: String,
        url: String
    )

    fun shareGoodsPackage(
        activityPackageId: String,
        activitySkuId: String,
        title: String,
        picUrl: String,
        integral: String,
        totalPrice: String
    )


    /**
     * Both filters are optional and default to null. The result arrives in block as three string
     * lists, the same shape as TempAppService.share.
     */
    fun shareNormalActive(
        friendsFilter: ((String) -> Boolean)? = null,
        groupsFilter: ((String) -> Boolean)? = null,
        block: (Triple<List<String>, List<String>, List<String>>) -> Unit
    )

    fun sharePic(file: File)

    fun uploadFile(file: File,lifecycleOwner: LifecycleOwner, callback: UploadCallback)

    /**
     * Each lambda receives the BasePopupView itself, so the caller chooses what to do with the
     * popup in either branch.
     */
    fun showTipForPwd(negative: (BasePopupView) -> Unit, positive: (BasePopupView) -> Unit )
}
