/*
 * Shows the signed-in user's card with name, avatar, IP region and a pendant image, and, when
 * opened from a group, a settings entry for privileged members. initView picks the pendant through
 * getUserInfoSync, then starts the account, IP and group-info requests, whose callbacks fill the
 * views later. pendantPath and pendantFrom are shared state: getUserInfoSync writes both, the
 * "pendant_change" event replaces the path, and both are handed to the pendant and identity
 * settings screens. The intent extras written by open are read lazily, so the extra keys here and
 * in the lazy properties must stay identical.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.format2timestamp
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.custom.PendantManager
import com.netease.nim.uikit.custom.bean.GroupInfoBean
import com.netease.nim.uikit.custom.http.IMApiManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityMyCardNewBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.bean.AccountInfoVo
import com.alnolio.app.msg.http.HttpCall
import com.alnolio.app.msg.util.GlideUtil
import com.alnolio.app.msg.util.XLog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Route(path = "/app/mycardnew")
class MyCardNewActivity : BaseVBActivity<ActivityMyCardNewBinding>() {

    companion object {
        /**
         * Written into pendantFrom to record whether the pendant came from the IM user extension
         * or from the group pendant map.
         */
        const val PENDANT_FROM_IMEXTENSION = "pendant_from_imextension"
        const val PENDANT_FROM_GROUP = "pendant_from_group"

        /**
         * JvmOverloads lets Java callers omit trailing arguments; omitted ones become an empty
         * group id, false and an empty page name.
         */
        @JvmOverloads
        fun open(context: Context, groupId: String = "", fromGroup: Boolean = false, fromPage: String = "") {
            val intent = Intent(context, MyCardNewActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("fromGroup", fromGroup)
            intent.putExtra("fromPage", fromPage)
            context.startActivity(intent)
        }
    }

    private val account: String by lazy { NimUIKit.getAccount() ?: "" }
    private val groupId: String by lazy { intent.getStringExtra("groupId") ?: "" }
    /**
     * Becomes true only in queryGroupInfo, when the user is owner, admin or assistant of a
     * category "1" group.
     */
    private var isManagerOwnerAssiant: Boolean = false
    /**
     * True when opened from a group; selects the group branch of getUserInfoSync and decides
     * whether group info and the extension pendant are loaded.
     */
    private val from: Boolean by lazy { intent.getBooleanExtra("fromGroup", false) }
    private val fromPage: String by lazy { intent.getStringExtra("fromPage") ?: "" }
    private var pendantPath: String = ""
    private var pendantFrom: String = ""

    override fun initStatueBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .init()
    }

    override fun initView() {
        mBinding.ivBack.setOnClickListener { finish() }
        // Computed once at start so a pendant shows before any network reply arrives.
        pendantPath = getUserInfoSync(from)
        mBinding.ccPendentMine.setOnClickListener {
            // Recomputed on each click so the settings screen gets the newest source and path, not
            // the ones from startup.
            pendantPath = getUserInfoSync(from)
            SettingPendentActivity.open(this, groupId, pendantPath, pendantFrom, from)
        }
        // An empty path skips loading and leaves ivPendant as the layout defines it.
        if (pendantPath.isNotEmpty()) {
            GlideUtils.loadImageWithoutPlaceHolder(
                this, pendantPath, mBinding.ivPendant
            )
        }

        getAccountInfo()
        getIp()
        // Observing with this activity ties the listener to its lifecycle; storing the new path
        // keeps later clicks on llSetting in step with the shown pendant.
        LiveEventBus.get<String>("pendant_change").observe(this) {
            pendantPath = it
            GlideUtils.loadImageWithoutPlaceHolder(
                this, it, mBinding.ivPendant
            )
        }
        // ignore repeated clicks within 800 ms, the last click time is kept in the view tag
        mBinding.llSetting.setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastClickTime = view.getTag(key)
            val currentTime = System.currentTimeMillis()
            // Example: an accepted click at 1000 ms, then a click at 1700 ms is dropped (700 ≤
            // 800), one at 1900 ms goes through; dropped clicks leave the tag unchanged, so the
            // window counts from the last accepted click.
            if (lastClickTime is Long && currentTime - lastClickTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, currentTime)
            GroupIdentitySettingActivity.open(this, account, groupId, pendantPath)
        }

        // The settings entry can only become visible in group context.
        if (from) {
            queryGroupInfo()
        }
    }

    private fun queryGroupInfo() {
        val params: MutableMap<String, okhttp3.RequestBody> = HashMap()
        // The group id is sent as a text/plain request body part.
        params["groupId"] = groupId.toRequestBody("text/plain".toMediaTypeOrNull())
        IMApiManager.getInstance(this)?.queryGroupInfo(params, object : Observer<GroupInfoBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(groupInfoBean: GroupInfoBean) {
                    // With no IM account id the empty string is compared, so only empty ids in the
                    // group data would match.
                    val myaccount = if (UserManager.imAccountId == null) "" else UserManager.imAccountId!!
                    val isOwner = groupInfoBean.ownerAccountId == myaccount
                    val adminIds = groupInfoBean.adminIdList
                    val assisIds = groupInfoBean.assistantIdList
                    var isadmin = false
                    if (!adminIds.isNullOrEmpty()) {
                        for (id in adminIds) {
                            if (id == myaccount) {
                                isadmin = true
                            }
                        }
                    }
                    var isassis = false
                    if (!assisIds.isNullOrEmpty()) {
                        for (id in assisIds) {
                            if (id == myaccount) {
                                isassis = true
                            }
                        }
                    }
                    // All four conditions are needed; for example the owner of a category "1"
                    // group opened with fromPage "groupMember" still sees no settings entry.
                    if ("groupMember" != fromPage && (isOwner || isadmin || isassis) && "1" == groupInfoBean.category) {
                        isManagerOwnerAssiant = true
                        mBinding.llSetting.visibility = View.VISIBLE
                    }
                }
                // Failures are ignored, so llSetting keeps its layout visibility.
                override fun onError(e: Throwable) {
                }
                override fun onComplete() {}
            })
    }

    private fun getAccountInfo() {
        HttpCall.getInstance()?.getAccountInfoVO(object : Observer<AccountInfoVo> {
            // The loading view is shown at subscription and hidden again on either error or
            // completion.
            override fun onSubscribe(d: Disposable) {
                showLoading()
            }

            override fun onError(e: Throwable) {
                hideLoading()
                XLog.i("sss", "xxxx")
            }

            override fun onComplete() {
                hideLoading()
            }

            override fun onNext(accountInfo: AccountInfoVo) {
                // An empty nickname keeps whatever name text is already shown.
                if (!TextUtils.isEmpty(accountInfo.imNick)) mBinding.tvName.text =
                    accountInfo.imNick
                val image: String = accountInfo.iconUrl
                GlideUtil.setImage(image, mBinding.ivAvatar, R.mipmap.default_img)
                GlideUtils.loadCircleImage(
                    this@MyCardNewActivity,
                    image,
                    mBinding.ivAvatar,
                    R.drawable.ic_avatar_default
                )

                // In group context this replaces the pendant drawn in initView, but pendantPath
                // keeps the value from getUserInfoSync.
                if (from) {
                    // 群聊才设置挂件
                    accountInfo.gradeBackgroundUrl?.let {
                        GlideUtils.loadImageWithoutPlaceHolder(
                            this@MyCardNewActivity, it,
                            mBinding.ivPendant
                        )
                    }
                }
            }

        })
    }

    private fun getIp() {
        val map = mapOf("accountId" to (NimUIKit.getAccount() ?: ""))
        // The first callback writes the unknown-region text and the last writes the province; a
        // null province leaves the text unchanged.
        NalaApi.getIPArea(map).dispatchDefault().subscribeNext({
            mBinding.tvIp.text = "IP属地：未知归属地"
        }, {

        }, {
            it.province?.let { province ->
                mBinding.tvIp.text = "IP属地: $province"
            }
        })
    }


    /**
     * Reads the cached NIM user info synchronously and returns a pendant URL, or "" when none
     * applies, setting pendantFrom as a side effect. In group context the extension's
     * enableChangeTime is compared with the group entry's enableChangeTime timestamp, falling back
     * to a fixed date, and the newer side wins.
     */
    private fun getUserInfoSync(fromGroup: Boolean): String {
        Log.e("MyCardNewActivity", "im account = " + NimUIKit.getAccount())
        var result: NimUserInfo? = null
        val userInfo =
            NIMClient.getService(UserService::class.java).getUserInfo(NimUIKit.getAccount())
        if (fromGroup) {
            var file = ""
            if (userInfo != null) {
                val abstractMap = userInfo!!.extensionMap
                val groupPendantMap =
                    PendantManager.getInstance().getGroupPendantMap(groupId)
                // Without an extension map only the group entry counts; with no group map at all
                // the result is "" and pendantFrom keeps its previous value.
                if (abstractMap == null) {
                    if (groupPendantMap != null) {
                        pendantFrom = PENDANT_FROM_GROUP
                        file = groupPendantMap[NimUIKit.getAccount()]?.picUrl ?: ""
                    }
                    return file
                }
                var pendantUrl = if (abstractMap["pendantUrl"] is String) abstractMap["pendantUrl"] as String else null
                if (pendantUrl == null) {
                    pendantUrl = ""
                }
                // A missing or non-Long value becomes 0, so a group entry with a later timestamp
                // takes over.
                val enableChangeTime: Long = if (abstractMap["enableChangeTime"] is Long) abstractMap["enableChangeTime"] as Long else 0
                if (TextUtils.isEmpty(pendantUrl)) {
                    // Example: extension time newer than the group entry, with no extension URL,
                    // returns "" with pendantFrom ""; otherwise the group picUrl is returned with
                    // pendantFrom set to group.
                    return if (enableChangeTime > groupPendantMap[NimUIKit.getAccount()]?.enableChangeTime?.format2timestamp() ?: "1997-01-01 00:00:00".format2timestamp()) {
                        pendantFrom = ""
                        file
                    } else {
                        pendantFrom = PENDANT_FROM_GROUP
                        groupPendantMap[NimUIKit.getAccount()]?.picUrl ?: ""
                    }
                } else {
                    return if (enableChangeTime > groupPendantMap[NimUIKit.getAccount()]?.enableChangeTime?.format2timestamp() ?: "1997-01-01 00:00:00".format2timestamp()) {
                        pendantFrom = PENDANT_FROM_IMEXTENSION
                        pendantUrl
                    } else {
                        pendantFrom = PENDANT_FROM_GROUP
                        groupPendantMap[NimUIKit.getAccount()]?.picUrl ?: ""
                    }
                }
            } else {
                val groupPendantMap =
                    PendantManager.getInstance().getGroupPendantMap(groupId)
                // With no cached user info, the source is taken from the group entry's pendantType
                // rather than from the constants.
                pendantFrom = groupPendantMap[NimUIKit.getAccount()]?.pendantType ?: ""
                file = groupPendantMap[NimUIKit.getAccount()]?.picUrl ?: ""
                return file
            }
        } else {
            if (userInfo != null) {
                val abstractMap = userInfo!!.extensionMap
                // pendantFrom is set to the extension source whenever the map exists, even when it
                // holds no pendantUrl string.
                if (abstractMap != null) {
                    pendantFrom = PENDANT_FROM_IMEXTENSION
                    val pendantUrl = if (abstractMap["pendantUrl"] is String) abstractMap["pendantUrl"] as String else null
                    if (pendantUrl != null) {
                        result = userInfo
                    }
                }
            }
        }
        // Only reached outside group context; result is set only when the extension holds a String
        // pendantUrl, which is then returned.
        if (result != null) {
            return result!!.extensionMap["pendantUrl"] as String
        }
        return ""
    }
}
