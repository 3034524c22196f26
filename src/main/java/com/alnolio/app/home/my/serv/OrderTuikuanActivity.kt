/*
 * Hosts one OrderTuikuanFragment in the activity layout and passes the launching intent's extras
 * on as that fragment's arguments.
 */
package com.alnolio.app.home.my.serv

import com.melrovan.commonlib.base.BaseCommonActivity
import com.alnolio.app.R

/**
 * @description 可退款的订单列表
 *
 */
class OrderTuikuanActivity: BaseCommonActivity() {
    private val fragment: OrderTuikuanFragment by lazy { OrderTuikuanFragment() }
    override fun initView() {
        if (intent.extras != null) {
            fragment.arguments = intent.extras
        }
        // Add the fragment only when the frame is empty, so a fragment the manager has already
        // restored is not stacked twice.
        if (supportFragmentManager.findFragmentById(R.id.order_tuikuan_frame) == null)
            supportFragmentManager.beginTransaction().add(R.id.order_tuikuan_frame,fragment).commit()
    }

    override fun getLayoutResID() = R.layout.activity_order_tuikuan_list
}
