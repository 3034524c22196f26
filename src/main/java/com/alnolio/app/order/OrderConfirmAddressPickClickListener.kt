/*
 * Opens the address list in pick mode from the order confirm screen, behind a debounce kept in the
 * clicked view's tag. The chosen address returns to the fragment through startActivityForResult
 * with request code 1000.
 */
package com.alnolio.app.order

import android.content.Intent
import android.view.View
import com.melrovan.commonlib.data.event.Action
import com.alnolio.app.home.my.serv.AddressListActivity

class OrderConfirmAddressPickClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickedView: View,
    private val fragment: OrderConfirmFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = v.getTag(key)
        val currentTime = System.currentTimeMillis()
        if (lastClickTime is Long) {
            if (currentTime - lastClickTime > intervalTime) {
                v.setTag(key, currentTime)
                val intent = Intent(fragment.activity, AddressListActivity::class.java)
                intent.putExtra("action", Action.PICK)
                // The current address id is sent only when the fragment has one. With no address
                // chosen yet, the intent carries only the pick action.
                fragment.mAddressDataId?.let {
                    intent.putExtra("addressId", fragment.mAddressDataId)
                }
                fragment.startActivityForResult(intent, 1000)
            }
        } else {
            v.setTag(key, currentTime)
            val intent = Intent(fragment.activity, AddressListActivity::class.java)
            intent.putExtra("action", Action.PICK)
            fragment.mAddressDataId?.let {
                intent.putExtra("addressId", fragment.mAddressDataId)
            }
            fragment.startActivityForResult(intent, 1000)
        }

    }
}
