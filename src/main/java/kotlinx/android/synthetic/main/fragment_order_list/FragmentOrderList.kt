/*
 * Gives Activity and Fragment typed access to the empty and refresh views. Each public getter
 * casts its receiver to AndroidExtensionsBase, which throws ClassCastException if the host does
 * not implement it. It then calls a private inline getter that uses findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_order_list

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R
import com.alnolio.app.refresh.RefreshRecyclerView
import com.alnolio.app.widget.EmptyView

private inline val AndroidExtensionsBase.empty: EmptyView get() = findViewByIdCached(this, R.id.empty, EmptyView::class.java)
val Activity.empty: EmptyView get() = (this as AndroidExtensionsBase).empty
val Fragment.empty: EmptyView get() = (this as AndroidExtensionsBase).empty
private inline val AndroidExtensionsBase.refresh: RefreshRecyclerView get() = findViewByIdCached(this, R.id.refresh, RefreshRecyclerView::class.java)
val Activity.refresh: RefreshRecyclerView get() = (this as AndroidExtensionsBase).refresh
val Fragment.refresh: RefreshRecyclerView get() = (this as AndroidExtensionsBase).refresh
