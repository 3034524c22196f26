// Stand-in for BRV (com.drake.brv.utils): RecyclerView helpers to set a layout manager and a BindingAdapter and
// to read / replace / append its models.
package com.drake.brv.utils

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.BindingAdapter

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter")

var RecyclerView.models: List<Any?>?
    @JvmName("models") get() = bindingAdapter.models
    @JvmName("models") set(value) {
        bindingAdapter.models = value
    }

fun RecyclerView.getModels(): List<Any?>? = bindingAdapter.models

fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.setModels(models)
}

fun RecyclerView.addModels(models: List<Any?>?, scrollTop: Boolean = false, index: Int = -1) {
    bindingAdapter.addModels(models, scrollTop, index)
}

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.rv = this
    this.adapter = adapter
    adapter.block(this)
    return adapter
}

/**
 * A plain LinearLayoutManager, unlike BRV, whose linear uses its own hover layout manager and also
 * takes scrollEnabled and stackFromEnd.
 */
fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
    return this
}

fun RecyclerView.grid(
    spanCount: Int = 1,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount, orientation, reverseLayout)
    return this
}

fun RecyclerView.staggered(
    spanCount: Int,
    orientation: Int = RecyclerView.VERTICAL,
): RecyclerView {
    layoutManager = StaggeredGridLayoutManager(spanCount, orientation)
    return this
}

/** Same as BindingAdapter.addType, for code that imports it from here. */
inline fun <reified M> BindingAdapter.addType(@LayoutRes layout: Int) {
    typePool[M::class.java] = { layout }
}
