/*
 * Implements the app-level IAppService and registers it under a router path so other modules can
 * reach app features through the interface. File upload runs as a coroutine tied to the caller's
 * lifecycle, doing network work on the IO dispatcher and reporting back on Main. The password
 * methods all open dialogs or screens from the current top activity, and actionForPwd picks
 * between them based on whether the user has a payment password set. The remaining methods forward
 * to sharing helpers, to the optional chat-background component from MainComponentFactory, and to
 * NIM team-session launchers, holding no state of their own.
 */
package com.alnolio.app.router

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BasePopupView
import com.melrovan.commonlib.router.app.service.IAppService
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.commonlib.upload.UploadCallback
import com.melrovan.commonlib.upload.UploadFileApiService
import com.melrovan.utils.LogUtils
import com.melrovan.utils.activities.topActivity
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.utils.shareActive
import com.netease.nim.uikit.utils.shareFlip
import com.netease.nim.uikit.utils.shareGameClawDoll
import com.netease.nim.uikit.utils.shareGameSheep
import com.netease.nim.uikit.utils.shareGardenEntry
import com.netease.nim.uikit.utils.shareGoodsPackageMsg
import com.netease.nim.uikit.utils.shareImage
import com.netease.nim.uikit.utils.shareIntegralExchange
import com.netease.nim.uikit.utils.shareSGame
import com.netease.nim.uikit.utils.shareSGamePlus
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.alnolio.app.feature.actives.FragmentActiveDetail
import com.alnolio.app.feature.password.showPasswordPay
import com.alnolio.app.feature.password.showTipsForSetPassword
import com.alnolio.app.feature.password.set.ActivityPasswordSet
import com.alnolio.app.home.component.MainComponentFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File

/**
 * ARouter's Route annotation binds this class to AppPath.SERVICE_MAIN so callers look it up by
 * path instead of constructing it.
 */
@Route(path = AppPath.SERVICE_MAIN)
class AppService : IAppService {
    /**
     * Empty because the class keeps no fields that need preparing.
     */
    override fun init(context: Context?) {

    }

    /**
     * Because the coroutine lives in the owner's lifecycleScope, destroying the owner cancels the
     * upload, and the callback may then never be invoked.
     */
    override fun uploadFile(file: File, lifecycleOwner: LifecycleOwner, callback: UploadCallback) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val filePart = MultipartBody.Part.createFormData(
                    "file", file.name,
                    file.asRequestBody("image/*".toMediaTypeOrNull())
                )
                val result = UploadFileApiService.defaultUploadApi.uploadImage(filePart)
                withContext(Dispatchers.Main) {
                    val model = result.model
                    // A null or empty model counts as failure, so an empty string from the server
                    // reaches onFailed with the server's message rather than onSuccess.
                    if (!model.isNullOrEmpty()) {
                        callback.onSuccess(model)
                    } else {
                        callback.onFailed(result.message)
                    }
                }
            }catch (e : Exception){
                withContext(Dispatchers.Main) {
                    callback.onFailed(e.message.orEmpty())
                }
                e.printStackTrace()
            }
        }
    }

    override fun showTipForPwd(
        negative: (BasePopupView) -> Unit, positive: (BasePopupView) -> Unit
    ) {
        // Each handler receives the popup and must dismiss it itself, as actionForPwd's handlers
        // do.
        topActivity().showTipsForSetPassword {
            this.negative(negative)
            this.positive(positive)
        }
    }

    override fun showPwd(block: (String) -> Unit) {
        // A null password from the dialog is turned into "" before reaching the caller.
        topActivity().showPasswordPay { block(it.orEmpty()) }
    }

    override fun toSetPassWord() {
        ActivityPasswordSet.start(topActivity(), 1)
    }

    /**
     * With a password set, the entered password is passed to block. Without one, choosing negative
     * calls block with "" and choosing positive opens the password-setting screen without ever
     * calling block.
     */
    override fun actionForPwd(block: (String) -> Unit) {

        if (getUserApi().isSetPwd()) {
            showPwd { block(it) }
        } else {
            showTipForPwd(negative = {
                block("")
                it.dismiss()
            }, positive = {
                toSetPassWord()
                it.dismiss()
            })
        }
    }

    override fun activeDetail(activeId: String, activeType: String) {
        FragmentActiveDetail.show(activeId, activeType)
    }

    override fun shareGame(type: String) {
        // Any type not listed here is ignored silently, with no share and no error.
        when (type) {
            "catch_doll" -> shareGameClawDoll()
            "puzzle" -> shareSGamePlus()
            "match_three" -> shareGameSheep()
            "path" -> shareSGame()
        }
    }

    override fun sharePic(file: File) {
        shareImage(file)
    }

    override fun shareGarden(type: String) {
        shareGardenEntry(type)
    }

    /**
     * Indoor sharing goes through the same garden entry as shareGarden, with the type passed
     * unchanged.
     */
    override fun shareIndoor(type: String) {
        shareGardenEntry(type)
    }

    override fun shareRaffle() {
        shareFlip()
    }



    override fun shareNormalActive(
        friendsFilter: ((String) -> Boolean)?,
        groupsFilter: ((String) -> Boolean)?,
        block: (Triple<List<String>, List<String>, List<String>>) -> Unit
    ) {
        // Picked sessions are split by type into (friends, groups, super groups), and other
        // session types are dropped; for example P2P a, Team b, P2P c gives (["a","c"], ["b"],
        // []).
        shareActive(friendsFilter, groupsFilter) {
            val friends = it.filter { it.type() == SessionTypeEnum.P2P }.map { it.id() }
            val groups = it.filter { it.type() == SessionTypeEnum.Team }.map { it.id() }
            val superGroup = it.filter { it.type() == SessionTypeEnum.SUPER_TEAM }.map { it.id() }
            block(Triple(friends, groups, superGroup))
        }
    }

    override fun shareIntegralGoods(id: String, title: String, content: String, url: String) {
        LogUtils.i("share integral goods")
        shareIntegralExchange(id, title, content, url)
    }

    override fun shareGoodsPackage(
        activityPackageId: String,
        activitySkuId: String,
        title: String,
        picUrl: String,
        integral: String,
        totalPrice: String
    ) {
        shareGoodsPackageMsg(
            activityPackageId, activitySkuId, title, picUrl, integral, totalPrice
        )
    }

    override fun getDefaultBgForFree(): String {
        // When no chat-background component is available, this returns "" instead of null.
        return MainComponentFactory.getChatBg()?.getDefaultBgForFree().orEmpty()
    }

    override fun getDefaultBgForChat(sessionId :String, type: Int): String {
        return MainComponentFactory.getChatBg()?.getDefaultBgForChat(sessionId, type).orEmpty()
    }

    override fun updateDefaultBgForChat(sessionId: String, type: Int, bgUrl : String) {
        // Does nothing when the chat-background component is absent.
        MainComponentFactory.getChatBg()?.updateDefaultBgForChat(sessionId, type, bgUrl)
    }

    override fun toTeam(context: Context, groupId: String, sign: Boolean) {
        NimUIKitImpl.startTeamSession(context, groupId, sign)
    }

    override fun toSuperTeam(context: Context, groupId: String, sign: Boolean) {
        NimUIKitImpl.startSuperTeamSession(context, groupId, sign)
    }
}
