/*
 * Second step of account cancellation. It checks the phone number, requests an SMS code of type
 * SIGN_OUT through a coroutine request, and then submits the phone and code through RestClient's
 * RxJava observer to cancel the account. A 60-second CountDownTimer locks the get-code button and
 * shows the remaining seconds; onDestroy cancels it and dismisses the progress dialog. On success
 * the user is logged out and sent to the default login screen; failures show toasts.
 */
package com.alnolio.app.account

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.dialog.CustomProgressDialog
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.commonlib.router.usr.toLoginDefault
import com.melrovan.commonlib.utis.StringUtils
import com.melrovan.core.network.api.launchRequest
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.api.RestClient
import com.alnolio.app.api.getApiService
import com.alnolio.app.bean.ResponseModel
import com.alnolio.app.util.Utils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class UnRegisterWithPhoneCode : AppCompatActivity() {
    companion object {
         /**
          * 60,000 ms with 1,000 ms ticks gives about one label update per second for a minute.
          */
         private const val COUNT_DOWN_TIME = 60_000L
    }
    private var mProgressDialog: CustomProgressDialog? = null
    private val imgBack : ImageView by lazy {
        findViewById(R.id.image_back)
    }
    private val editPhone : EditText by lazy {
        findViewById(R.id.edit_phone)
    }
    private val editCode : EditText by lazy {
        findViewById(R.id.edit_code)
    }
    private val tvGetCode : TextView by lazy {
        findViewById(R.id.tv_get_code)
    }
    private val tvUnRegister : TextView by lazy {
        findViewById(R.id.tv_unregister)
    }
    /**
     * Built with the activity, but tvGetCode is looked up lazily on the first tick, after
     * setContentView has run.
     */
    private val timer: CountDownTimer = object : CountDownTimer(COUNT_DOWN_TIME, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors, so 59,500 ms left shows as 59.
            val remind = millisUntilFinished / 1000
            tvGetCode.text = "${remind} S后可重新请求"
        }

        override fun onFinish() {
            tvGetCode.text = "获取验证码"
            // Clicks are re-enabled only here, after the full countdown.
            tvGetCode.isClickable = true
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unregister_with_phone_code)
        initView()
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    private fun initView() {
        imgBack.setOnClickListener {
           finish()
        }
        tvGetCode.setOnClickListener {
           getPhoneCode()
        }
        tvUnRegister.setOnClickListener {
            unregister()
        }
    }

    private fun unregister() {
        val phone = editPhone.text.toString()
        val code = editCode.text.toString()
        // The empty check comes before the format check, so each case gets its own message.
        if (phone.isEmpty()) {
            Utils.showToast(R.string.error_3001)
            return
        }
        if (!StringUtils.isMobileNumber(phone)) {
            Utils.showToast(R.string.error_phone)
            return
        }
        if (code.isEmpty()) {
            Utils.showToast("请输入验证码")
            return
        }
        // If getInstanse returns null, nothing is sent and no message is shown.
        RestClient.getInstanse(this)?.let {
            it.unregister(mapOf("userName" to phone, "smsCode" to code), object : Observer<ResponseModel<Any>> {
                override fun onSubscribe(d: Disposable) {
                    // The dialog shown here is dismissed in onError or onComplete, whichever ends
                    // the stream.
                    startProgressDialog()
                }

                override fun onNext(responseModel: ResponseModel<Any>) {
                    if (responseModel.success) {
                        "注销成功".toast()
                        // Runs before onComplete, so navigation starts while the dialog is still
                        // up.
                        doExit()
                    } else {
                        Utils.showToast(responseModel.message)
                    }
                }

                override fun onError(e: Throwable) {
                    stopProgressDialog()
                    Utils.showToast("注销失败，请稍后重试")
                }


                override fun onComplete() {
                    stopProgressDialog()
                }
            })
        }
    }

    private fun getPhoneCode() {
        val phone = editPhone.text.toString()
        if (phone.isEmpty()) {
            Utils.showToast(R.string.error_3001)
            return
        }
        if (!StringUtils.isMobileNumber(phone)) {
            Utils.showToast(R.string.error_phone)
            return
        }
        // When this returns false, no request is sent and the button stays clickable.
        val isNetWork = Utils.isNetworkAvailable(true)
        if (isNetWork) {
            tvGetCode.text = resources.getText(R.string.sending_security_code)
            lifecycleScope.launchRequest({
                getApiService().verifyForCancel(mapOf("userName" to phone, "type" to "SIGN_OUT"))
            },{
                onSuccess {
                    Utils.showToast("验证码已发送，请注意查收")
                }

                onError {
                    Utils.showToast(it.errorMsg)
                }
            })
            // Starts as soon as the request is launched, without waiting for its result, so a
            // failed send still locks the button for 60 seconds.
            timer.start()
            tvGetCode.isClickable = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopProgressDialog()
        mProgressDialog = null
        // Cancelling stops onTick and onFinish from writing to views after the screen is gone.
        timer.cancel()
    }

    /**
     * 用户注销成功后的逻辑
     */
    private fun doExit() {
        // Clears the session before moving to the login screen.
        getUserApi().logout()
        toLoginDefault()
    }

    private fun startProgressDialog() {
        // Skips showing a dialog on an activity that is already closing.
        if (isFinishing) return
        // Created once and then reused on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = CustomProgressDialog(this)
            mProgressDialog!!.setCanceledOnTouchOutside(false)
        }
        if (mProgressDialog != null && !mProgressDialog!!.isShowing) {
            mProgressDialog!!.show()
        }
    }

    private fun stopProgressDialog() {
        // Dismisses only when the dialog exists and is showing, so calls from both the observer
        // and onDestroy do no harm.
        if (mProgressDialog != null && mProgressDialog!!.isShowing && mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
    }
}
