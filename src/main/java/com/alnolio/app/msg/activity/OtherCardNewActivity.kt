/*
 * Shows another user's profile card for an account, with an optional group id and a fromGroup flag
 * that are read lazily from the intent extras. initView wires the click handlers, restores a
 * cached group remark, starts the IM user-info fetch for the pendant, registers event-bus
 * observers and then fires the network requests. Separate asynchronous calls fill the screen:
 * account info sets the name, avatar, friend remark and bottom bar; the IP lookup fills the
 * location line; and, from a group only, the group info may reveal the identity-setting entry.
 * pendantPath is written by both the IM callback and the pendant_change event, and is passed on to
 * GroupIdentitySettingActivity.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.commonlib.utis.format2timestamp
import com.netease.nim.uikit.custom.PendantManager
import com.netease.nim.uikit.custom.bean.GroupInfoBean
import com.netease.nim.uikit.custom.http.IMApiManager
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.support.MMKVKeyManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityOtehrCartNewBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.bean.AccountInfoVo
import com.alnolio.app.msg.http.HttpCall
import com.alnolio.app.msg.util.ReportUserUtil
import com.alnolio.app.msg.util.XUtils
import com.alnolio.app.msg.widget.JubaoPop
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 他人名片页面
 */
@Route(path = "/app/othercardnew")
class OtherCardNewActivity : BaseVBActivity<ActivityOtehrCartNewBinding>() {
    /**
     * A missing extra becomes an empty string, so the requests below still run with an empty
     * account id.
     */
    val account:String by lazy { intent.getStringExtra("account")?:"" }
    private val groupId:String by lazy { intent.getStringExtra("groupId")?:"" }
    private val fromGroup:Boolean by lazy { intent.getBooleanExtra("fromGroup",false) }

    /**
     * Stays -1 until getAccountIfo delivers. setBottomView has no branch for -1 or other unknown
     * values, so those leave the bottom views in their layout state.
     */
    private var friendType:Int = -1
    /**
     * Holds the pendant image URL, and empty means none. Whichever of the IM callback or the
     * pendant_change event writes last decides what the identity-setting screen receives.
     */
    var pendantPath = ""
    /**
     * Set to true only in queryGroupInfo, when the current user holds a role in a category "1"
     * group.
     */
    private var isManagerOwnerAssiant = false

