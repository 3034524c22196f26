/*
 * Shows the result of an account audit and sends the user onward. onCreate registers with EventBus
 * and requests the audit status. bindStatus stores the returned status in this activity and in the
 * application, then sets the text, image and buttons for WAIT_AUDIT, NOT_PASS or PASS. The
 * buttons, the back key and the event handler all end with this screen closing. When MainActivity
 * is already running, the close goes through a broadcast MessageEvent; otherwise MainActivity is
 * started first.
 */
package com.alnolio.app.account

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.fastjson.JSON
import com.loopj.android.http.RequestParams
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.utis.StringUtils
import com.netease.nim.uikit.custom.MessageEvent
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.bean.Action
import com.alnolio.app.databinding.ActivityAccountVerifyBinding
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.my.qimokefu.MoorWebCenter
import com.alnolio.app.home.my.qimokefu.OtherParams
import com.alnolio.app.http.BaseJSONObject
import com.alnolio.app.http.HttpRequestManager
import com.alnolio.app.util.GlideUtil
import com.alnolio.app.util.ImageUtils
import com.alnolio.app.util.Utils

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountVerifyActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which happens in setContentView, so every later binding use shares
     * that one view tree.
     */
    private val binding by lazy {
        ActivityAccountVerifyBinding.inflate(layoutInflater)
    }
    /**
     * Stays empty until the status request returns; the red button reads it on each click, so it
     * acts on whatever value is current at that moment.
     */
    var status: String = ""
    var phone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        Utils.setDarkMode(this, true)

        // Paired with unregister in onDestroy; this lets onMessageEvent receive the close event
        // posted by gotoLoginActivity and onKeyDown.
        EventBus.getDefault().register(this)

        // On success the response's model object goes to bindStatus; on error only a toast is
        // shown, the layout keeps its defaults and status stays empty.
        HttpRequestManager.sendRequestTask("app/step_two/checkV2", RequestParams(), false, 1) { requestTask, requestRouter ->
            if (requestTask.isErrorCaught) {
                Utils.showToast(requestTask.errorMessage)
            } else {
                val obj = requestTask.jsonResult.optBaseJSONObject("model")
                bindStatus(obj)
            }
        }
        // Runs right after the request is sent, without waiting for its reply.
        initView()
    }

    private fun initView() {
        binding.redBt.setOnClickListener {
            if ("NOT_PASS" == status) {
                // pullData is always true here, since this branch runs only for NOT_PASS.
                startActivity(Intent(this, AuthEnterpriseActivity::class.java).putExtra("pullData", "NOT_PASS" == status)
                    .putExtra("action", Action.ADD))
            } else {
                gotoLoginActivity()
            }
        }
        binding.grayBt.setOnClickListener { gotoLoginActivity() }
        binding.kefuRel.setOnClickListener { kefu() }
        binding.callRel.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("tel:000-0000-0000")))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Every registered instance of this activity closes when this message arrives, including
        // the one that posted it.
        if (event.msg == "先逛逛") {
            finish()
        }
    }

    private fun bindStatus(statusObj: BaseJSONObject) {
        with(statusObj) {
            status = optString("userStatus")
            // The second assignment leaves status holding realStatus, which is the value saved and
            // matched below.
            status = optString("realStatus")
            phone = optString("phone")
            // msg is shown only in the NOT_PASS and PASS branches.
            val msg = getString("message")

            MzdkApplication.getInstance().saveStatus(status)
            MzdkApplication.getInstance().saveRealStatus(optString("realStatus"))
            val req = RequestParams()

            // Any other value leaves the layout as it was.
            when (status) {
                "WAIT_AUDIT" -> {
                    binding.statusText.text = "正在审核中"
                    binding.statusMessage.text = "审核在1个工作日内完成，若急需可联系客服加快审核进度"
                    binding.redBt.text = "先逛逛"
                    binding.statusImg.setImageDrawable(resources.getDrawable(R.drawable.wait))

                    // This second request is made only while the account is under audit; its model
                    // string is used as an image URL.
                    HttpRequestManager.sendRequestTask(
                        "app/register/operational/positionV1",
                        req,
                        false,
                        1
                    ) { requestTask, _ ->
                        if (!StringUtils.isEmpty(requestTask.jsonResult.optString("model"))) {
                            binding.bottomImg.visibility = View.VISIBLE
                            binding.bottomView.visibility = View.VISIBLE
                            GlideUtil.setImage(this@AccountVerifyActivity, requestTask.jsonResult.optString("model"), binding.bottomImg)
                            binding.bottomImg.setOnLongClickListener {

                                // Renders the view's current pixels at its laid-out size, so the
                                // saved picture is what is on screen rather than the source file.
                                val bm = Bitmap.createBitmap(
                                    binding.bottomImg.width,
                                    binding.bottomImg.height,
                                    Bitmap.Config.RGB_565
                                )
                                val canvas = Canvas(bm)
                                binding.bottomImg.draw(canvas)
                                if (ImageUtils.saveImageToGallery(this@AccountVerifyActivity, bm, "guanggaowei")) {
                                    Utils.showToast("二维码保存成功！")
                                } else {
                                    Utils.showToast("二维码保存失败！")
                                }
                                // Returning false leaves the long click unconsumed.
                                false
                            }
                        }
                    }
                }
                "NOT_PASS" -> {
                    binding.statusText.text = "审核未通过"
                    binding.statusMessage.text = msg
                    binding.redBt.text = "修改资料"
                    binding.grayBt.visibility = View.VISIBLE
                    binding.statusImg.setImageDrawable(resources.getDrawable(R.drawable.no_pass))
                }
                "PASS" -> {
                    binding.statusText.text = "审核通过"
                    binding.statusMessage.text = msg
                    binding.redBt.text = "先逛逛"

                    binding.statusImg.setImageDrawable(resources.getDrawable(R.drawable.pass))

                    // Overwrites the stored tempToken with an empty string.
                    PreferenceUtils.saveString("tempToken", "")
                }
            }
        }
    }

    private fun gotoLoginActivity() {
        // When MainActivity already exists, closing through the event avoids starting it again;
        // otherwise it is started before this screen finishes.
        if (MzdkApplication.isMainActivityRunning(this, "MainActivity")) {
            EventBus.getDefault().post(MessageEvent("先逛逛"))
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun kefu() {
        val intent = Intent(this, MoorWebCenter::class.java)
        val params = OtherParams().apply {
            cardInfo = null
            if (MzdkApplication.getInstance().usr != null) {
                // Set only when a user object exists; shop name and user name are joined by two
                // spaces.
                nickName = "${MzdkApplication.getInstance().usr.shopName}  ${MzdkApplication.getInstance().usr.userName}"
            }
        }
        try {
            // The options travel as URL-encoded JSON in the OpenUrl extra; if encoding throws, the
            // activity still starts without that extra.
            intent.putExtra("OpenUrl", URLEncoder.encode(JSON.toJSONString(params), "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        startActivity(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A repeatCount of 0 limits this to the first press of a held key; returning true keeps
        // the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (MzdkApplication.isMainActivityRunning(this@AccountVerifyActivity, "MainActivity")) {
                EventBus.getDefault().post(MessageEvent("先逛逛"))
                finish()
            } else {
                startActivity(Intent(this@AccountVerifyActivity, MainActivity::class.java))
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
