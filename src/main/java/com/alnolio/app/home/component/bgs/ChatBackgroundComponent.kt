/*
 * Holds chat background URLs for the main screen. When the first user-info update arrives, it
 * fetches a default free background and a per-conversation background list, and warms Glide's disk
 * cache with each image. The default URL is also stored in mmkv under a per-user key. Lookups try
 * the conversation's own entry first, then the in-memory default, then the stored value. The
 * chatBg list is shared by the fetch callback, the getters and the updater.
 */
package com.alnolio.app.home.component.bgs

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melrovan.commonlib.data.entity.ChatBgBean
import com.melrovan.commonlib.data.usr.UserMineInfo
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.LogUtils
import com.alnolio.app.bean.ChatBackgroundBean
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.component.AbsMainComponent
import com.alnolio.app.model.api.NalaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatBackgroundComponent : AbsMainComponent(), DefaultLifecycleObserver {

    /**
     * Set only by a successful free-background fetch, so getDefaultBgForFree reads mmkv until
     * then.
     */
    private var defaultFreeBg: ChatBackgroundBean? = null

    /**
     * Refilled by each chat-background fetch; updateDefaultBgForChat may add entries locally.
     */
    private val chatBg: MutableList<ChatBgBean> = mutableListOf()

    private val api: NalaApi
        get() = NalaApi

    private val accountId: String
        get() {
            return chatService.accountId
        }

    override fun create(context: Context) {
        super.create(context)
        // Only a MainActivity host registers the observer; with any other host, no fetch ever
        // starts.
        val main = main as? MainActivity
        if (main != null) {
            main.lifecycle.addObserver(this)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val updateObserver = object : Observer<UserMineInfo> {
            override fun onChanged(value: UserMineInfo) {
                // The observer removes itself on its first change, so both fetches run once per
                // onCreate.
                userApi.removeUpdateObserve(owner, this)
                defaultBackGroundForFree()
                defaultBackGroundForChat()
            }
        }
        userApi.observeUpdate(owner, updateObserver)
    }

    private fun defaultBackGroundForFree() {
        val activity = main as? MainActivity
        if (activity != null) {
            LogUtils.i("fetch chat background")
            launchRequest(activity, {
                api.fetchChatBackgroundListV2(mapOf("userId" to userApi.usrId()))
            }, {
                onSuccess {
                    if (it == null) return@onSuccess
                    // A default in exchangeList wins; only if none is marked default is freeList
                    // searched.
                    var firstOrNull =
                        it.exchangeList?.firstOrNull { it.isDefault }

                    if (firstOrNull == null) {
                        firstOrNull = it.freeList?.firstOrNull { it.isDefault }
                    }

                    if (firstOrNull != null) {
                        // The key joins the prefix and user id, e.g. CHAT_BG_DEFAULT_42, so each
                        // user keeps a separate default.
                        mmkv.encode("${KEY_DEFAULT_CHAT_BG_PREFIX}_${userApi.usrId()}", firstOrNull.url)
                        defaultFreeBg = firstOrNull
                        loadDiskBg(firstOrNull.url)
                    }
                }
            })
        }
    }

    private fun defaultBackGroundForChat() {
        val activity = main as? MainActivity
        if (activity != null) {
            launchRequest(activity, {
                // Wait up to 10 x 500 ms for the chat account id to become available
                var retry = 0
                // Waits at most about 5 s; after 10 tries the request is sent even if accountId is
                // still empty.
                while (accountId.isEmpty() && retry < 10) {
                    delay(500)
                    retry++
                }
                api.getChatBackground(mutableMapOf("fromAccountId" to accountId))
            }, {
                onSuccess {
                    // Clearing first drops stale entries, including any added through
                    // updateDefaultBgForChat.
                    chatBg.clear()
                    it?.forEach {
                        chatBg.add(it)
                        loadDiskBg(it.backgroundUrl)
                    }
                }
            })
        }
    }

    @SuppressLint("CheckResult")
    private fun loadDiskBg(url: String?) {
        val activity = main as? MainActivity
        if (activity != null) {
            activity.lifecycleScope.launch {
                // submit().get() blocks until the image loads, so it runs on IO; only the
                // disk-cache side effect is kept.
                withContext(Dispatchers.IO){
                    try {
                        Glide.with(activity)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        // Failures are reported and swallowed, so a bad URL does not cancel the
                        // other preloads.
                        APM.reportException(e.message ?: "get default background failure", "httpException")
                    }
                }
            }
        }
    }

    fun getDefaultBgForFree(): String {
        // An empty in-memory URL falls through to mmkv; a missing key yields an empty string.
        return defaultFreeBg?.url?.takeIf { it.isNotEmpty() } ?: (mmkv.decodeString(
            "${KEY_DEFAULT_CHAT_BG_PREFIX}_${userApi.usrId()}"
        ).orEmpty())
    }

    fun getDefaultBgForChat(sessionId: String, type: Int): String {
        val chatBackgroundBean = chatBg.firstOrNull {
            // Type 1 matches by groupId and type 2 by toAccountId; any other type matches nothing,
            // so the default is returned.
            if (type == 1) it.groupId == sessionId
            else if (type == 2) it.toAccountId == sessionId
            else false
        }
        return chatBackgroundBean?.backgroundUrl.takeIf { !it.isNullOrEmpty() } ?:
            getDefaultBgForFree()
    }

    fun updateDefaultBgForChat(sessionId: String, type: Int, bgUrl: String) {
        var chatBackgroundBean = chatBg.firstOrNull {
            if (type == 1) it.groupId == sessionId
            else if (type == 2) it.toAccountId == sessionId
            else false
        }
        if (chatBackgroundBean == null) {
            // A new entry gets the current accountId and uses sessionId for both its group and
            // account fields.
            chatBackgroundBean = ChatBgBean(
                bgUrl, accountId, sessionId, sessionId, type
            )
            chatBg.add(chatBackgroundBean)
        }
        // Both found and new entries end with bgUrl; this method changes only the in-memory list.
        chatBackgroundBean.backgroundUrl = bgUrl
    }

    companion object {
        const val KEY_DEFAULT_CHAT_BG_PREFIX = "CHAT_BG_DEFAULT"
    }
}