    override fun initStatueBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .init()
        // Runs after the full-screen setup so that the root keeps its content above the navigation
        // bar.
        applyNavBarInsetPadding(mBinding.root)
    }

    override fun initView() {
        mBinding.ivBack.setOnClickListener { view ->
            //800ms内的重复点击不响应
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentTime = System.currentTimeMillis()
            // The view tag stores the last accepted click time. Clicks at 1000 and 1700 differ by
            // 700, which is within 800, so the second is ignored. A click at 1900 is 900 after the
            // stored 1000, so it closes the page.
            if (lastClickTime is Long && currentTime - lastClickTime <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTime)
            finish()
        }

        //从群成员点击进入,展示群备注
        if(fromGroup) mBinding.ccGroupRemark.visibility = View.VISIBLE
        else mBinding.ccGroupRemark.visibility = View.GONE

        mBinding.ccGroupRemark.setOnClickListener {
            // The group remark editor gets true and the real groupId. The friend remark editor
            // below gets false and an empty group id.
            ReMarkAndLableActivity.start(this@OtherCardNewActivity,true,groupId,account)
        }
        mBinding.ccFriendRemark.setOnClickListener {
            ReMarkAndLableActivity.start(this@OtherCardNewActivity,false,"",account)
        }
        mBinding.ccFriendAdd.setOnClickListener {
            ApplyFriendActivity.start(this@OtherCardNewActivity,account)
        }

        //群备注
        val serverRemark: String? =
            MMKVHelper.getInstance().decodeString(MMKVKeyManager.remarkKey(groupId ,account))
        // The cache key combines groupId and account. Later edits arrive through the
        // im_update_remark event instead of this read.
        if (!TextUtils.isEmpty(serverRemark)) {
            mBinding.tvRemark.text = "  $serverRemark"
        }

        // Starts before netRequest, and its result lands asynchronously in pendantPath and
        // ivPendant.
        getUserInfoASync(fromGroup)

        mBinding.tvMore.setOnClickListener {
            // The popup is anchored at the More view and is destroyed when dismissed. Its callback
            // opens the report dialog.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .atView(it)
                .asCustom(
                    JubaoPop(this) {
                        jubao()
                    }
                )
                .show()
        }

        mBinding.llSetting.setOnClickListener {
            GroupIdentitySettingActivity.open(this,account,groupId,pendantPath)
        }

        mBinding.tvSendMsg.setOnClickListener { view ->
            //800ms内的重复点击不响应
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentTime = System.currentTimeMillis()
            // Uses the same tag key as the back button, but tags are per view, so each button is
            // throttled on its own.
            if (lastClickTime is Long && currentTime - lastClickTime <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTime)
            NimUIKitImpl.startP2PSession(this,account)
        }

        mBinding.ccSendMsg.setOnClickListener {
        }

        initObserver()
        netRequest()
    }

    /**
     * The text typed into the input dialog goes to ReportUserUtil together with account and
     * groupId, which is empty when the page was not opened from a group.
     */
    private fun jubao(){
        XPopup.Builder(this)
            .asInputConfirm("举报", "", "填写您的举报原因") { text ->
                ReportUserUtil.toReport(account,text,groupId,this)
            }
            .show()
    }

    private fun initObserver(){
        // Every observer uses this activity as its lifecycle owner, so none of them outlives the
        // page.
        LiveEventBus.get<Boolean>("apply_friend_success").observe(this){
        }

        LiveEventBus.get<String>("im_update_remark").observe(this){
            mBinding.tvRemark.text = "  $it"
        }
        LiveEventBus.get<String>("im_update_remark_friend").observe(this){
            mBinding.tvRemark2.text = "  $it"
        }
        LiveEventBus.get<String>("pendant_change").observe(this){
            pendantPath = it
            // An empty path hides the pendant view. Any other path is loaded fresh, replacing the
            // value that getUserInfoASync chose.
            if(pendantPath.isNotEmpty()){
                mBinding.ivPendant.visibility = View.VISIBLE
                Glide.with(this)
                    .load(pendantPath)
                    .into(mBinding.ivPendant)
            }else{
                mBinding.ivPendant.visibility = View.GONE
            }

        }
        LiveEventBus.get<Any>("im_delete_friend").observe(this){
            // Any payload closes the card, whatever its value.
            finish()
        }
    }

    /**
     * The requests are independent and their callbacks can arrive in any order.
     */
    private fun netRequest(){
        getAccountIfo(account)
        //获取ip
        getIp()
        if(fromGroup) queryGroupInfo()

    }

    private fun getAccountIfo(otherAccountId:String){
        // The loading indicator is shown on subscribe and hidden on either error or completion.
        HttpCall.getInstance()?.getOtherAccountInfoVO(mapOf("accountId" to otherAccountId),object : Observer<AccountInfoVo> {

            override fun onSubscribe(d: Disposable) {
                showLoading()
            }

            override fun onError(e: Throwable) {
                hideLoading()
                XUtils.showToast(e.message)
            }

            override fun onComplete() {
                hideLoading()
            }

            override fun onNext(t: AccountInfoVo) {
                friendType = t!!.friendType

                // The friend-remark row appears only for friendType 1. Other types hide it even
                // when a note name exists.
                if(friendType == 1){
                    mBinding.ccFriendRemark.visibility = View.VISIBLE
                    if(!t!!.friendNoteName.isNullOrEmpty()){ mBinding.tvRemark2.text = " ${t.friendNoteName}"}
                }else{
                    mBinding.ccFriendRemark.visibility = View.GONE
                }
                setBottomView(friendType)
                // A note name takes precedence over the IM nickname. With note "Ann" and nick
                // "A1", the title shows "Ann".
                if(!t!!.friendNoteName.isNullOrEmpty()){
                    mBinding.tvName.text = t.friendNoteName
                }else{
                    mBinding.tvName.text = t!!.imNick
                }
                GlideUtils.loadCircleImage(this@OtherCardNewActivity, t.iconUrl, mBinding.ivAvatar,R.drawable.ic_avatar_default)
                // The grade background loads only when its URL is non-empty. Otherwise ivGride
                // keeps its layout default.
                if(!t!!.gradeBackgroundUrl.isNullOrEmpty()) {
                    GlideUtils.loadImage(this@OtherCardNewActivity, t!!.gradeBackgroundUrl, mBinding.ivGride)
                    Glide.with(this@OtherCardNewActivity).load(t!!.gradeBackgroundUrl).into(mBinding.ivGride)
                }

            }
        })
    }

    private fun setBottomView(friendType:Int){
        // ccFriendAdd is made visible in all three branches. The cases differ only in which of the
        // send-message bar, the add-friend text and the applied marker are shown.
        when (friendType) {
            0->{
                //陌生人,可发送好友请求
                mBinding.ccFriendAdd.visibility = View.VISIBLE
                mBinding.ccSendMsg.visibility = View.GONE
                mBinding.tvAddFriend.visibility = View.VISIBLE
                mBinding.ccApplied.visibility = View.GONE
            }
            1->{
                //好友,可聊天
                mBinding.ccFriendAdd.visibility = View.VISIBLE
                mBinding.ccSendMsg.visibility = View.VISIBLE
                mBinding.tvAddFriend.visibility = View.GONE
                mBinding.ccApplied.visibility = View.GONE
            }
            2->{
                //已发出请求，等待对方同意
                mBinding.ccFriendAdd.visibility = View.VISIBLE
                mBinding.ccSendMsg.visibility = View.GONE
                mBinding.tvAddFriend.visibility = View.GONE
                mBinding.ccApplied.visibility = View.VISIBLE
            }
        }
    }


    private fun getIp(){
        // An error and a null or empty province both show the same unknown-location text.
        subscribeNext(NalaApi.getIPArea(mapOf("otherAccountId" to account)).dispatchDefault(), onError = {
            mBinding.tvIp.text = "IP属地：未知归属地"
        }, onNext = {
            mBinding.tvIp.text = "IP属地：${it.province.let {province-> if(province.isNullOrEmpty()) "未知归属地" else province } ?: "未知归属地" }"
        })
    }

    private fun queryGroupInfo(){
        val map: MutableMap<String, RequestBody> = HashMap()
        // The group id is sent as a text/plain multipart part keyed "groupId".
        map["groupId"] = groupId.toRequestBody("text/plain".toMediaTypeOrNull())
        IMApiManager.getInstance(this)?.queryGroupInfo(map,object :
            Observer<GroupInfoBean> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(groupInfoBean: GroupInfoBean) {
                //是否是群主
                val currentI = UserManager.imAccountId?:""
                val isOwner =  groupInfoBean.ownerAccountId.equals(currentI)

                //是否是群管理
                var isAdmin = false
                val adminList:List<String?>? = groupInfoBean.adminIdList
                if(!adminList.isNullOrEmpty()){
                    for (s in adminList) {
                        if (s == currentI) isAdmin = true
                    }
                }

                //是否是群助理
                var isAssiant = false
                val assiantList:List<String?>? = groupInfoBean.assistantIdList
                if(!assiantList.isNullOrEmpty()){
                    for (s in assiantList) {
                        if (s == currentI) isAssiant = true
                    }
                }

                // A user with none of the three roles leaves the setting entry hidden.
                if(!isOwner && !isAdmin && !isAssiant) return

                if(groupInfoBean.category.isNullOrEmpty()) return
                val category = groupInfoBean.category
                // Even a role holder sees the setting entry only when the group category is
                // exactly "1".
                if("1" == category){
                    isManagerOwnerAssiant = true
                    mBinding.llSetting.visibility = View.VISIBLE
                }
            }

            // Errors are ignored, and the setting entry keeps its layout visibility.
            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }

        })
    }

    private fun getUserInfoASync(fromGroup:Boolean){
        Log.e("OtherCardNewActivity", "im account = " + account)
        // This map is keyed by account and holds the pendant entries for this group, with a
        // picture URL and an enableChangeTime each. The callback below compares them against the
        // user's own pendant.
        val map = PendantManager.getInstance().getGroupPendantMap(groupId)
        NIMClient.getService(UserService::class.java)
            .fetchUserInfo(listOf(account))
            .setCallback(object : RequestCallback<List<NimUserInfo>?> {
                override fun onSuccess(param: List<NimUserInfo>?) {
                    // With no user returned, pendantPath and ivPendant stay as they were.
                    if (param.isNullOrEmpty()) {
                        return
                    }
                    val userInfo = param[0]

                    val extensionMap: Map<String, Any>? = userInfo.extensionMap

                    // Without extension data, the group map's picture is used when the map exists,
                    // or an empty path when the account has no entry.
                    if(extensionMap==null){
                        if(map != null){
                            pendantPath = map[this@OtherCardNewActivity.account]?.picUrl?:""
                            GlideUtils.loadImageWithoutPlaceHolder(this@OtherCardNewActivity, pendantPath, mBinding.ivPendant)
                        }
                        return
                    }

                    var path = extensionMap!!["pendantUrl"] as? String
                    if(path == null) path=""
                    // A missing or non-Long value becomes 0 in the comparisons below, so the group
                    // entry wins unless its parsed time is below 0.
                    val changeTime = extensionMap.get("enableChangeTime") as? Long
                    if(TextUtils.isEmpty(path)){
                        val enableChangeTime: String? = map[this@OtherCardNewActivity.account]?.enableChangeTime
                        // The user's change time and the group entry's parsed time decide between
                        // them. A missing group time falls back to the fixed default string. When
                        // the user's own pendant is empty and newer, pendantPath is cleared
                        // without reloading ivPendant.
                        if((changeTime?:0L) >  format2timestamp(enableChangeTime ?: "1997-01-01 00:00:00")){
                            pendantPath=""
                        }else{
                            pendantPath = map[this@OtherCardNewActivity.account]?.picUrl?:""
                            GlideUtils.loadImageWithoutPlaceHolder(this@OtherCardNewActivity, pendantPath, mBinding.ivPendant)
                        }
                    }else{
                        //根据时间判断是否走旧的挂件数据
                        val enableChangeTime: String? = map[this@OtherCardNewActivity.account]?.enableChangeTime
                        // If changeTime is larger than the parsed group time, the user's own
                        // pendantUrl is used. Otherwise the group picture is used. Either result
                        // is loaded without a placeholder.
                        if((changeTime?:0L) > format2timestamp(enableChangeTime ?: "1997-01-01 00:00:00")){
                            pendantPath = path
                        }else{
                            pendantPath = map[this@OtherCardNewActivity.account]?.picUrl?:""
                        }
                        GlideUtils.loadImageWithoutPlaceHolder(this@OtherCardNewActivity, pendantPath, mBinding.ivPendant)
                    }
                }

                // Failures and exceptions are ignored, so the pendant stays as it was before the
                // fetch.
                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable?) {
                }
            })
    }

    private fun applyNavBarInsetPadding(target: View) {
        // The padding is captured once, outside the listener, so repeated inset passes do not
        // stack. With an original padding of 16 and a bar of 48, each pass sets 64.
        val bottomPadding = target.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(target) { v, insets ->
            val navBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                bottomPadding + navBarBottom
            )

            // Returns the insets unconsumed, so child views still receive them.
            insets
        }
        // Requests a pass so the listener runs even if insets were already dispatched before it
        // was attached.
        ViewCompat.requestApplyInsets(target)
    }

    companion object{
        @JvmStatic
        fun open(context: Context,account:String,groupId:String,fromGroup:Boolean = false){
            val intent = Intent(context, OtherCardNewActivity::class.java)
            intent.putExtra("account",account)
            intent.putExtra("groupId",groupId)
            intent.putExtra("fromGroup",fromGroup)
            context.startActivity(intent)
        }
    }
}
