package com.melrovan.core.ui.highlight

import android.app.Activity
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.melrovan.core.ui.highlight.position.OnPosCallback
import com.melrovan.core.ui.highlight.shape.CustomRectLightShape
import com.melrovan.core.ui.highlight.shape.LightShape
import com.melrovan.core.ui.highlight.view.HightLightView

/**
 * A guide over the activity: a dimmed mask with the registered views lit, each with its guide
 * layout beside it. With autoRemove a tap anywhere removes it.
 */
class HighLight(private val activity: Activity) {

    class ViewPosInfo(
        val view: View,
        @LayoutRes val decorLayoutId: Int,
        val onPosCallback: OnPosCallback,
        val lightShape: LightShape,
    ) {
        /** The view's bounds in the mask's coordinates, filled in when the guide is shown. */
        val rectF = RectF()
    }

    internal val viewPosInfos = mutableListOf<ViewPosInfo>()
    private var autoRemove = true
    private var onShowCallback: ((HightLightView) -> Unit)? = null
    private var onRemoveCallback: (() -> Unit)? = null
    private var hightLightView: HightLightView? = null

    /** Mask colour, ARGB. */
    var maskColor: Int = 0xCC000000.toInt()

    val isShowing: Boolean get() = hightLightView?.parent != null

    fun autoRemove(autoRemove: Boolean): HighLight = apply { this.autoRemove = autoRemove }

    /**
     * Lights the activity's view [viewId]; ids that the activity does not have are skipped.
     */
    fun addHighLight(
        @IdRes viewId: Int,
        @LayoutRes decorLayoutId: Int,
        onPosCallback: OnPosCallback,
        lightShape: LightShape = CustomRectLightShape(),
    ): HighLight {
        val view = activity.findViewById<View>(viewId) ?: return this
        return addHighLight(view, decorLayoutId, onPosCallback, lightShape)
    }

    fun addHighLight(
        view: View,
        @LayoutRes decorLayoutId: Int,
        onPosCallback: OnPosCallback,
        lightShape: LightShape = CustomRectLightShape(),
    ): HighLight = apply {
        viewPosInfos += ViewPosInfo(view, decorLayoutId, onPosCallback, lightShape)
    }

    fun setOnShowCallback(callback: (HightLightView) -> Unit): HighLight = apply { onShowCallback = callback }

    fun setOnRemoveCallback(callback: () -> Unit): HighLight = apply { onRemoveCallback = callback }

    fun show(): HighLight = apply {
        if (isShowing) return@apply
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@apply
        val view = HightLightView(activity, this)
        if (autoRemove) view.setOnClickListener { remove() }
        content.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        hightLightView = view
        onShowCallback?.invoke(view)
    }

    fun remove() {
        val view = hightLightView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        hightLightView = null
        onRemoveCallback?.invoke()
    }
}
