/*
 * Exposes the layout's swipe-refresh container and its RecyclerView as typed properties on
 * Activity and Fragment. Each getter resolves its view by resource ID through findViewByIdCached
 * from the kace library, passing the expected class. Extension properties have no backing field,
 * so every read runs the lookup again.
 */
package kotlinx.android.synthetic.main.activity_wx_logistics

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

private val AndroidExtensionsBase.logistic_refresh: SwipeRefreshLayout
    get() = findViewByIdCached(this, R.id.logistic_refresh, SwipeRefreshLayout::class.java)

/**
 * Throws ClassCastException when read on an Activity that does not implement
 * AndroidExtensionsBase. The Activity is passed both as the cast receiver and as the first
 * argument of the lookup.
 */
val Activity.logistic_refresh: SwipeRefreshLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.logistic_refresh, SwipeRefreshLayout::class.java)

val Fragment.logistic_refresh: SwipeRefreshLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.logistic_refresh, SwipeRefreshLayout::class.java)

private val AndroidExtensionsBase.logistic_recyclerview: RecyclerView
    get() = findViewByIdCached(this, R.id.logistic_recyclerview, RecyclerView::class.java)

val Activity.logistic_recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.logistic_recyclerview, RecyclerView::class.java)

/**
 * Same rule for Fragments: the cast fails before any lookup unless the Fragment implements
 * AndroidExtensionsBase.
 */
val Fragment.logistic_recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.logistic_recyclerview, RecyclerView::class.java)
