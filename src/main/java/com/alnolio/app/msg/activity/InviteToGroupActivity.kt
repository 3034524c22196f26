/*
 * Lets the user pick friends who are not yet in a given team and invite them to it. onCreate loads
 * the team's members and the user's friends in parallel, keeps only friends missing from the team,
 * looks up their profiles and shows them as wrappers in AvailableMemberAdapter. Tapping an item
 * toggles its select flag. The confirm button sends the selected ids through
 * HttpCall.inviteToGroup, and a true result posts REFRESH_GROUP_NUMBER and closes the screen.
 * Callers start it through open, which supplies the team id.
 */
package com.alnolio.app.msg.activity

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.model.Friend
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.UserService
import com.alnolio.app.R
import com.alnolio.app.msg.http.HttpCall
import com.alnolio.app.msg.util.XUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Copies the profile fields into the wrapper the adapter shows; the wrapper also carries the
 * select flag that the confirm button filters on.
 */
fun NimUserInfo.toWrapper(): NimUserInfoWrapper {
    return NimUserInfoWrapper(account, avatar, name, extensionMap)
}

class InviteToGroupActivity : AppCompatActivity() {
    private val recyclerView :RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val ivBack :ImageView by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val tvTitle :TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSure :TextView by lazy { findViewById<TextView>(R.id.tv_sure) }
    /**
     * Empty when the activity was started without the extra that open puts in.
     */
    internal val teamId :String by lazy { intent.getStringExtra(TEAMID)?:"" }
    /**
     * Starts as the empty list handed to the adapter. The click handler indexes this list by
     * adapter position, so it must stay the same list the adapter shows.
     */
    internal var data : List<NimUserInfoWrapper>? = ArrayList()
    internal lateinit var adapter : AvailableMemberAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_to_group)
        initView()
        // Both fetches run at once on the IO dispatcher, and filtering waits for both results.
        lifecycleScope.launchWhenCreated {
            val groupNumberDeferred = async {
                fetchGroupNumber(teamId)
            }
            val friendDeferred = async {
                fetchMyFriend()
            }
            val groupNumber = groupNumberDeferred.await()
            val friend = friendDeferred.await()

            // only friends who are not yet members of the team can be invited
            val filterFriend = friend.filter { it.account !in groupNumber.map { it.account } }
            // Example: with friends A, B and C and team members B and D, only the profiles of A
            // and C are requested. A null result leaves the list empty.
            val data = NIMClient.getService(UserService::class.java).getUserInfoList(filterFriend.map { it.account })
            if (data!=null){
                // The field is set before setNewData so the click handler and the adapter read the
                // same list.
                this@InviteToGroupActivity.data = data.map { it.toWrapper() }
                withContext(Dispatchers.Main){
                    this@InviteToGroupActivity.data?.let { adapter.setNewData(it) }
                }
            }
        }
    }

    private fun initView(){
        // Until this runs, showLoading and hideLoading do nothing.
        loading = XPopup.Builder(this).asLoading()
        ivBack.setOnClickListener { finish() }
        tvTitle.text = "添加群成员"
        tvSure.setTextColor(resources.getColor(R.color.index_select_color))
        tvSure.text = "确定"
        tvSure.setOnClickListener {
            val selectData = adapter.data.filter { it.select }
            // With nothing selected, the screen closes without sending a request.
            if (selectData.isEmpty()){
                finish()
            }else{
                inviteToGroup(selectData.map { it.id })
            }
        }
        val manager = LinearLayoutManager(this)
        adapter = AvailableMemberAdapter(R.layout.item_available_member, data?: arrayListOf())
        // toggles the selection state of the tapped member
        adapter.setOnItemChildClickListener { adapter, _, position ->
            data?.get(position)?.let {
                it.select = !it.select; adapter.notifyItemChanged(position) }
        }
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
    }

    private fun inviteToGroup(membersId :List<String>){
        HttpCall.getInstance()?.inviteToGroup(teamId,membersId, object : Observer<Boolean> {
            // The loading popup appears once the request is subscribed. It is hidden by onError or
            // onComplete.
            override fun onSubscribe(d: Disposable) {
                showLoading()
            }

            override fun onNext(t: Boolean) {
                // On false, only a toast is shown and the screen stays open with its selections
                // kept, so the user can confirm again.
                if (t){
                    XUtils.showToast("添加成功")
                    // Tells other screens listening on this key that the team's member list has
                    // changed.
                    LiveEventBus.get<Boolean>(REFRESH_GROUP_NUMBER).post(true)
                    finish()
                }else{
                    XUtils.showToast("添加失败")
                }
            }

            override fun onError(e: Throwable) {
                hideLoading()
                XUtils.showToast("添加失败")
                e.printStackTrace()

            }

            override fun onComplete() {
                hideLoading()
            }

        })
    }

    private fun inviteToGroupByIMSDK(membersId :List<String>){
        NIMClient.getService(TeamService::class.java).addMembersEx(teamId, membersId, "邀请您加入群组","")
            .setCallback(object : RequestCallback<List<String>>{
                override fun onSuccess(param: List<String>) {
                    XUtils.showToast("添加成功")
                    finish()
                }

                override fun onFailed(code: Int) {
                    if (code == 810){
                        XUtils.showToast("对方已收到邀请")
                    }
                    finish()
                }

                override fun onException(exception: Throwable?) {
                    exception?.printStackTrace()
                    XUtils.showToast("添加失败")
                    finish()
                }
            })
    }

    /**
     * Switches to the IO dispatcher and returns the team provider's member list for the id.
     */
    internal suspend fun fetchGroupNumber(teamId:String):List<TeamMember> = withContext(Dispatchers.IO){
        NimUIKit.getTeamProvider().getTeamMemberList(teamId)
    }

    internal suspend fun fetchMyFriend():List<Friend> = withContext(Dispatchers.IO){
        NIMClient.getService(FriendService::class.java).getFriends()
    }

    private var loading : BasePopupView? = null


    private fun showLoading(){
        loading?.show()
    }

    private fun hideLoading(){
        loading?.dismiss()
    }

    companion object{
        /**
         * LiveEventBus key posted with true after a successful invite.
         */
        const val REFRESH_GROUP_NUMBER = "refresh_group_number"
        private const val TEAMID = "teamId"
        /**
         * Puts the group id under the same key that teamId reads, then starts the activity from
         * the given context.
         */
        fun open(context: Context, groupId :String){
            Intent(context, InviteToGroupActivity::class.java).apply {
                putExtra(TEAMID,groupId)
            }.run {
                context.startActivity(this)
            }
        }
    }
}
