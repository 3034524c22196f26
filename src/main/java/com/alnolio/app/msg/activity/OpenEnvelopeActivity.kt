/*
 * Shows an opened red envelope with the score and description passed by open, plus the sender's
 * avatar and name from NimUIKit's user info provider. open starts it for a result with request
 * code 104 and passes the message along. Both the close button and back return that message with
 * type 104 and RESULT_OK, so the caller gets the same result either way.
 */
package com.alnolio.app.msg.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.utis.GlideUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alnolio.app.activity.ScoreActivity
import com.alnolio.app.databinding.ActivityOpenEnvelopeBinding

class OpenEnvelopeActivity : BaseVBActivity<ActivityOpenEnvelopeBinding>() {

    private val senderId: String by lazy {
        intent.getStringExtra("senderId") ?: ""
    }

    /**
     * Defaults to 0 when the extra is absent; shown as text in tvMoney.
     */
    private val score by lazy {
        intent.getIntExtra("score", 0)
    }

    private val desc by lazy {
        intent.getStringExtra("desc") ?: ""
    }

    companion object {
        fun open(context: Context, msg: IMMessage, senderId: String, score: Int, desc: String) {
            val intent = Intent(context, OpenEnvelopeActivity::class.java)
            intent.putExtra("data", msg)
            intent.putExtra("senderId", senderId)
            intent.putExtra("score", score)
            intent.putExtra("desc", desc)
            (context as Activity).startActivityForResult(intent, 104)
        }
    }

    override fun initView() {

        val msg = intent.getSerializableExtra("data")

        mBinding.tvMoney.text = score.toString()

        mBinding.tvDesc.text = desc

        mBinding.ivClose.setOnClickListener {
            val intent = Intent()
            intent.putExtra("type", 104)
            intent.putExtra("data", msg)
            setResult(RESULT_OK, intent)
            finish()
        }

        // Opens ScoreActivity without finishing, so no result is set on this path.
        mBinding.tvToScore.setOnClickListener {
            ScoreActivity.open(this)
        }

        fetchSenderInfo(senderId)
    }

    private fun fetchSenderInfo(id: String) {
        // Returns without touching the avatar or sender label when the provider has no info for
        // senderId.
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(senderId) ?: return
        GlideUtils.loadCircleImage(this, userInfo.avatar, mBinding.ivAvatar)
        mBinding.tvSender.text = "${userInfo.name}发出的红包"
    }

    override fun onBackPressed() {
        val msg = intent.getSerializableExtra("data")
        val intent = Intent()
        intent.putExtra("type", 104)
        intent.putExtra("data", msg)
        setResult(RESULT_OK, intent)
        finish()
    }

}
