/*
 * Detects the soft keyboard by measuring, on every layout of the activity's content view, how far
 * the visible window frame ends above the decor view's bottom. It follows the activity lifecycle:
 * ON_CREATE stores the activity weakly, ON_RESUME installs a global layout listener, and
 * ON_DESTROY removes that listener, this observer and the expand listeners. When the measured
 * height changes, the listener notifies every expand listener, then the show or hide callback.
 */
package com.melrovan.commonlib.keyboard

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

@Deprecated("还不完善", replaceWith = ReplaceWith("com.alnolio.app.util.KeyboardUtils"))
class CommonSoftKeyboardComponent : LifecycleEventObserver {

    /**
     * Held weakly so this observer does not keep the activity alive; withCat skips all work once
     * it is gone.
     */
    private var weakActivity: WeakReference<FragmentActivity>? = null
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * The gap recorded on the last measurement that fit within the nav plus status bar heights;
     * keyboard heights are reported relative to it.
     */
    private var decorDelta: Int = 0
    private var whenShow: ((Int) -> Unit)? = null
    private var whenHide: (() -> Unit)? = null
    private val listeners: MutableList<KeyboardExpandListener> by lazy { mutableListOf() }
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_START -> onStart(source)
            Lifecycle.Event.ON_RESUME -> onResume(source)
            Lifecycle.Event.ON_PAUSE -> onPause(source)
            Lifecycle.Event.ON_STOP -> onStop(source)
            Lifecycle.Event.ON_DESTROY -> onDestroy(source)
            Lifecycle.Event.ON_ANY -> {
                // A real lifecycle never dispatches ON_ANY, so receiving it is treated as an
                // error.
                throw IllegalArgumentException("ON_ANY must not been send by anybody")
            }
        }
    }

    /**
     * Only a FragmentActivity owner is stored; for any other owner, later work through withCat
     * does nothing.
     */
    fun onCreate(owner: LifecycleOwner) {
        if (owner is FragmentActivity) {
            this.weakActivity = WeakReference(owner)
        }
    }

    private fun onStart(owner: LifecycleOwner) {

    }

    fun onResume(owner: LifecycleOwner) {
        initSoftKeyBoard()
    }

    fun whenShowKeyboard(block: (Int) -> Unit) {
        this.whenShow = block
    }

    fun whenHideKeyboard(block: () -> Unit) {
        this.whenHide = block
    }

    fun addExpandListener(listener: KeyboardExpandListener) {
        this.listeners.add(listener)
    }

    private fun initSoftKeyBoard() {
        withCat { activity ->
            // Drop the listener registered on an earlier resume so they don't stack up
            listener?.let {
                activity.window.findViewById<View>(android.R.id.content).viewTreeObserver.removeOnGlobalLayoutListener(
                    it
                )
            }
            // A one-element array holds the last reported height across listener calls. It is
            // seeded with the height at install time, so a layout pass fires nothing unless the
            // height changed.
            val currentDeviceHeight = intArrayOf(getDecorViewVisibleHeight(activity.window))
            listener = ViewTreeObserver.OnGlobalLayoutListener {
                val decorViewVisibleHeight = getDecorViewVisibleHeight(activity.window)
                if (currentDeviceHeight[0] != decorViewVisibleHeight) {
                    // Expand listeners hear every change, including the drop to 0 on hide.
                    listeners.forEach {
                        it.keyboardExpand(decorViewVisibleHeight)
                    }
                    // A positive value means a keyboard; 0 comes back whenever the gap fits within
                    // the system bars.
                    if (decorViewVisibleHeight > 0) {
                        Log.i(softTag, "keyboard show:$decorViewVisibleHeight")
                        whenShow?.invoke(decorViewVisibleHeight)
                    } else {
                        Log.i(softTag, "keyboard hide:$decorViewVisibleHeight")
                        whenHide?.invoke()
                    }
                    currentDeviceHeight[0] = decorViewVisibleHeight
                }
            }.also {
                activity.window.findViewById<FrameLayout>(android.R.id.content).viewTreeObserver.addOnGlobalLayoutListener(
                    it
                )
            }
        }
    }

    /**
     * 返回当前 decorView 可视区域高度
     */
    private fun getDecorViewVisibleHeight(window: Window): Int {
        val decorView = window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        // 纠正当前屏幕 position(底部虚拟按键 和 状态栏高度)
        val delta = Math.abs(decorView.bottom - rect.bottom)
        // Example: with a 126 px nav bar and a 63 px status bar, the limit is 189. A gap of 126 is
        // taken as system bars, stored in decorDelta and reported as 0. A later gap of 900 reports
        // 900 - 126 = 774.
        if (delta <= getNavBarHeight() + getStatusBarHeight()) {
            decorDelta = delta
            return 0
        }
        return delta - decorDelta
    }

    private fun getNavBarHeight(): Int {
        val app = weakActivity?.get()?.application
            ?: return 0

        val resources = app.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimension is not defined, and that case counts as no
        // nav bar.
        return when (resourceId) {
            0 -> 0
            else -> resources.getDimensionPixelSize(resourceId)
        }
    }

    private fun getStatusBarHeight(): Int {
        val app = weakActivity?.get()?.application
            ?: return 0
        val resources = app.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    private fun withCat(catBlock: (FragmentActivity) -> Unit) {
        weakActivity?.get()?.let(catBlock)
    }

    private fun onPause(owner: LifecycleOwner) {

    }

    private fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Removes the layout listener and this observer so neither fires after the activity ends.
     */
    fun onDestroy(owner: LifecycleOwner) {
        listeners.clear()
        owner.lifecycle.removeObserver(this)
        withCat { activity ->
            listener?.let {
                activity.window.findViewById<View>(android.R.id.content).viewTreeObserver.removeOnGlobalLayoutListener(
                    it
                )
            }
        }
        weakActivity?.clear()
    }

    companion object {
        private const val softTag = "SoftKeyboardComponent"
    }
}


/**
 * 监听键盘事件
 */
fun FragmentActivity.setKeyBoardListener(block: CommonSoftKeyboardComponent.() -> Unit) {
    // Reuses a manager fragment already added under KEY_FRAGMENT, so repeated calls configure the
    // same component instead of adding another one.
    val fragment = supportFragmentManager.findFragmentByTag(LifecycleManagerFragment.KEY_FRAGMENT)
        ?: LifecycleManagerFragment.newInstance()
    fragment as LifecycleManagerFragment
    // commitNow attaches the fragment synchronously, so onAttach has created keyboardComponent
    // before the block is applied below.
    if (!fragment.isAdded) {
        supportFragmentManager.beginTransaction()
            .add(fragment, LifecycleManagerFragment.KEY_FRAGMENT).commitNow()
    }

    // If the fragment has detached, keyboardComponent is null and the block is skipped.
    fragment.keyboardComponent?.apply(block)
}
