/*
 * Shows order confirmation by passing the intent extras into a fragment placed in this activity's
 * layout container.
 */
package com.alnolio.app.order


import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import android.os.Bundle
import com.alnolio.app.R
import com.alnolio.app.activity.BaseActivity

@Route(path = AppPath.activity_confirm_order)
class OrderConfirmActivity : BaseActivity()
{
    /**
     * Null when the intent has no extras, so no fragment is added.
     */
    private val orderConfirmFragment: OrderConfirmFragment? by lazy {
        intent.extras?.let { OrderConfirmFragment.newInstance(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_confirm)
        // On recreation the fragment manager restores the fragment, so adding it again would
        // duplicate it.
        if (savedInstanceState == null)
        {
            orderConfirmFragment?.let { supportFragmentManager.beginTransaction().add(R.id.order_confirm_container, it).commit() }
        }
    }
}
