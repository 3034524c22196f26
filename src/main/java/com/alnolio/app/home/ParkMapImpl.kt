/*
 * Shows and removes ParkFragment in MainActivity's main_content, driven by the iv_park view.
 * onCreate wires a click that ignores repeats, grays the last item and calls show. It then clicks
 * once, so the park opens at start; hide removes it and shows the button again.
 */
package com.alnolio.app.home

import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.visible
import com.alnolio.app.R

class ParkMapImpl(
    val main: MainActivity
) : DefaultLifecycleObserver {

    private val ivPark: ImageView by lazy { main.findViewById(R.id.iv_park) }
    private var _park: ParkFragment? = null
    /**
     * Looked up (or created) on first access and reused until onDestroy clears it.
     */
    private val park : ParkFragment get() =_park ?: ((main.supportFragmentManager.findFragmentByTag(parkTag) as? ParkFragment) ?: ParkFragment()).also { _park = it }
    private val parkTag = "ParkMapImpl.park"

    /**
     * addObserver can deliver onCreate at once if the activity is already created, so this block
     * must stay below parkTag.
     */
    init {
        main.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val key = com.melrovan.commonlib.R.id.key_single_click
        ivPark.setOnClickListener { view ->
            // 800ms 内的重复点击忽略
            val last = view.getTag(key)
            val now = System.currentTimeMillis()
            // Example: accepted clicks at 1000 and 1700 ms are 700 apart, which is at most 800, so
            // the second is ignored. Ignored clicks do not update the tag, so a click at 1900 is
            // 900 after 1000 and goes through.
            if (last is Long && now - last <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            main.grayLastItem()
            this@ParkMapImpl.show()
        }
        ivPark.performClick()
    }

    fun show() {
        addParkToDecorView()
        ivPark.invisible()
    }
    fun hide() {
        hideParkOnDecorView()
        ivPark.visible()
    }

    private fun addParkToDecorView() {
        val ft = main.supportFragmentManager.beginTransaction()
        if (park.isAdded) {
            ft.show(park)
        } else {
            ft.add(containerId, park, parkTag)
        }
        ft.commit()
    }

    private fun hideParkOnDecorView() {
        val ft = main.supportFragmentManager.beginTransaction()
        // The fragment is removed, not hidden, and the cached instance is added again by the next
        // show.
        ft.remove(park)
        ft.commit()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing the cache makes the next park access search the fragment manager by tag before
        // it creates a new fragment.
        _park = null
    }

    private val containerId: Int
        get() = R.id.main_content

}
