/*
 * Adds title and recycler_view properties to Activity and Fragment. Each resolves a child view by
 * id through findViewByIdCached on AndroidExtensionsBase, passing the expected class. The public
 * getters require the receiver to implement AndroidExtensionsBase, because the cast throws
 * ClassCastException otherwise.
 */
package kotlinx.android.synthetic.main.item_recycler_view

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private form for a receiver that already has the AndroidExtensionsBase type, so no cast is
 * needed.
 */
private val AndroidExtensionsBase.title: TextView
    inline get() = findViewByIdCached(this,
            R.id.title,
            TextView::class.java)

/**
 * Inline getter: the id and the lookup are copied into each call site, so changing an id or type
 * here means recompiling every caller.
 */
internal val Activity.title: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.title,
            TextView::class.java)

internal val Fragment.title: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.title,
            TextView::class.java)

/**
 * Here the id comes from the app's R, while title above uses the com.drake.brv R brought in by the
 * import.
 */
private val AndroidExtensionsBase.recycler_view: RecyclerView
    inline get() = findViewByIdCached(this,
            com.alnolio.app.R.id.recycler_view,
            RecyclerView::class.java)

internal val Activity.recycler_view: RecyclerView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            com.alnolio.app.R.id.recycler_view,
            RecyclerView::class.java)

internal val Fragment.recycler_view: RecyclerView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            com.alnolio.app.R.id.recycler_view,
            RecyclerView::class.java)
