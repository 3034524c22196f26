/*
 * Opens the address list in pick mode from the order detail screen and ignores repeat clicks. Each
 * accepted click stores its time as a tag on the view under key. A new click goes ahead only if no
 * time is stored yet or more than intervalTime ms have passed. For example, with 800 a second tap
 * 500 ms later does nothing. After launching, it sets skipRefresh so that onResume does not reload
 * the order on return.
 */
package com.alnolio.app.order

import android.content.Intent
import android.view.View
import com.melrovan.commonlib.data.event.Action
import com.alnolio.app.home.my.serv.AddressListActivity

class AddressPickClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickedView: View,
    private val activity: OrdersDetailActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val tag = v.getTag(key)
        val curTime = System.currentTimeMillis()
        if (tag is Long) {
            if (curTime - tag > intervalTime) {
                v.setTag(key, curTime)
                activity.addressLauncher.launch(
                    Intent(
                        activity,
                        AddressListActivity::class.java
                    ).apply {
                        putExtra("action", Action.PICK)
                    }
                )
                activity.skipRefresh = true
            }
        } else {
            v.setTag(key, curTime)
            activity.addressLauncher.launch(
                Intent(
                    activity,
                    AddressListActivity::class.java
                ).apply {
                    putExtra("action", Action.PICK)
                }
            )
            activity.skipRefresh = true
        }
    }
}
