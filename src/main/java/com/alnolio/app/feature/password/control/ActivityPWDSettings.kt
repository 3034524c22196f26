/*
 * Runs a two-step settings flow in one container. Step one is added on create, and its click
 * either adds step two on the back stack, when UserCache reports a pay password is set, or opens
 * ActivityPasswordSet. stepIndex and backCallback move together: the callback is enabled only
 * while step two shows, so a back press there pops step two and restores the first title, and on
 * step one back falls through to the default behaviour.
 */
package com.alnolio.app.feature.password.control

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import com.alnolio.app.R
import com.alnolio.app.activity.BaseActivity
import com.alnolio.app.feature.password.set.ActivityPasswordSet
import com.alnolio.app.usr.model.data.UserCache

class ActivityPWDSettings : BaseActivity() {

    private val step1 by lazy { FragmentPWDSetup1() }

    private var stepIndex: Int = 1

    private lateinit var backCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_pwd_step)
        val title = "支付设置"
        setTitle(title)
        // Routing the toolbar arrow through the dispatcher lets backCallback intercept it the same
        // way as the system back press.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Starts disabled so back on step one is not swallowed; it disables itself after popping
        // so the next back press reaches the default handler.
        backCallback = onBackPressedDispatcher.addCallback(enabled = false){
            if (stepIndex == 2){
                setTitle("支付设置")
                stepIndex = 1
                isEnabled = false
                supportFragmentManager.popBackStack()
            }
        }
        startStep1()
    }

    private fun startStep1(){
        supportFragmentManager
            .beginTransaction()
            .also {
                it.add(R.id.step_container, step1)
                // Registered before the fragment has a view, so click only stores the block and
                // the fragment's own listener calls it later.
                step1.click {
                    if (UserCache.isSetPayPWD()) {
                        startStep2()
                        stepIndex = 2
                        backCallback.isEnabled = true
                    } else {
                        ActivityPasswordSet.start(this, 1)
                    }
                }
            }
            .commit()
    }

    private fun startStep2(){
        supportFragmentManager
            .beginTransaction()
            .also {
                it.add(R.id.step_container, FragmentPWDSetup2())
                it.addToBackStack("payPassword")
                setTitle("支付密码")
            }
            .commit()
    }

}
