/*
 * Shows a shared group's details and lets the user apply to join it. The start overloads pass a
 * group id, an apply mode and optionally an invitation code as intent extras, which onCreate
 * reads. Each onResume refetches the group detail and hands it to initView, which fills the header
 * and notice and wires the join button. The button either opens the existing team session, shows a
 * toast, or calls joinInGroup, which posts the application and then opens the chat or marks the
 * button as under review. The activity stays registered on EventBus from onCreate to onDestroy, so
 * a self-join result event can close it.
 */
package com.alnolio.app.msg.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.common.ui.imageview.CircleImageView
import com.netease.nim.uikit.custom.MessageEvent
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.alnolio.app.R
import com.alnolio.app.chat.v1.utils.SessionHelper
import com.alnolio.app.databinding.ActivityShareGroupdetailBinding
import com.alnolio.app.msg.base.BaseActivity
import com.alnolio.app.msg.bean.ApplyJoinGroupNewVo
import com.alnolio.app.msg.bean.ImGroupDetailVo
import com.alnolio.app.msg.constants.HttpErrorCode
import com.alnolio.app.msg.http.HttpCall
import com.alnolio.app.msg.util.GsonUtil
import com.alnolio.app.msg.util.ReportUserUtil
import com.alnolio.app.msg.util.XUtils
import com.alnolio.app.util.GlideUtil
import com.alnolio.app.widget.JoinGroupTipPop
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShareGroupDetailActivity : BaseActivity() {
    /**
     * Every view getter below reads through this one lazily inflated binding, so they all point
     * into the layout that onCreate sets as content.
     */
    private val binding by lazy { ActivityShareGroupdetailBinding.inflate(layoutInflater) }
    private val img_share_groupdetail_close: ImageView get() = binding.imgShareGroupdetailClose
    private val img_share_groupdetail_more: ImageView get() = binding.imgShareGroupdetailMore
    private val img_share_groupdetail_avatar: CircleImageView get() = binding.imgShareGroupdetailAvatar
    private val tv_share_groupdetail_name: TextView get() = binding.tvShareGroupdetailName
    private val tv_share_groupdetail_detail: TextView get() = binding.tvShareGroupdetailDetail
    private val tv_share_groupdetail_noticeflg: TextView get() = binding.tvShareGroupdetailNoticeflg
    private val tv_share_groupdetail_notice: TextView get() = binding.tvShareGroupdetailNotice
    private val btn_share_groupdetail_join: Button get() = binding.btnShareGroupdetailJoin


    private var groupId = ""
    /**
     * Stays "-1" unless a fetched detail carries a non-null groupMark.
     */
    private var groupType: String = "-1"
    /**
     * Sent as applyMode in the join request; -1 when the extra is absent, and forced to 1 by the
     * remind dialog before a retry.
     */
    private var joinType = -1
    /**
     * Filled by initView; joinInGroup does nothing while it is still null.
     */
    private var groupDetail: ImGroupDetailVo? = null

    companion object {
        /**
         * Both overloads write the same extra keys; only the second adds the invitation code,
         * which joinInGroup reads from the intent at request time.
         */
        fun start(context: Context, groupId: String, joinType: Int, groupInfo: String) {
            context.startActivity(Intent(context, ShareGroupDetailActivity::class.java)
                    .putExtra("params_str", groupId)
                    .putExtra("params_str1", joinType)
                    .putExtra("params_str2", groupInfo))
        }
        fun start(activity: Context, groupId: String, joinType: Int, groupInfo: String,invitationCode:String) {
            activity.startActivity(Intent(activity, ShareGroupDetailActivity::class.java)
                .putExtra("params_str", groupId)
                .putExtra("params_str1", joinType)
                .putExtra("params_str2", groupInfo)
                .putExtra("params_str3", invitationCode))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard keeps a second register call from reaching EventBus, which rejects registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setContentView(binding.root)
        groupId = intent.getStringExtra("params_str").toString()
        // Falls back to -1 when the caller supplied no apply mode.
        joinType = intent.getIntExtra("params_str1", -1)
        GsonUtil.json2T(intent.getStringExtra("params_str2"), ImGroupDetailVo::class.java)
        img_share_groupdetail_close.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume means the join button reflects the latest audit status after
        // returning from another screen, and initView re-attaches its click listener each time.
        getGroupInfo(groupId)
    }

    /**
     * Runs on the main thread because it dismisses UI and finishes the activity; only the
     * self-join result message triggers anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        when (event.getMsg()) {
            "msg_im_self_join_result" -> {
                popProcess.dismiss()
                finish()
            }
        }
    }

    private fun getGroupInfo(groupId: String) {
        // An empty id shows a failure toast and sends no request.
        if (groupId.isEmpty()) {
            XUtils.showFailureToast("群信息无效")
            return
        }
        var call = HttpCall.getInstance()
        var body: MutableMap<String, Any> = HashMap()
        body["groupId"] = groupId
        // When getInstance yields null, nothing is requested and no toast is shown.
        call?.let {
            call.getImGroupDetail(body, object : Observer<ImGroupDetailVo> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(mImGroupDetailVo: ImGroupDetailVo) {
                    initView(mImGroupDetailVo)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    XUtils.showFailureToast("群信息获取失败")
                }

                override fun onComplete() {}
            })
        }
    }

    private fun initView(mImGroupDetailVo: ImGroupDetailVo) {
        groupDetail = mImGroupDetailVo
        // A null groupMark leaves the previous groupType in place rather than clearing it.
        if (mImGroupDetailVo.groupMark != null) {
            groupType = mImGroupDetailVo.groupMark
        }
        // The name view is only filled for groupMark "1"; for any other mark it keeps whatever
        // text the layout gives it.
        if (mImGroupDetailVo.groupMark == "1") {
            var span: SpannableString
            span = SpannableString(mImGroupDetailVo.groupName.toString())
            tv_share_groupdetail_name.text = span
        }
        var icon_url: String? = mImGroupDetailVo.iconUrl

        GlideUtil.setImage(icon_url, img_share_groupdetail_avatar, R.mipmap.icon_default_avatar);
        tv_share_groupdetail_detail.text = mImGroupDetailVo.groupIntro
        // A null or zero-length announcement hides the notice flag and shows placeholder text
        // instead.
        if (mImGroupDetailVo.announcementParse == null
                || mImGroupDetailVo.announcementParse.length == 0) {
            tv_share_groupdetail_noticeflg.visibility = View.GONE
            tv_share_groupdetail_notice.text = "暂无群公告"
        } else {
            tv_share_groupdetail_noticeflg.visibility = View.VISIBLE
            tv_share_groupdetail_notice.text = mImGroupDetailVo.announcementParse
        }
        img_share_groupdetail_more.setOnClickListener { v: View? -> }
        // auditStatus 2 greys out and disables the button; 3 only relabels it as a reapply and
        // leaves it clickable; 1, other values and null keep the layout's button.
        val status = mImGroupDetailVo.auditStatus
        if (status != null && status == 1) {
            // status 1 leaves the button unchanged
        }else if (status != null && status == 2) { //审核中
            btn_share_groupdetail_join.setText("审核中");
            btn_share_groupdetail_join.setClickable(false);
            btn_share_groupdetail_join.setEnabled(false);
            btn_share_groupdetail_join.setBackgroundResource(R.drawable.bg_blue_40percent_r20);
        }else if (status != null && status == 3) { //审核被拒绝
            btn_share_groupdetail_join.setText("审核已被拒绝，再次申请");
        }
        // The listener captures this fetch's detail. Audit status 2 only toasts and 4 opens the
        // team session; otherwise openStatus decides: 1 or 2 apply, 3 toasts invite-only, anything
        // else does nothing. For example auditStatus 3 with openStatus 2 goes on to joinInGroup.
        btn_share_groupdetail_join.setOnClickListener {
            val hasGroupAuditStatus2: Boolean = if (mImGroupDetailVo.auditStatus != null && mImGroupDetailVo.auditStatus == 2) true else false
            val hasGroupAuditStatus4: Boolean = if (mImGroupDetailVo.auditStatus != null && mImGroupDetailVo.auditStatus == 4) true else false
            if (hasGroupAuditStatus2) {
                //该群已在申请入群，正在审核，请以后再试!
                toast("审核中");
                return@setOnClickListener
            }
            if (hasGroupAuditStatus4) {
                NimUIKitImpl.startTeamSession(mContext, groupId, false)
                return@setOnClickListener
            }


            LogUtils.i("openStatus:" + mImGroupDetailVo.openStatus)
            if (mImGroupDetailVo.openStatus != null && (mImGroupDetailVo.openStatus == 1 || mImGroupDetailVo.openStatus == 2)) {
                joinInGroup()
            } else if (mImGroupDetailVo.openStatus != null && mImGroupDetailVo.openStatus == 3) {
                toast("仅邀请入群")
            }
        }
    }

    private fun joinInGroup() {
        // Shadows the field with a non-null local so the checks below need no null handling.
        val groupDetail = groupDetail ?: return
        if (groupId.isEmpty() || this.groupDetail == null) {
            XUtils.showFailureToast("群信息无效")
            return
        }

        // Already-joined or already-auditing groups return silently with no request or message.
        if (groupDetail.isJoined || groupDetail.isAuditing) {
            return
        }
        // A group needing audit that has a question URL shows the question popup instead of
        // applying directly.
        if (groupDetail.isNeedAudit && !groupDetail.questionUrl.isNullOrEmpty()) {
            JoinGroupTipPop.show(groupDetail.questionUrl!!)
            return
        }
        var call = HttpCall.getInstance()
        var body: MutableMap<String, Any> = HashMap()
        body["groupId"] = groupId
        // applyMode carries joinType as read from the intent, or 1 after the remind dialog's
        // retry.
        body["applyMode"] = joinType
        // When the activity was started without an invitation code, no code is sent.
        intent.getStringExtra("params_str3")?.let { body["invitationCode"] = it }
        call?.let {
            call.applyJoinGroupNew(body, object : Observer<ApplyJoinGroupNewVo> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(applyJoinGroupNewVo: ApplyJoinGroupNewVo) {
                    // openStatus 1 means the user is now a member: after 500 ms an 8-character
                    // group id opens a super team session, any other id a normal team session, and
                    // the activity finishes even when the id is null.
                    if (applyJoinGroupNewVo.openStatus != null && applyJoinGroupNewVo.openStatus == 1) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            //1.自由加入群
                            val joinedGroupId = applyJoinGroupNewVo.groupId
                            if (joinedGroupId != null) {
                                if (joinedGroupId.length == 8) {
                                    SessionHelper.startSuperTeamSession(mContext, joinedGroupId)
                                } else {
                                    SessionHelper.startTeamSession(mContext, joinedGroupId)
                                }
                            }
                            finish()
                        }, 500)
                    } else if (applyJoinGroupNewVo.openStatus != null && applyJoinGroupNewVo.openStatus == 2) {
                        //2.审核入群
                        btn_share_groupdetail_join.setText("审核中")
                        // openStatus 2 means the application awaits review, so the button gets the
                        // same disabled look initView gives auditStatus 2.
                        btn_share_groupdetail_join.setClickable(false)
                        btn_share_groupdetail_join.setEnabled(false)
                        btn_share_groupdetail_join.setBackgroundResource(R.drawable.bg_blue_40percent_r20)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}
            })
            // A server error whose code maps to ONLY_PERMISSION_TO_JOIN opens the confirm dialog
            // with the server's message as its title; every other code just shows that message as
            // a failure toast.
            call.setOnErrorListener { errCode: Int, errMessage: String? ->
                if (HttpErrorCode.typeOfCode(errCode) == HttpErrorCode.ONLY_PERMISSION_TO_JOIN) {
                    showRemindDialog(errMessage!!)
                } else {
                    XUtils.showFailureToast(errMessage)
                }
            }
        }
    }

    /**
     * Confirming sets joinType to 1 and calls joinInGroup again, so all of its guards run again
     * before the second request.
     */
    private fun showRemindDialog(title: String) {
        val builder = AlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.dialog_sure, null)
        val dialog = builder.create()
        dialog.setView(view, 0, 0, 0, 0)
        view.findViewById<TextView>(R.id.tv_send).setOnClickListener { v: View? ->
            dialog.dismiss()
            joinType = 1
            joinInGroup()
        }
        view.findViewById<TextView>(R.id.tv_title).text = title
        dialog.show()
    }

    /**
     * Report dialog: accepting passes groupId as both identifiers plus the typed reason to
     * ReportUserUtil, and rejecting only dismisses.
     */
    private fun showDialog(title: String) {
        val builder = AlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.dialog_apply_friend, null)
        val dialog = builder.create()
        dialog.setView(view, 0, 0, 0, 0)
        val text = view.findViewById<EditText>(R.id.et_msg)
        text.hint = "请填写举报原因"
        view.findViewById<TextView>(R.id.tv_accept).setOnClickListener { v: View? ->
            ReportUserUtil.toReport(groupId, text.text.toString(), groupId, this)
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_reject).setOnClickListener { v: View? -> dialog.dismiss() }
        view.findViewById<TextView>(R.id.tv_title).text = title
        val view1 = view.findViewById<TextView>(R.id.tv_size)
        // The length counter starts at 0 because the field starts empty.
        view1.text = resources.getString(R.string.brief_size, 0)
        text.setOnClickListener { v: View? -> text.isCursorVisible = true }
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Recomputes the counter from the trimmed text so leading and trailing blanks are not
            // counted.
            override fun afterTextChanged(editable: Editable) {
                val resources = resources
                val charSequence = text.text.toString()
                var i = 0
                var isStart = false
                var length = charSequence.length - 1
                // count the characters left after trimming leading and trailing whitespace
                while (i <= length) {
                    // Any character at or below a space counts as blank, the same rule String.trim
                    // uses. For "  ab ": i moves from 0 to 2, length drops from 4 to 3, s1 is "ab"
                    // and the counter shows 2.
                    val isEmpty = charSequence[if (isStart == false) i else length] <= ' '
                    if (isStart == false) {
                        if (isEmpty == false) isStart = true else i++
                    } else {
                        if (isEmpty == false) break else length--
                    }
                }
                // For all-blank text, i ends at length + 1, so the subsequence is empty and the
                // counter shows 0.
                val s1 = charSequence.subSequence(i, length + 1).toString()
                view1.text = resources.getString(R.string.brief_size, s1.length)
            }
        })
        // The soft keyboard is requested only once the dialog is showing, so the EditText is on
        // screen when the request arrives.
        dialog.setOnShowListener { dialog1: DialogInterface? ->
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the guarded register in onCreate so the activity stops receiving events once
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
