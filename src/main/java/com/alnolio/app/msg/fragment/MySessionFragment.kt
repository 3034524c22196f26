package com.alnolio.app.msg.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.data.model.HomeSmallGameEntity
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.business.recent.RecentContactsCallback
import com.netease.nim.uikit.business.recent.RecentContactsFragment
import com.netease.nim.uikit.business.session.extension.StickerAttachment
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.custom.MessageEvent
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.alnolio.app.R
import com.alnolio.app.activity.PlatFormMessageListActivity
import com.alnolio.app.chat.v1.utils.SessionHelper
import com.alnolio.app.databinding.FragmentMySessionBinding
import com.alnolio.app.databinding.RvItemSmallGameBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.base.BaseFragment
import com.alnolio.app.msg.util.XUtils
import com.alnolio.app.msg.widget.dialog.SureCancelDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.melrovan.commonlib.R as CommonR

class MySessionFragment : BaseFragment() {

    private val recentContact : RecentContactsFragment by lazy { RecentContactsFragment() }
    private val msgHandle = Handler(Looper.getMainLooper())
    private val binding: FragmentMySessionBinding by lazy { FragmentMySessionBinding.bind(mView) }
    private val ilSearch by lazy { binding.ilSearch }
    override fun setContentView() = R.layout.fragment_my_session

    override fun stopLoad() {}

    override fun startLoad() {
        initSearchListener()
        EventBus.getDefault().register(this)
        addRecentContactsFragment()
        initSmallGame()
    }

    private fun initSmallGame() {
        lifecycleScope.launch {
            delay(500) // 延迟500毫秒
            binding.mainDrawer.setMainScroll(R.id.recycler_view)
        }
        binding.rvTop.linear().setup {
            addType<HomeSmallGameEntity>(R.layout.rv_item_small_game)
            onCreate {
                val key = CommonR.id.key_single_click
                itemView.setOnClickListener { view ->
                    val tag = view.getTag(key)
                    val currentTime = System.currentTimeMillis()
                    // 800毫秒内的重复点击忽略
                    if (tag is Long && currentTime - tag <= 800L) return@setOnClickListener
                    view.setTag(key, currentTime)
                    val game = getModel<HomeSmallGameEntity>().gameType
                    when(game){
                        "PUZZLE" -> navActivityDefault("/services/ActivityPuzzle")
                        "CATCH_DOLL" -> navActivityDefault("/services/ClawMachineActivity")
                        "MATCH_THREE" -> navActivityDefault("/services/SheepAndSheepActivity")
                        "SEEKING_FRAGRANCE" -> navActivityDefault("/services/FoundPathActivity")
                        else -> "游戏暂未开放,请升级至app最新版本".toast()
                    }
                }
            }
            onBind {
                val model = getModel<HomeSmallGameEntity>()
                val binding = getBinding<RvItemSmallGameBinding>()
                binding.tvGameTitle.text = model.gameName
                Glide.with(context)
                    .load(model.gameCircularPicUrl)
                    .into(binding.ivGameIcon)
            }
        }
        launchRequest({ NalaApi.querySmallGame("GAME_SETTING_LIST") }) {
            onSuccess { data ->
                if (data == null) return@onSuccess
                binding.rvTop.setModels(data)
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@onSuccess

            }
        }

    }

