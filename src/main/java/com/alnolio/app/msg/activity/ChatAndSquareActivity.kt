/*
 * Hosts a ChatAndSquareFragment and sends both system back presses and fragment-requested backs
 * through one handler. When started with the fromPark extra set to true, going back posts a
 * ParkClickEvent and finishes the activity. Otherwise the default back behaviour runs. It also
 * dismisses the current highlight on request while the activity is still alive.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.event.ParkClickEvent
import com.melrovan.commonlib.feature.highlight.IHighLightUser
import com.melrovan.commonlib.feature.highlight.RoopyHighLight
import com.alnolio.app.R
import com.alnolio.app.home.component.park.keyParkClickEvent
import com.alnolio.app.msg.fragment.ChatAndSquareFragment

@Route(path = "/app/ChatAndSquareActivity")
class ChatAndSquareActivity : AppCompatActivity(), IHighLightUser {

    /**
     * Read from the launch intent on first access; false when the extra is absent.
     */
    private val from: Boolean by lazy {
        intent.getBooleanExtra("fromPark", false)
    }

    /**
     * 拦截系统返回：统一走 handleBackIntercept。
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackIntercept()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_and_square)
        onBackPressedDispatcher.addCallback(this, backCallback)

        val fragment = ChatAndSquareFragment()
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in ff_container rather than stacking on top of
        // it.
        fragmentTransaction.replace(R.id.ff_container, fragment)
        fragmentTransaction.commit()
    }

    /**
     * 供 Fragment 调用：按返回拦截逻辑处理返回（fromPark 时通知停车场并关闭当前 Activity）。
     */
    fun requestBackFromFragment() {
        handleBackIntercept()
    }

    private fun handleBackIntercept() {
        if (from) {
            // Park listeners are notified before finish, with 0 as the event value.
            LiveEventBus.get<ParkClickEvent>(keyParkClickEvent).post(
                ParkClickEvent(0)
            )
            finish()
        } else {
            // Disabling the callback first lets the dispatcher fall through to default back
            // handling instead of re-entering this method. Re-enabling it afterwards keeps later
            // presses intercepted.
            backCallback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            backCallback.isEnabled = true
        }
    }

    override fun removeAllHL() {
        // Avoids touching highlight UI once teardown has begun.
        if (isFinishing || isDestroyed) return
        RoopyHighLight.dismissCurrentHighOnly()
    }
}
