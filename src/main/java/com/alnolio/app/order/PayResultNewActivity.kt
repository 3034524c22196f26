/*
 * Shows the outcome of one order's payment. On start it requests the order detail from the server,
 * then uses the returned status to show either the success or the failure text and icon, plus an
 * optional credits line. The fields read the intent extras that open writes, each on first use.
 * Each of the three exits (close, view order, home) first calls ExitApplication.removeActivity for
 * the payment, order list and order confirm screens and then leaves. The back key is sent through
 * the close button, so it takes the same path.
 */
package com.alnolio.app.order

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.utils.event.intPost
import com.alnolio.app.R
import com.alnolio.app.crash.ExitApplication
import com.alnolio.app.databinding.ActivityPayResultNewBinding
import com.alnolio.app.home.MainActivity
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.util.XLog
import com.alnolio.app.pay.PayPatternActivity

class PayResultNewActivity :BaseVBActivity<ActivityPayResultNewBinding>(){

    companion object {
        /**
         * JvmOverloads gives Java callers a three-argument form, and in that form paySuccess is
         * true.
         */
        @JvmStatic
        @JvmOverloads
        fun open(context: Context, orderNum: String, orderId: String?, paySuccess: Boolean = true) {
            with(context) {
                val intent = Intent(this, PayResultNewActivity::class.java)
                intent.putExtra("orderNum", orderNum)
                intent.putExtra("orderId", orderId)
                intent.putExtra("paySuccess", paySuccess)
                startActivity(intent)
            }
        }

        /**
         * isPayed treats each of these status values as not paid.
         */
        const val UNPAYED = "UNPAYED"
        const val OFFLINEREJECTED = "OFFLINEREJECTED"
        const val CANCELED = "CANCELED"
        const val CHECKFINISH = "CHECKFINISH"
        const val DEPOSITPAYED = "DEPOSITPAYED"
    }

    /**
     * A missing extra becomes an empty string, and this value is sent as the orderId request
     * parameter.
     */
    private val mOrderNumStr: String by lazy { intent.getStringExtra("orderNum") ?: "" }
    private val mPaySuccess: Boolean by lazy { intent.getBooleanExtra("paySuccess", true) }

    private val mOrderId: String by lazy { intent.getStringExtra("orderId") ?: ""}

    override fun initView() {
        // The request is only started here; its result updates the views later, after the click
        // listeners below are set.
        fetchOrderDetail()
        mBinding.ivClose.setOnClickListener {
            ExitApplication.removeActivity(PayPatternActivity::class.java.name)
            ExitApplication.removeActivity(OrderListActivity::class.java.name)
            ExitApplication.removeActivity(OrderConfirmActivity::class.java.name)
            finish()
        }
        mBinding.tvOrder.setOnClickListener {
            ExitApplication.removeActivity(PayPatternActivity::class.java.name)
            ExitApplication.removeActivity(OrderListActivity::class.java.name)
            ExitApplication.removeActivity(OrderConfirmActivity::class.java.name)
            val intent = Intent(this,OrdersDetailActivity::class.java)
            XLog.e("kkkkkkkkkkkkkkkkkkkkk","222222222 mOrderId =" + mOrderId)
            // The order detail screen receives mOrderId under the key "orderNum".
            intent.putExtra("orderNum",mOrderId)
            startActivity(intent)
            finish()
        }

        mBinding.tvHome.setOnClickListener {
            ExitApplication.removeActivity(PayPatternActivity::class.java.name)
            ExitApplication.removeActivity(OrderListActivity::class.java.name)
            ExitApplication.removeActivity(OrderConfirmActivity::class.java.name)
            LiveEventBus.get<String>("to_store_home").post("to_store_home")
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity and closes the
            // activities above it, instead of stacking a new instance.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            // Posts 0 under "store_current_page" after the "to_store_home" event has been sent.
            intPost("store_current_page", 0)
            finish()
        }
    }

    private fun showScore(score: String?, statue: String) {
        // The credits line is visible only when showIntegral passes, so a status such as "UNPAYED"
        // always hides it.
        if (showIntegral(score, statue)) {

            mBinding.tvScore.visible()
            mBinding.tvScore.setText("恭喜！下单获得${score}学分")
        } else {
            mBinding.tvScore.gone()
        }
    }

    private fun fetchOrderDetail() {
        val params = hashMapOf("orderId" to (mOrderNumStr ?: ""))
        // A failed request hides the credits line and shows the failure state, so a network error
        // looks the same as an unpaid order.
        NalaApi.orderDetail(params)
            .dispatchDefault()
            .subscribeNext(onNext = {
                showScore(it.predictIntegral, it.status)
                if (isPayed(it.status)) {
                    successStatue()
                } else {
                    failedStatue()
                }
            }, onError = {
                mBinding.tvScore.gone()
                failedStatue()
            }).addDispose()
    }

    @SuppressLint("SetTextI18n")
    private fun successStatue() {
        mBinding.tvStatue.setText("支付成功")
        mBinding.ivStatue.setImageDrawable(null) // clear target
        // A null placeholder leaves the view empty while the image loads, and a load error falls
        // back to the same icon.
        Glide.with(this).load(R.mipmap.ic_pay_success)
            .placeholder(null)
            .error(R.mipmap.ic_pay_success)
            .into(mBinding.ivStatue)
    }

    @SuppressLint("SetTextI18n")
    private fun failedStatue() {
        mBinding.tvStatue.setText("支付失败")
        mBinding.ivStatue.setImageDrawable(null) // clear target
        Glide.with(this).load(R.mipmap.ic_pay_failed)
            .placeholder(null)
            .error(R.mipmap.ic_pay_failed)
            .into(mBinding.ivStatue)
    }

    /**
     * A credits line needs three things: a non-empty status, a score that passes isNotZero, and a
     * paid status.
     */
    private fun showIntegral(score: String?, statue: String): Boolean {
        return !statue.isNullOrEmpty() && score.isNotZero() && isPayed(statue)
    }

    /**
     * Any status other than the five constants counts as paid, even an empty string. This means
     * "CHECKFINISH" and "DEPOSITPAYED" also show the failure state.
     */
    private fun isPayed(statue: String): Boolean {
        // 支付成功
        // "status": "UNPAYED" 未支付
        // "status": "OFFLINEREJECTED" 驳回
        // "status": "CANCELED" 取消
        return UNPAYED != statue && OFFLINEREJECTED != statue && CANCELED != statue && CHECKFINISH != statue && DEPOSITPAYED != statue
    }

    /**
     * The back key is consumed and routed through the close button's click, so it calls the same
     * removeActivity steps. Other keys keep the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mBinding.ivClose.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