    override fun onResume() {
        super.onResume()
        pushEvent(EventKey.home_MyGroup_PageShow)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initSearchListener() {
        val contactsFragment = recentContact
        ilSearch.searchView.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                XUtils.hindKeyBoard(mActivity)
                val trim = ilSearch.searchView.text.toString().trim { it <= ' ' }
                val datas = contactsFragment.items.filter {
                    UserInfoHelper.getUserTitleName(it.contactId, it.sessionType)!!.contains(trim)
                }
                contactsFragment.adapter.setNewData(datas as MutableList<RecentContact>?)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        ilSearch.searchView.doOnTextChanged { text, start, before, count ->
            if (TextUtils.isEmpty(text.toString())) {
                if (contactsFragment.adapter != null) {
                    contactsFragment.adapter.setNewData(contactsFragment.items)
                }
            }
        }
    }

    private fun showDeleteDialog(msgService: MsgService, recent: RecentContact, sessionId: String, position: Int, sessionType: SessionTypeEnum) {
        var dialog = SureCancelDialog(mActivity)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.tv_title.gone()
        dialog.setContent("是否删除该会话")
        dialog.setAcceptListener {
            recentContact.deleteRecent(msgService, recent, sessionId, position, sessionType)
            dialog.dismiss()
        }
        dialog.setRejectListener {
            dialog.dismiss()
        }
    }

    private fun addRecentContactsFragment() {
        recentContact.apply {
            /// 删除用户会话
            setOnDeleteRecentListener { msgService, recent, sessionId, position, sessionType ->
                showDeleteDialog(msgService, recent, sessionId, position, sessionType)
            }
            setCallback(object : RecentContactsCallback {
                override fun onRecentContactsLoaded() {
                    LogUtils.i("onRecentContactsLoaded")
                    updateMsgUnread2MainTab()
                }

                override fun onUnreadCountChange(unreadCount: Int) {
                    LogUtils.i("onUnreadCountChange: $unreadCount")
                    updateMsgUnread2MainTab()
                }

                override fun onItemClick(recent: RecentContact) {
                    LogUtils.i("IMClick", "onClickDown")
                    when (recent.sessionType) {
                        SessionTypeEnum.P2P -> {
                            SessionHelper.startP2PSession(activity, recent.contactId)
                        }
                        SessionTypeEnum.Team -> {
                            SessionHelper.startTeamSession(activity, recent.contactId)
                        }
                        SessionTypeEnum.SUPER_TEAM -> {
                            SessionHelper.startSuperTeamSession(activity, recent.contactId)
                        }
                        SessionTypeEnum.None -> {
                            PlatFormMessageListActivity.open(requireActivity(), "clickJump")
                        }
                        else -> {}
                    }
                }

                override fun getDigestOfAttachment(recentContact: RecentContact, attachment: MsgAttachment): String? {
                    // 设置自定义消息的摘要消息，展示在最近联系列表的消息缩略栏上
                    var msg: String? = null
                    if (attachment is StickerAttachment) {
                        msg = "[贴图]"
                    }
                    return msg
                }

                override fun getDigestOfTipMsg(recent: RecentContact): String? {
                    //系统消息通知的内容，可能有json格式所以需要解析
                    val defaultAimId = ""
                    val recentMessageId = recent.recentMessageId
                    val uuids: MutableList<String> = ArrayList(1)
                    uuids.add(recentMessageId!!)
                    val recentContacts = NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(uuids)
                    if (recentContacts == null || recentContacts.isEmpty()) return null
                    val lastMessage = recentContacts[0]
                    val remoteExtension = lastMessage.remoteExtension
                    LogUtils.i("getDigestOfTipMsg", lastMessage.fromNick, Gson().toJson(remoteExtension))
                    if (remoteExtension == null || remoteExtension.isEmpty()) return null

                    var subType: String? = ""
                    try {
                        subType = remoteExtension["subType"] as String?
                    } catch (e: Exception) {
                    }
                    if (subType != null && subType in arrayOf("1", "2", "3", "4", "5", "6", "8", "10", "11")) {
                        val msg = remoteExtension["msg"]?.toString() ?: ""
                        val msgUserId = remoteExtension["msgUserId"] as String? // 接收消息人
                        if (!msgUserId.isNullOrEmpty() && msgUserId == UserManager.getUserId()) return msg
                        if (subType in arrayOf("2", "4", "5", "6", "8", "10")) return msg
                        if (subType == "11") {
                            val fromId = remoteExtension["fromId"] as? String ?: "" //系统消息发送者
                            val aimId = remoteExtension["aimId"] as? String ?: defaultAimId //操作目标id
                            return TeamHelper.tuAndTu(lastMessage.sessionId, fromId, aimId, lastMessage.sessionType)
                        }
                        if (msg.contains(" ")) {
                            val split = msg.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (split.size >= 2) return split[1]
                        }
                    }
                    return remoteExtension["content"]?.toString()
                }
            })
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fl_message, recentContact).commit()
    }

    private fun updateMsgUnread2MainTab() {
        msgHandle.removeMessages(1000)
        val message = Message.obtain(msgHandle) { LiveEventBus.get("msg_update_main_unread_from_nim", String::class.java).post("") }.apply {
            what = 1000
        }
        msgHandle.sendMessageDelayed(message, 500)
    }

    /// 消息监听事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.msg) {
            /// 删除好友
            "msg_delete_friend" -> deleteRecentContact(SessionTypeEnum.P2P, event.content)
            /// 设置置顶
            "msg_stick_top" -> recentContact.refreshMessages(false)
            /// 退出群聊
            "msg_exit_session" -> deleteRecentContact(SessionTypeEnum.Team, event.content)
            /// 设置禁言
            "msg_nim_msg_forbid" -> recentContact.refreshMessages(true)
            else -> {}
        }
    }

    /// 删除最近聊天
    private fun deleteRecentContact(sessionTypeEnum: SessionTypeEnum, sessionId: String) {
        val msgService = NIMClient.getService(MsgService::class.java)
        val s = recentContact.items.iterator()
        while (s.hasNext()) {
            val contact = s.next()
            if (contact.contactId != sessionId) continue
            msgService.deleteRecentContact(contact)
            msgService.clearChattingHistory(sessionId, sessionTypeEnum)
            s.remove()
            recentContact.refreshMessages(true)
            return
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        msgHandle.removeCallbacksAndMessages(null)
    }


}
