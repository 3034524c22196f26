/*
 * Declares empty and refresh with the same names, ids and types as the order-list package, so a
 * file that imports both cannot use them unqualified. Receivers must implement
 * AndroidExtensionsBase, or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_order_tuikuan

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
