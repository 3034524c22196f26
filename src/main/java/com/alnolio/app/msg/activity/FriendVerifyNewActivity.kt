/*
 * Shows an incoming friend request for the account passed in the intent, loads that account's
 * profile and IP region, and lets the user accept or refuse it. initView wires the buttons and
 * starts two independent loads. Accepting or refusing posts status 1 or 2 through HttpCall. When
 * that call completes, the screen returns RESULT_OK with an "is_agree" flag to the activity that
 * launched it through startActForResult, then closes.
 */
package com.alnolio.app.msg.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.GlideUtils
import com.netease.nim.uikit.common.util.log.LogUtil
import com.alnolio.app.databinding.ActivityFriendVerifyNewBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.bean.AccountInfoVo
import com.alnolio.app.msg.http.HttpCall
import com.alnolio.app.msg.util.XUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FriendVerifyNewActivity : BaseVBActivity<ActivityFriendVerifyNewBinding>() {

    /**
     * Both extras are read lazily on first access and fall back to an empty string when missing,
     * so requests would then carry an empty account id.
     */
    private val account: String by lazy {
        intent.getStringExtra("account") ?: ""
    }
    private val requestMsg: String by lazy {
        intent.getStringExtra("msg") ?: ""
    }

    companion object {

        /**
         * @param context 起始的Activity
         */
        fun startActForResult(context: Activity, account: String, requestMsg: String, requestCode: Int) {
            // These extra keys must match the ones read by the account and requestMsg delegates.
            val intent = Intent(context, FriendVerifyNewActivity::class.java)
            intent.putExtra("account", account)
            intent.putExtra("msg", requestMsg)
            // The outcome reaches the caller's onActivityResult under requestCode.
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun initView() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvAccept.setOnClickListener {
            handleFriendApply(1)
        }
        mBinding.tvRefuse.setOnClickListener {
            handleFriendApply(2)
        }

        mBinding.tvExtraDesc.text = requestMsg
        // The profile load and the IP load run independently and may finish in either order.
        getAccountInfo()
        getIp()
    }

    private fun handleFriendApply(status: Int) {
        // If getInstance returns null, the safe call skips the block, so no request is sent and
        // the click does nothing.
        HttpCall.getInstance()?.apply {
            val subscriber: Observer<Boolean> = object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    LogUtil.i("sss", "xxxx")
                }

                override fun onError(e: Throwable) {
                    LogUtil.i("sss", "xxxx")
                    // On failure the screen stays open and no result is set, so the user can tap
                    // again.
                    XUtils.showFailureToast("操作失败，请重试")
                }

                // The result is delivered only from onComplete; the Boolean passed to onNext is
                // not inspected.
                override fun onComplete() {
                    LogUtil.i("sss", "xxxx")
                    val intent = Intent()
                    // Any status other than 1 is reported as a refusal, which gives is_agree
                    // false.
                    if (status == 1) {
                        XUtils.showSuccessToast("接受好友成功")
                        intent.putExtra("is_agree", true)
                    } else {
                        XUtils.showSuccessToast("拒接好友成功")
                        intent.putExtra("is_agree", false)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onNext(t: Boolean) {
                    LogUtil.i("sss", "xxxx")
                }
            }

            val map = mutableMapOf<String, Any>()
            map["applyAccountId"] = account
            // The value is 1 for accept or 2 for refuse, as passed by the click listeners.
            map["applyStatus"] = status
            // Inside apply this resolves to HttpCall's two-argument method, not back to this
            // one-argument activity method.
            handleFriendApply(map, subscriber)
        }
    }

    private fun getAccountInfo() {
        HttpCall.getInstance()?.apply {
            val subscriber = object : Observer<AccountInfoVo> {
                override fun onSubscribe(d: Disposable) {
                    LogUtil.i("sss", "xxxx")
                }

                // On error the avatar, name and grade image keep their layout defaults, and no
                // toast is shown.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    LogUtil.i("sss", "xxxx")
                }

                override fun onComplete() {
                    LogUtil.i("sss", "xxxx")
                }

                override fun onNext(accountInfoVo: AccountInfoVo) {
                    //头像
                    GlideUtils.loadCircleImage(
                        this@FriendVerifyNewActivity,
                        accountInfoVo.iconUrl, mBinding.ivAvatar
                    )
                    mBinding.tvName.text = accountInfoVo.imNick
                    //靓号
                    Glide.with(this@FriendVerifyNewActivity)
                        .asDrawable()
                        .load(accountInfoVo.gradeBackgroundUrl)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // The nickname is already set above; only the grade background
                                // is applied here.
                                mBinding.ivGride.setImageDrawable(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }
            val map = mutableMapOf<String, Any>()
            map["accountId"] = account
            // As in handleFriendApply, this is the HttpCall method reached through the apply
            // receiver.
            getOtherAccountInfoVO(map, subscriber)
        }
    }

    private fun getIp(){
        val map =  mapOf("otherAccountId" to account)

        NalaApi.getIPArea(map)
            .dispatchDefault()
            .subscribeNext({
                // This first callback writes the unknown-region label without reading any data.
                mBinding.tvIp.text = "IP属地：" + "未知归属地"
            },{

            },{
                val b = it.province
                // An empty or null province falls back to the same unknown-region label.
                mBinding.tvIp.text = "IP属地：" + (if (b.isNullOrEmpty()) "未知归属地" else b.toString())
            })
    }

}
