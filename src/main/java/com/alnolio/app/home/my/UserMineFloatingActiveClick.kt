/*
 * On click, reads the fragment's floating-activity list and acts on its first entry. An "IM" eject
 * type posts two bus events. Any other type hands the eject type, parameter and people type to the
 * app service. Clicks within intervalTime milliseconds of the last accepted one on the same view
 * are ignored.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.ImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.event.ParkClickEvent
import com.melrovan.commonlib.router.app.getAppTempService
import com.alnolio.app.home.component.park.keyParkClickEvent

class UserMineFloatingActiveClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val fragment: UserMineFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val lastClickTime = v?.getTag(key)
        val nextClickTime = System.currentTimeMillis()
        if (lastClickTime is Long && nextClickTime - lastClickTime <= intervalTime) {
            return
        }
        v?.setTag(key, nextClickTime)
        val imageView = target as ImageView

        // The value is read at click time, so it reflects whatever the view model last published.
        val activeList = fragment.mainVm.floatingActive.value
        // A null or empty list ends the click with no action. The click still counts for
        // throttling, because the tag was already set.
        if (activeList.isNullOrEmpty()) return
        // Only the first entry is used. Any further entries are never read here.
        val defaultActive = activeList[0]
        val ejectType = defaultActive.ejectTypeEnum
        val ejectParam = defaultActive.ejectParam
        val peopleType = defaultActive.peopleType
        if (ejectType == "IM") {
            //社区
            LiveEventBus.get<ParkClickEvent>(keyParkClickEvent)
                .post(ParkClickEvent(0))
            // Both events are posted for the IM case. The first goes on the park-click key with 0,
            // and the second is the plain "to_in_square" key with 0.
            LiveEventBus.get<Int>("to_in_square").post(0)
        } else {
            // The last argument is always an empty string in this call.
            getAppTempService().openActive(ejectType, ejectParam, peopleType, "")
        }
    }
}
