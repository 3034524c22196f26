// Stand-in for BRV (com.drake.brv): a RecyclerView adapter whose item types are layout ids registered per model
// class (addType); it inflates the layout, runs onCreate once per holder and onBind per model, and wires onClick ids.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null

    /** Model class -> layout id (or a function of the model and its position giving the layout id). */
    val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    /** The list behind the adapter (kept as is when it is an ArrayList, so callers may change it in place). */
    var _data: MutableList<Any?>? = null

    var models: List<Any?>?
        @JvmName("models") get() = _data
        @JvmName("models") set(value) {
            setModels(value)
        }

    @Suppress("UNCHECKED_CAST")
    fun setModels(models: List<Any?>?) {
        _data = when (models) {
            null -> null
            is ArrayList<*> -> models as MutableList<Any?>
            else -> models.toMutableList()
        }
        notifyDataSetChanged()
    }

    fun addModels(models: List<Any?>?, scrollTop: Boolean = false, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val data = _data ?: ArrayList<Any?>().also { _data = it }
        val start = if (index in 0..data.size) index else data.size
        data.addAll(start, models)
        notifyItemRangeInserted(start, models.size)
        if (scrollTop) rv?.scrollToPosition(0)
    }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = block as Any.(Int) -> Int
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    override fun getItemCount(): Int = _data?.size ?: 0

    /** How many models the list holds (this stand-in has no headers or footers). */
    val modelCount: Int get() = _data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = _data?.get(position) ?: error("No model at $position")
        val type: Any.(Int) -> Int = typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: error("No addType for ${model.javaClass.name}")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        // as BRV does: the holder knows its view type already in onCreate (RecyclerView sets it only after)
        RecyclerView.ViewHolder::class.java.getDeclaredField("mItemViewType").apply { isAccessible = true }.setInt(holder, viewType)
        for ((id, block) in clickListeners) {
            val view = if (holder.itemView.id == id) holder.itemView else holder.itemView.findViewById<View>(id)
            view?.setOnClickListener { holder.block(id) }
        }
        // as BRV does: the holder knows its view type already in onCreate (RecyclerView sets it only after this returns)
        RecyclerView.ViewHolder::class.java.getDeclaredField("mItemViewType").apply { isAccessible = true }.setInt(holder, viewType)
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = _data?.get(position)
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter
        var _data: Any? = null
        var viewBinding: ViewBinding? = null

        val modelPosition: Int get() = layoutPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        inline fun <reified M> getModelOrNull(): M? = _data as? M

        /** The view with id in the item, or null when the item's layout has none (as the library's, unchecked). */
        @Suppress("UNCHECKED_CAST")
        fun <V : View?> findView(@IdRes id: Int): V = itemView.findViewById<View>(id) as V

        /** The item's ViewBinding, made once with B.bind(itemView). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            (viewBinding as? B)?.let { return it }
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }

        inline fun <reified B : ViewBinding> getBindingOrNull(): B? =
            try { getBinding<B>() } catch (e: Exception) { null }
    }
}
