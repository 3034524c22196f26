package com.alnolio.app.home.component

import android.content.Context
import com.alnolio.app.home.MainActivity

abstract class AbsMainComponent : IMainComponent {

    /**
     * Matches the key MainComponentFactory stores this component under.
     */
    internal val componentName: String get() = this::class.java.simpleName

    private var main: Context? = null
    protected open fun getMain(): Context? = main
    protected open fun setMain(main: Context?) {
        this.main = main
    }

    // Runs the block only when the host context is a MainActivity.
    protected fun <R> checkMain(block: (MainActivity) -> R): R? {
        // Returns null before create() runs or when the host is not a MainActivity.
        val main = getMain() as? MainActivity ?: return null
        return block(main)
    }

    override fun create(context: Context) {
        setMain(context)
    }
}
