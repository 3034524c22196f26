package com.alnolio.app.usr.feature.member

import android.util.Log
import androidx.viewpager2.widget.ViewPager2

val TAG = MembershipIntroductionActivity::class.simpleName
fun ViewPager2.levelChanged(levelChange: (MemberLevelItem) -> Unit) {
    // Every call registers another callback, and none are ever removed.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Log.d(TAG, "onPageSelected: $position")
            (this@levelChanged.adapter as? MemberLevelAdapter)?.let {
                levelChange(it.getItem(position))
            }
        }
    })
}
