package com.alnolio.app.home.component

import android.content.Context
import com.alnolio.app.home.MainActivity

abstract class AbsMainComponent : IMainComponent {

    /**
     * Matches the key MainComponentFactory stores this component under.
     */
    internal val componentName: String get() = this::class.java.simpleName

    protected var main: Context? = null

    // Runs the block only when the host context is a MainActivity.
    protected fun <R> checkMain(block: (MainActivity) -> R): R? {
        // Returns null before create() runs or when the host is not a MainActivity.
        val main = main as? MainActivity ?: return null
        return block(main)
    }

    override fun create(context: Context) {
        main = context
    }
}
