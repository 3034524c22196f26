/*
 * Lets the user search a list of group entries that another screen passes in, by name, and then
 * open a group's chat or apply to join it. open() puts the list into the intent. onCreate runs
 * initView, which sets up the views, the adapter and the listeners, and then initData, which reads
 * the list back. A search copies the matching entries into showData, the list the adapter shows.
 * Both click listeners read their group from showData by position. applyJoinGroup calls the server
 * and handles the result, showing the loading popup while it waits and updating the row or the
 * screen.
 */
package com.alnolio.app.msg.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.melrovan.commonlib.widget.ClearEditText
import com.netease.nim.uikit.custom.MessageEvent
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.support.XToastUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.alnolio.app.R
import com.alnolio.app.msg.ImUserInfoManager
import com.alnolio.app.msg.adapter.ChatSquareNewAdapterWithSpan
import com.alnolio.app.msg.bean.GroupSquareVo2
import com.alnolio.app.msg.http.HttpCall
import com.alnolio.app.chat.v1.utils.SessionHelper
import com.alnolio.app.msg.util.ShareGroupUtil
import com.alnolio.app.msg.util.XUtils
import com.alnolio.app.msg.widget.dialog.ApplyGroupDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

class GroupSearchActivity : AppCompatActivity() {
    private val ivBack by lazy {
        findViewById<ImageView>(R.id.iv_back)
    }
    private val tvTittle by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val searchView by lazy {
        findViewById<ClearEditText>(R.id.search_view)
    }
    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.recycler_view)
    }
    /**
     * The full list from the intent. It stays null until initData runs. Each search filters this
     * list, never showData.
     */
    private var mData: List<GroupSquareVo2>? = null
    companion object {
        /**
         * The cast works only if the list's runtime class implements Serializable. A plain
         * ArrayList does.
         */
        fun open(context: Context, list: List<GroupSquareVo2>) {
            val intent = Intent(context, GroupSearchActivity::class.java)
            intent.putExtra("data", list as Serializable)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_search)
        initView()
        initData()
    }

    private fun initData() {
        // Reads the list back under the same "data" key that open uses.
        mData = intent.getSerializableExtra("data") as List<GroupSquareVo2>
        Log.e("wuuuuuuuuuuuuuuuuuuu", "data =  ${mData?.size ?: 0}")
    }

    private var loading: BasePopupView? = null
    private fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // Built once and reused. showLoading and hideLoading show and dismiss it around the join
        // request.
        loading = XPopup.Builder(this).asLoading()
        ivBack.setOnClickListener {
            finish()
        }
        tvTittle.text = "群聊搜索"
        // The adapter starts empty. Rows appear only after a search puts results into showData.
        adapter = ChatSquareNewAdapterWithSpan(R.layout.item_chat_square_new, emptyList())
        // A tapped child view is cast to TextView when the user applies to join, so any child view
        // with this listener must be a TextView. The adapter later redraws that view through
        // setJoinSelectView.
        adapter.setOnItemChildClickListener(object :
            com.chad.library.adapter.base.listener.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                //判断登陆状态（互踢后不允许做任何操作）
                if (NIMClient.getStatus() != StatusCode.LOGINED) {
                    XToastUtils.showSuccessToast(this@GroupSearchActivity, "账号已下线，请重新登录")
                    return
                }
                // The position indexes showData, which is the same list last given to the adapter.
                val group = showData[position]
                //根据审核状态判断进群操作
                if (group.auditStatus == 4) {
                    //跳转聊天页面
                    if (group.peopleType == "SUPERTEAM") SessionHelper.startSuperTeamSession(this@GroupSearchActivity, group.groupId)
                    else SessionHelper.startTeamSession(this@GroupSearchActivity, group.groupId);
                } else {
                    //申请加群
                    applyJoinGroup(showData[position], view as TextView)
                }
            }
        })
        // A tap on the whole row differs from a child tap. A group with auditStatus 4 opens its
        // chat. Any other group goes to ShareGroupUtil.getGroupInfo with an empty third argument.
        // Both cases close this screen.
        adapter.setOnItemClickListener { adapter, view, position ->
            //判断登陆状态（互踢后不允许做任何操作）
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                XToastUtils.showSuccessToast(this@GroupSearchActivity, "账号已下线，请重新登录")
                return@setOnItemClickListener
            }
            val group = showData[position]
            //根据审核状态判断进群操作
            if (group.auditStatus == 4) {
                //跳转聊天页面
                if (group.peopleType == "SUPERTEAM") SessionHelper.startSuperTeamSession(this@GroupSearchActivity, group.groupId)
                else SessionHelper.startTeamSession(this@GroupSearchActivity, group.groupId);
                finish()
            } else {
                ShareGroupUtil.getGroupInfo(showData[position].groupId, this@GroupSearchActivity, "")
                finish()
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Only the search action filters. Input that is empty after trimming leaves the old
        // results in place. Matching is a case-sensitive substring test, so "abc" matches "xabcx"
        // but not "ABC". The listener returns true for every action, so all editor actions are
        // consumed.
        searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                XUtils.hindKeyBoard(this@GroupSearchActivity)
                val search = searchView.text.toString().trim()
                if (search.isNotEmpty()) {
                    adapter.setLabel(search)
                    // Clears and refills the same list object in place, so the click listeners and
                    // the adapter keep seeing the current results.
                    showData.clear()
                    showData.addAll(mData?.filter {
                        it.groupName.contains(search)
                    } ?: emptyList())
                    adapter.setNewData(showData)
                }
            }
            true
        }
    }
    private lateinit var adapter: ChatSquareNewAdapterWithSpan
    //展示的数据
    private val showData: MutableList<GroupSquareVo2> = java.util.ArrayList()
    /**
     * Does nothing if HttpCall.getInstance returns null. The observer owns the loading popup: it
     * shows it on subscribe and hides it on the first error or value.
     */
    private fun applyJoinGroup(group: GroupSquareVo2, tvJoinSelect: TextView) {
        val instance = HttpCall.getInstance(this)
        if (instance != null) {
            val subscriber: Observer<String> = object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    Toast.makeText(this@GroupSearchActivity, "申请加群失败", Toast.LENGTH_SHORT).show()
                }

                // The popup was already hidden in onNext, so completion needs no step.
                override fun onComplete() {
                }

                // When openStatus is 1, the user goes straight into the chat. The posted event
                // tells listeners to refresh, and this screen closes. In other cases the returned
                // string is used as the dialog URL.
                override fun onNext(t: String) {
                    hideLoading()
                    //等于1的时候，直接进群
                    if (group.openStatus == 1) {
                        //跳转聊天页面
                        if (group.peopleType == "SUPERTEAM") NimUIKitImpl.startSuperTeamSession(this@GroupSearchActivity, group.groupId, false)
                        else NimUIKitImpl.startTeamSession(
                            this@GroupSearchActivity,
                            group.groupId,
                            false
                        )
                        EventBus.getDefault().post(MessageEvent("msg_update_chat_fragment"))
                        finish()
                    } else {
                        //申请加群
                        ApplyGroupDialog(this@GroupSearchActivity).setUrl(t).show()
                        // Changes only the local entry and its row so the row shows as pending.
                        // Because 2 is not 4, a later tap on this row still goes down the apply
                        // path.
                        group.auditStatus = 2
                        group.auditStatusDesc = "审核中"
                        adapter.setJoinSelectView(tvJoinSelect, group)
                    }
                }
            }

            // LinkedHashMap keeps the parameters in the order they are put in.
            val params = LinkedHashMap<String, Any>()
            params["groupId"] = group.groupId
            params["imToken"] = ImUserInfoManager.getInstance().token
            params["imAccid"] = ImUserInfoManager.getInstance().id
            instance.applyJoinGroup(params, subscriber)
        }

    }
    private fun showLoading() {
        loading?.show()

    }

    private fun hideLoading() {
        loading?.dismiss()
    }
}
