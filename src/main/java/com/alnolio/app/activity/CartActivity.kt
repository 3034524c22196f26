/*
 * Hosts a CartTabFragment created for Action.PURCHASE in a screen with a back button. It updates
 * the title with the count from each cart_number event while the activity is active, and it pushes
 * a page-show event each time initView runs.
 */
package com.alnolio.app.activity

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.PagePath
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.data.event.Action
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityCartBinding
import com.alnolio.app.home.cart.CartTabFragment

@Route(path = PagePath.Purchase)
class CartActivity : BaseVBActivity<ActivityCartBinding>() {
    override fun needUIMode(): Boolean {
        return true
    }

    override fun initView() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.ff_container, CartTabFragment.newInstance(Action.PURCHASE)).commit()
        // Any payload type is accepted and shown in its string form, so a count of 3 gives the
        // title 购物车(3).
        LiveEventBus.get<Any>("cart_number").observe(this) {
            mBinding.title.text = "购物车($it)"
        }
        pushEvent(EventKey.shop_Cart_PageShow)
    }

    companion object {

        fun open(context: Context) {
            context.startActivity(Intent(context, CartActivity::class.java))
        }

    }


}
