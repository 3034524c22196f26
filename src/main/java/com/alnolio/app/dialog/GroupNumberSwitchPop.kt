/*
 * Bottom popup offering two choices: tapping tvNormal reports 0 and tapping tvRank reports 1 to
 * the onSelected callback, and either tap then dismisses the popup.
 */
package com.alnolio.app.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.alnolio.app.R
import com.alnolio.app.databinding.PopSwitchGroupNumberBinding

class GroupNumberSwitchPop(context: Context, private val onSelected: (Int) -> Unit) :
    BottomPopupView(context) {

    /**
     * Lazy, so bind runs on first use in onCreate, after popupImplView holds the inflated layout.
     */
    private val binding: PopSwitchGroupNumberBinding by lazy {
        PopSwitchGroupNumberBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvNormal.clickSingle {
            // The callback runs before dismiss, so the caller gets the choice while the popup is
            // still showing.
            onSelected(0)
            dismiss()
        }
        binding.tvRank.clickSingle {
            onSelected(1)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_switch_group_number
    }


}
