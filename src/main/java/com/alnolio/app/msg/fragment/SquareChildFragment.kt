/*
 * Shows a two-column grid of groups for one recommend type, pages through a remote list, and lets
 * the user open a joined group's session, view a group's info, or apply to join. The base list
 * fragment calls startLoad to build the adapter and register on EventBus. onResume, refresh and
 * some EventBus messages all go through refreshData, which resets pageNum to 1 before requesting,
 * while loadMore advances pageNum first. Each response updates both the shown list and groupList.
 * List requests are tracked in listDisposables and cleared when the view is destroyed.
 */
package com.alnolio.app.msg.fragment

import android.os.Bundle
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.utils.LogUtils
import com.netease.nim.uikit.custom.MessageEvent
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.alnolio.app.R
import com.alnolio.app.chat.v1.utils.SessionHelper
import com.alnolio.app.ext.GrideItemDecoration
import com.alnolio.app.msg.ImUserInfoManager
import com.alnolio.app.msg.adapter.ChatSquareNewAdapter
import com.alnolio.app.msg.base.BaseListFragment
import com.alnolio.app.msg.bean.GroupSquareVo2
import com.alnolio.app.msg.http.HttpCall
import com.alnolio.app.msg.util.ShareGroupUtil
import com.alnolio.app.msg.widget.dialog.ApplyGroupDialog
import com.alnolio.app.widget.JoinGroupTipPop
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SquareChildFragment : BaseListFragment<GroupSquareVo2, ChatSquareNewAdapter>() {
    /**
     * Read once from the arguments under TYPE and sent as recommendType; it is 0 when the fragment
     * has no arguments.
     */
    private val groupType: Int by lazy {
        arguments?.getInt(TYPE)?:0
    }

    /**
     * Mirrors the loaded pages: it is replaced on a refresh, appended to on a load-more, and
     * emptied on any failed request.
     */
    var groupList: MutableList<GroupSquareVo2> = ArrayList()
    private val listDisposables = CompositeDisposable()
    override fun startLoad() {
        initView()
        // startLoad may run more than once, and EventBus throws if the same subscriber registers
        // twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun stopLoad() {
    }

    override fun onDestroy() {
        // Pairs with the registration in startLoad, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun loadMore() {
        // pageNum is advanced before the request and is rolled back if that page fails.
        pageNum++
        getGroupSquareList(false)
    }

    override fun refresh() {
        refreshData()
    }

    /**
     * Each resume reloads as a refresh through refreshData, which resets pageNum to 1.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a recreated view can track new
        // list requests.
        listDisposables.clear()
        super.onDestroyView()
    }

    private fun initView() {
        val list = list
        adapter = ChatSquareNewAdapter(R.layout.item_chat_square_new, list)
        adapter?.run {
            // Child clicks do nothing unless the IM client is logged in. A joined group opens a
            // team or super team session by peopleType, and any other peopleType does nothing. A
            // group neither joined nor under audit is applied to, and the clicked child view is
            // cast to TextView, so it must be one.
            setOnItemChildClickListener { adapter, view, position ->
                if (NIMClient.getStatus() != StatusCode.LOGINED) {
                    return@setOnItemChildClickListener
                }
                val group = list[position]
                if (group.isJoined){
                        when (group.peopleType) {
                            "TEAM" -> SessionHelper.startTeamSession(mContext, group.groupId)
                            "SUPERTEAM" -> SessionHelper.startSuperTeamSession(mContext, group.groupId)
                        }
                    } else if (!group.isAuditing){
                        applyJoinGroup(group, view as TextView)
                    }
            }
            // Row clicks open a joined group's session the same way; for any other group they
            // fetch the group's info by id instead of applying.
            setOnItemClickListener { adapter, view, position ->
                if (NIMClient.getStatus() != StatusCode.LOGINED) {
                    return@setOnItemClickListener
                }
                val group = list[position]
                if (group.isJoined){
                    when (group.peopleType) {
                        "TEAM" -> SessionHelper.startTeamSession(mContext, group.groupId)
                        "SUPERTEAM" -> SessionHelper.startSuperTeamSession(mContext, group.groupId)
                    }
                }else{
                    val groupId = list[position].groupId
                    ShareGroupUtil.getGroupInfo(groupId, mContext, "")
                }
            }

        }

        // If the layout has no empty_view, the safe call skips initRecyclerViews2 and the grid is
        // never set up.
        emptyView = mView.findViewById(R.id.empty_view)

        val manager = GridLayoutManager(requireContext(),2)
        val decor = GrideItemDecoration(requireContext(),6f)
        emptyView?.run { initRecyclerViews2(this, manager,decor)    }
    }



    /**
     * isRefresh decides whether the page replaces or extends the data and how the base class shows
     * it. userId is an empty string when no tempUserId preference is stored.
     */
    private fun getGroupSquareList(isRefresh: Boolean) {
        val apiservice = HttpCall.getInstance()
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["userId"] = PreferenceUtils.getString("tempUserId","")
        map["recommendType"] = groupType
        map["currentPage"] = pageNum
        map["pageSize"] = pageSize

        apiservice?.run {
            getGroupSquareList2(map, object : Observer<List<GroupSquareVo2>> {
                override fun onSubscribe(d: Disposable) {
                    listDisposables.add(d)
                }
                override fun onNext(groupSquares: List<GroupSquareVo2>) {
                    LogUtils.i("onNext")
                    // The base class updates the shown list; groupList is kept in step separately
                    // below.
                    showSuccessView2(isRefresh, groupSquares)
                    if (isRefresh) {
                        groupList.clear()
                        groupList.addAll(groupSquares)
                    }else{
                        groupList.addAll(groupSquares)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtils.i("onError")
                    e.printStackTrace()
                    // Example: a load-more moves pageNum from 2 to 3, and the request fails, so
                    // pageNum returns to 2 and the next loadMore asks for page 3 again. Refresh
                    // failures leave pageNum at 1.
                    if (!isRefresh && pageNum > 1) {
                        pageNum--
                    }
                    showErrorView2(isRefresh)
                    showSuccessView2(isRefresh, emptyList())
                    groupList.clear()
                }

                override fun onComplete() {
                    LogUtils.i("onComplete")
                }
            })
        }
    }

    private fun applyJoinGroup(group: GroupSquareVo2, tvJoinSelect: TextView) {
        // A group with a question URL and openStatus 2 only shows the tip popup with that URL; no
        // join request is sent.
        if (!TextUtils.isEmpty(group.questionUrl) && group.openStatus==2) {
            JoinGroupTipPop.show(group.questionUrl ?: "")
            return
        }

        HttpCall.getInstance()?.run {
            val value = object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    // The progress shown here is dismissed in both onError and onNext.
                    processStart()
                }

                override fun onError(e: Throwable) {
                    processDismiss()
                }

                override fun onComplete() {

                }

                override fun onNext(t: String) {
                    processDismiss()
                    // openStatus 1 means the join has gone through: the group leaves the list, its
                    // session opens, and other screens are told to update. Here any peopleType
                    // other than TEAM opens a super team session.
                    if (group.openStatus == 1) {
                        list.remove(group)
                        adapter.setNewData(list)

                        if (group.peopleType == "TEAM") {
                            SessionHelper.startTeamSession(mContext, group.groupId)
                        } else {
                            SessionHelper.startSuperTeamSession(mContext, group.groupId)
                        }
                        LogUtils.i("发送消息")
                        EventBus.getDefault().post(MessageEvent("msg_update_chat_fragment"))
                    } else {
                        // Otherwise the join is pending: the response string is shown as the
                        // dialog URL, the group is marked auditStatus 2, and only the clicked view
                        // is redrawn.
                        val value = ApplyGroupDialog(mContext)
                        value.setUrl(t)
                        value.show()
                        group.auditStatus = 2
                        group.auditStatusDesc = "审核中"
                        adapter.setJoinSelectView(tvJoinSelect, group)
                    }
                }
            }
            val map = LinkedHashMap<String, Any>()
            map["groupId"] = group.groupId
            map["imToken"] = ImUserInfoManager.getInstance().token
            // The IM account id is sent as an empty string when none is available.
            map["imAccid"] = UserManager.getImAccountId() ?: ""
            applyJoinGroup(map, value)
        }

    }

    private fun refreshData() {
        pageNum = 1
        getGroupSquareList(true)
    }

    private var emptyView:RelativeLayout? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Leaving a group or session reloads page 1. A join result also reloads and closes the
        // progress popup.
        if (messageEvent.msg == "msg_exit_group" || messageEvent.msg == "msg_exit_session") {
           refreshData()
        }else if(messageEvent.msg=="msg_im_self_join_result"){
            refreshData()
            popProcess.dismiss()
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_square_child
    }
    companion object{
        /**
         * The type is stored under TYPE so the lazy groupType can read it later.
         */
        fun newInstance(type:Int):SquareChildFragment{
            val fragment = SquareChildFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        const val TYPE = "type"
    }
}
