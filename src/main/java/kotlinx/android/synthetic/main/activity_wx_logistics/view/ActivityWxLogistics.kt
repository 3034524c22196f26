/*
 * Gives the same two views as properties on any View, looked up from that receiver by ID through
 * KaceViewUtils.findViewById, so no AndroidExtensionsBase cast is involved.
 */
package kotlinx.android.synthetic.main.activity_wx_logistics.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

val View.logistic_refresh: SwipeRefreshLayout
    get() = KaceViewUtils.findViewById(this, R.id.logistic_refresh, SwipeRefreshLayout::class.java)

val View.logistic_recyclerview: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.logistic_recyclerview, RecyclerView::class.java)
