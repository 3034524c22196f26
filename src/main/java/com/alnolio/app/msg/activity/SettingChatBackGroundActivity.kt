/*
 * Shows a picker of chat backgrounds for one chat or group and saves the chosen one. On start, one
 * server request fills two three-column grids: free backgrounds and the user's exchanged ones.
 * Each grid tile compares its URL with the current background to mark it as selected. Tapping a
 * tile sends the choice to the server. On success, the URL is stored locally under a per-user,
 * per-session key and broadcast on the event bus, then the screen closes.
 */
package com.alnolio.app.msg.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.data.entity.ChatBackgroundSetRequestBean
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.router.app.getAppService
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.MMKVHelper
import com.netease.nim.uikit.api.NimUIKit
import com.alnolio.app.R
import com.alnolio.app.bean.ChatBackgroundBean
import com.alnolio.app.crash.ExitApplication
import com.alnolio.app.databinding.ActivitySettingChatBgBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.Utils

class SettingChatBackGroundActivity : BaseVBActivity<ActivitySettingChatBgBinding>() {

    companion object {
        /**
         * Sent as pageSize with the list request.
         */
        const val PAGE_SIZE = 50

        @JvmStatic
        @JvmOverloads
        fun open(context: Context, groupId: String, fromGroup: Boolean = false) {
            context.startActivity(Intent(context, SettingChatBackGroundActivity::class.java).apply {
                putExtra("sessionId", groupId)
                putExtra("fromGroup", fromGroup)
            })
        }
    }

    /**
     * Falls back to an empty string when the extra is missing, so later key building and request
     * fields never see null.
     */
    private val sessionId by lazy { intent.getStringExtra("sessionId") ?: "" }
    private val fromGroup by lazy { intent.getBooleanExtra("fromGroup", false) }

    /**
     * Holds free backgrounds. Click positions index straight into this list, so it must stay the
     * same list passed to setNewData.
     */
    private val list = arrayListOf<ChatBackgroundBean>()
    /**
     * Holds exchanged backgrounds, indexed by adapterMine's click positions in the same way.
     */
    private val mineList = arrayListOf<ChatBackgroundBean>()
    private var currentPage = 1

    /**
     * The type argument is 1 for a group and 2 otherwise, matching the type sent in setBackground.
     */
    private fun getBgUrl(): String? {
        return getAppService().getDefaultBgForChat(sessionId, if (fromGroup) 1 else 2)
    }

    override fun getLayoutId() = R.layout.activity_setting_chat_bg

    private val adapter by lazy {
        object : BaseQuickAdapter<ChatBackgroundBean, BaseViewHolder>(R.layout.item_chat_bg) {
            override fun convert(helper: BaseViewHolder, item: ChatBackgroundBean) {
                val ivPic = helper.getView<ImageView>(R.id.iv_pic)
                val ivSelected = helper.getView<ImageView>(R.id.iv_selected)
                val tvName = helper.getView<TextView>(R.id.tv_name)
                GlideUtils.loadRoundCornerImage(mContext, item.url, ivPic, 8)
                // Re-evaluated on every bind, so only tiles whose URL equals the current
                // background show the selected state.
                ivSelected.isSelected = getBgUrl() == item.url
                tvName.text = item.name
            }
        }
    }
    private val adapterMine by lazy {
        object : BaseQuickAdapter<ChatBackgroundBean, BaseViewHolder>(R.layout.item_chat_bg) {
            override fun convert(helper: BaseViewHolder, item: ChatBackgroundBean) {
                val ivPic = helper.getView<ImageView>(R.id.iv_pic)
                val ivSelected = helper.getView<ImageView>(R.id.iv_selected)
                val tvName = helper.getView<TextView>(R.id.tv_name)
                // Same binding as adapter, but backed by mineList.
                GlideUtils.loadRoundCornerImage(mContext, item.url, ivPic, 8)
                ivSelected.isSelected = getBgUrl() == item.url
                tvName.text = item.name
            }
        }
    }

    override fun initView() {
        mBinding.ivClose.setOnClickListener { finish() }
        initRecyclerView()
        fetchBackgroundList()
        pushEvent(EventKey.group_ConversationBG_PageShow)
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // i is the adapter position, used directly as an index into list.
        adapter.setOnItemClickListener { _, _, i ->
            setBackground(list[i])
        }
        mBinding.recyclerView.adapter = adapter

        mBinding.recyclerViewMine.layoutManager = GridLayoutManager(this, 3)
        adapterMine.setOnItemClickListener { _, _, i ->
            setBackground(mineList[i])
        }
        mBinding.recyclerViewMine.adapter = adapterMine
    }

    private fun fetchBackgroundList() {
        val map = mapOf(
            "userId" to getUserApi().usrId(),
            "currentPage" to currentPage,
            "pageSize" to PAGE_SIZE
        )
        // The first callback receives a Throwable and shows its message. The third receives the
        // response.
        NalaApi.fetchChatBackgroundListV1(map)
            .dispatchDefault().map { it!! }.subscribeNext({
                hideLoading()
                Utils.showToast(it.message)
                it.printStackTrace()
            }, {
                hideLoading()
            }, {
                // Appends rather than replaces, so a repeated fetch would add items after the
                // existing ones.
                list.addAll(it.freeList.orEmpty())
                adapter.setNewData(list)

                // A null or empty exchangeList hides the mine grid and shows the empty text
                // instead.
                if (it.exchangeList?.isNotEmpty() == true) {
                    mineList.addAll(it.exchangeList.orEmpty())
                    adapterMine.setNewData(mineList)
                } else {
                    mBinding.tvEmpty.visibility = View.VISIBLE
                    mBinding.recyclerViewMine.visibility = View.GONE
                }
            })
    }

    private fun setBackground(chatBean: ChatBackgroundBean) {
        showLoading()
        // For a group, the session id goes in the third argument and the second is null. For a
        // one-to-one chat it is the other way round. The last argument is 1 for groups and 2
        // otherwise.
        val bean = ChatBackgroundSetRequestBean(
            NimUIKit.getAccount(),
            if (fromGroup) null else sessionId,
            if (fromGroup) sessionId else null,
            chatBean.id,
            if (fromGroup) 1 else 2
        )
        NalaApi.setChatBackground(bean)
            .dispatchTotal().subscribeNext({
                hideLoading()
                Utils.showToast(it.message)
                it.printStackTrace()
            }, {
                hideLoading()
            }, {
                // Key example: user id 42 and session abc give "42_abc_background", so each user
                // keeps a separate background per chat.
                MMKVHelper.getInstance()
                    .encode("${getUserApi().usrId()}_${sessionId}_background", chatBean.url)
                // Listeners receive the pair (sessionId, url) and can apply the new background
                // without re-reading storage.
                LiveEventBus.get<Pair<String, String>>("im_set_chat_background").post(Pair(sessionId, chatBean.url))
                // Removes the group settings screen from ExitApplication's tracking by its class
                // name.
                ExitApplication.removeActivity(GroupSettingActivity::class.java.name)
                // finish 需要延后
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, 100L)

            })
    }

}
