/*
 * Exposes the goods-inventory screen's views as properties on Activity and Fragment. Each view has
 * a private inline getter on AndroidExtensionsBase that calls findViewByIdCached with the id and
 * the expected class. Two public getters then cast their receiver to AndroidExtensionsBase and
 * delegate to that getter. Both host types therefore share one lookup path per view.
 */
package kotlinx.android.synthetic.main.activity_goods_inventory

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alnolio.app.R
import com.alnolio.app.widget.IdeaScrollView
import com.alnolio.app.widget.ResizableImageView

// Views are looked up through the cache of the owning Activity or Fragment.
private inline val AndroidExtensionsBase.refreshscrollview: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refreshscrollview, SmartRefreshLayout::class.java)

/**
 * The cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase makes this getter throw ClassCastException at runtime.
 */
val Activity.refreshscrollview: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refreshscrollview

/**
 * Same delegation for Fragment, which must also implement AndroidExtensionsBase or the cast fails.
 */
val Fragment.refreshscrollview: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refreshscrollview

/**
 * Being private, this getter is reachable only through the two public wrappers below. Being
 * inline, its findViewByIdCached call is expanded into each of them.
 */
private inline val AndroidExtensionsBase.head_img: ResizableImageView
    get() = findViewByIdCached(this, R.id.head_img, ResizableImageView::class.java)

val Activity.head_img: ResizableImageView
    get() = (this as AndroidExtensionsBase).head_img

val Fragment.head_img: ResizableImageView
    get() = (this as AndroidExtensionsBase).head_img

/**
 * IdeaScrollView is the app's own widget class, so the class passed here must match the view
 * declared as scroll_view in the layout.
 */
private inline val AndroidExtensionsBase.scroll_view: IdeaScrollView
    get() = findViewByIdCached(this, R.id.scroll_view, IdeaScrollView::class.java)

val Activity.scroll_view: IdeaScrollView
    get() = (this as AndroidExtensionsBase).scroll_view

val Fragment.scroll_view: IdeaScrollView
    get() = (this as AndroidExtensionsBase).scroll_view

private inline val AndroidExtensionsBase.recycler_view: RecyclerView
    get() = findViewByIdCached(this, R.id.recycler_view, RecyclerView::class.java)

val Activity.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

val Fragment.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

private inline val AndroidExtensionsBase.toolbar_behavior: RelativeLayout
    get() = findViewByIdCached(this, R.id.toolbar_behavior, RelativeLayout::class.java)

val Activity.toolbar_behavior: RelativeLayout
    get() = (this as AndroidExtensionsBase).toolbar_behavior

val Fragment.toolbar_behavior: RelativeLayout
    get() = (this as AndroidExtensionsBase).toolbar_behavior

private inline val AndroidExtensionsBase.close: ImageView
    get() = findViewByIdCached(this, R.id.close, ImageView::class.java)

val Activity.close: ImageView
    get() = (this as AndroidExtensionsBase).close

val Fragment.close: ImageView
    get() = (this as AndroidExtensionsBase).close

private inline val AndroidExtensionsBase.head_title: TextView
    get() = findViewByIdCached(this, R.id.head_title, TextView::class.java)

val Activity.head_title: TextView
    get() = (this as AndroidExtensionsBase).head_title

val Fragment.head_title: TextView
    get() = (this as AndroidExtensionsBase).head_title
