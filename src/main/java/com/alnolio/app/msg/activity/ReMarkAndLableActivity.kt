/*
 * Provides a screen for editing either a group-member remark or a friend remark, with the mode
 * chosen by the groupRemark extra. start() puts the account, groupId and mode into the intent, and
 * onCreate reads them back. In group mode, onCreate fills the field from the MMKV entry under
 * remarkKey(groupId, account); it then fetches account info in both modes. The confirm button
 * sends the field text to the server for the current mode. On success, the new remark is posted on
 * LiveEventBus; the group path also writes it to MMKV, so the next open pre-fills it.
 */
package com.alnolio.app.msg.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.utis.MMKVHelper
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.support.MMKVKeyManager
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityEditNameAndTagBinding
import com.alnolio.app.msg.base.BaseActivity
import com.alnolio.app.msg.bean.AccountInfoVo
import com.alnolio.app.msg.http.HttpCall
import com.alnolio.app.util.InputLengthFilter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

@Route(path = "/app/chatFriendInfo")
class ReMarkAndLableActivity :BaseActivity(){

    override fun needUIMode(): Boolean {
        return false
    }

    /**
     * The ACCOUNT key is shared by start() and onCreate, so both sides of the intent stay in step.
     */
    companion object{
        const val ACCOUNT = "account"
        /**
         * A null account is stored as is; groupId is only read when groupRemark is true.
         */
        fun start(context: Context, groupRemark: Boolean, groupId: String, account: String?){
            val intent = Intent(context, ReMarkAndLableActivity::class.java)
            intent.putExtra(ACCOUNT, account)
            intent.putExtra("groupId", groupId)
            intent.putExtra("groupRemark", groupRemark)
            context.startActivity(intent)
        }
    }


    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSure by lazy { findViewById<TextView>(R.id.tv_sure) }
    private val groupRemark by lazy { intent.getBooleanExtra("groupRemark", false) }
    /**
     * Defaults to "" when the extra is absent, so the MMKV key and group request still receive a
     * non-null value.
     */
    private val groupId by lazy {  intent.getStringExtra("groupId")?:"" }
    /**
     * Assigned in onCreate before getAccountInfo runs; both update methods also read it as the
     * target account id.
     */
    private var account: String = ""

    /**
     * Lazy inflation; the findViewById lazies above search the content view, so they must not be
     * touched before setContentView(binding.root) runs.
     */
    private val binding by lazy { ActivityEditNameAndTagBinding.inflate(layoutInflater) }

    private val etRemarkLabelName: EditText get() = binding.etRemarkLabelName

    private val tvRemark: TextView get() = binding.tvRemark

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        account = intent.getStringExtra(ACCOUNT).toString()
        // Attaches an InputLengthFilter built with a limit of 10 to the remark field.
        etRemarkLabelName.filters = arrayOf<InputFilter>(InputLengthFilter(this, 10))

        ivBack.setOnClickListener {
            finish()
        }

        tvSure.setOnClickListener {//设置群成员备注或好友备注
            if(groupRemark){
                setGroupNumberRemark()
            }else{
                updateFriendNick()
            }
        }
        // The group-mode pre-fill reads the value cached by setGroupNumberRemark; a missing or
        // empty entry leaves the field blank.
        if(groupRemark){
            tvTitle.text = "群成员备注"
            val  remark = MMKVHelper.getInstance().decodeString(
                MMKVKeyManager.remarkKey(groupId, account)
            )
            if(!TextUtils.isEmpty(remark)){
               etRemarkLabelName.setText(remark)
            }
        }else{
            tvTitle.text = "好友备注"
        }
        // Runs in both modes; in friend mode its response can overwrite the field set above.
        getAccountInfo()
    }

    /**
     * Asks for the target account's info. Group mode only puts imNick into the hint text and keeps
     * the cached remark in the field. Friend mode replaces the field with friendNoteName. Errors
     * are only printed, and nothing is requested if getInstance() returns null.
     */
    private fun getAccountInfo() {
        HttpCall.getInstance()?.getOtherAccountInfoVO(hashMapOf<String, Any>().apply {
            put("accountId", account)
        }, object : Observer<AccountInfoVo> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(accountInfoVo: AccountInfoVo) {
                if (groupRemark) {
                    val imNick = accountInfoVo.imNick ?: ""
                    if (!TextUtils.isEmpty(imNick)) {
                    tvRemark.text = "为${imNick}设置群内备注（仅你可见）"
                }
            } else {
                etRemarkLabelName.setText(accountInfoVo.friendNoteName)
            }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Sends the field text as friendNick with an empty friendLabel. A true result shows a toast
     * and posts the remark on "im_update_remark_friend"; a false result shows nothing. The screen
     * closes in onComplete, so it closes after any value. An error ends the stream without
     * onComplete, so the screen stays open with a failure toast.
     */
    private fun updateFriendNick() {
        val remark = etRemarkLabelName.text.toString()
        HttpCall.getInstance()?.updateFriendNick(hashMapOf<String, Any>().apply {
            put("friendAccountId", account)
            put("friendNick", remark)
            put("friendLabel", "")
        }, object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(friendInfoBean: Boolean) {
                if (friendInfoBean) {
                    Toaster.show("设置成功")
                    LiveEventBus.get<String>("im_update_remark_friend").post(remark)
                }
            }

            override fun onError(e: Throwable) {
                Toaster.show("设置失败")
            }
            override fun onComplete() {
                finish()
            }
        })
    }

    /**
     * Sets the remark from the logged-in NIM account to account within groupId.
     */
    private fun setGroupNumberRemark() {
        val remark = etRemarkLabelName.text.toString()
        val remarkNameArr = remark.toCharArray()
        if(remarkNameArr.size > 10){
            Toaster.show("输入长度不符合要求，请检查")
        }
        HttpCall.getInstance()?.setGroupNumberRemark(mapOf<String, Any>(
            "fromAccountId" to NimUIKit.getAccount(),
            "nickName" to remark,
            "groupId" to groupId,
            "toAccountId" to account
        ), object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {
            }

            // On true, the remark is cached under the same key that onCreate pre-fills from. It is
            // then broadcast on both channels before the screen closes. A false result or an error
            // keeps the screen open.
            override fun onNext(success: Boolean) {
                if (success) {
                    Toaster.show("设置成功")
                    MMKVHelper.getInstance().encode(
                        MMKVKeyManager.remarkKey(groupId, account), remark
                    )
                    LiveEventBus.get<String>("im_update_remark").post(remark)
                    LiveEventBus.get<Boolean>("im_item_refresh").post(true)
                    finish()
                } else {
                    Toaster.show("设置失败")
                }
            }

            override fun onError(e: Throwable) {
                Toaster.show("设置失败")
            }

            override fun onComplete() {
            }
        })
    }

}
