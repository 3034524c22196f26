/*
 * Shows a centered popup over the topmost activity that asks the user to set an address. Cancel
 * just closes it. Confirm opens the address list in pick mode, sets isForAddress on the
 * activity-scoped ViewModelFlipRaffle, then closes the popup. The popup and the raffle screen
 * share that flag through the activity's ViewModelStore, so the top activity must be a
 * ViewModelStoreOwner. Both buttons ignore repeated taps.
 */
package com.alnolio.app.mall.feature.active.flip_raffle

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.data.event.Action
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.utils.activities.topActivity
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.PopTipForSetAddressBinding

/**
 * 弹窗
 */
class SetAddressTipPop(context: Context) : CenterPopupView(context) {

    companion object {
        fun show() {
            val context = topActivity()
            val pop = SetAddressTipPop(context)
            XPopup.Builder(context).asCustom(pop).show()
        }
    }

    private val binding by lazy {
        // Binds to the inflated content view, so it can only be touched after the layout from
        // getImplLayoutId is inflated; first use is in onCreate.
        PopTipForSetAddressBinding.bind(popupImplView)
    }

    private val vmFlipRaffle by lazy {
        // The cast throws ClassCastException on first access if the host activity is not a
        // ViewModelStoreOwner.
        val activity = context as ViewModelStoreOwner
        ViewModelProvider(activity).get(ViewModelFlipRaffle::class.java)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_tip_for_set_address
    }

    override fun onCreate() {
        super.onCreate()
        binding.let {
            it.tvCancel.clickSingle {
                dismiss()
            }
            it.tvConfirm.clickSingle {
                navActivityDefault("/app/addressListActivity") {
                    // The flag is set inside the block that fills the navigation extras.
                    vmFlipRaffle.isForAddress = true
                    putSerializable("action", Action.PICK)
                    putBoolean("address_first", true)
                    putBoolean("address_back_default", false)
                }
                dismiss()
            }
        }
    }
}

/**
 * Ignores clicks that arrive within [intervalTime] ms of the last accepted one;
 * the last click time is kept in the view's tag under [key].
 */
private inline fun <T : View> T.clickSingle(
    key: Int = com.melrovan.commonlib.R.id.key_single_click,
    intervalTime: Long = 800L,
    crossinline block: (T) -> Unit
) {
    setOnClickListener { view ->
        val tag = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        // Example: last accepted tap at 1000 ms, tap at 1700 gives 700 ≤ 800 and is dropped, tap
        // at 1900 gives 900 and runs.
        if (tag is Long && currentTimeMillis - tag <= intervalTime) return@setOnClickListener
        // The time is stored only for accepted taps, so the window counts from the last accepted
        // tap.
        view.setTag(key, currentTimeMillis)
        block(this)
    }
}
