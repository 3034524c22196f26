/*
 * Offers the same two views from any View receiver. Each read calls KaceViewUtils.findViewById
 * again rather than going through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_order_list.view

import android.view.View
import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R
import com.alnolio.app.refresh.RefreshRecyclerView
import com.alnolio.app.widget.EmptyView

val View.empty: EmptyView get() = KaceViewUtils.findViewById(this, R.id.empty, EmptyView::class.java)
val View.refresh: RefreshRecyclerView get() = KaceViewUtils.findViewById(this, R.id.refresh, RefreshRecyclerView::class.java)
