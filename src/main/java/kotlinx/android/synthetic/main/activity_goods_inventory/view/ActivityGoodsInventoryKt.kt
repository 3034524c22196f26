/*
 * Offers the goods-inventory views as properties on a plain View, for code that holds a root view
 * rather than an Activity or Fragment. Each getter calls KaceViewUtils.findViewById with this View
 * as the root, plus the id and expected class. Nothing is stored, so each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.activity_goods_inventory.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alnolio.app.R
import com.alnolio.app.widget.IdeaScrollView
import com.alnolio.app.widget.ResizableImageView

/**
 * The View receiver separates these from the same-named Activity and Fragment properties in
 * kotlinx.android.synthetic.main.activity_goods_inventory. Each must be imported from its own
 * package.
 */
val View.refreshscrollview: SmartRefreshLayout
    get() = KaceViewUtils.findViewById(this, R.id.refreshscrollview, SmartRefreshLayout::class.java)

val View.head_img: ResizableImageView
    get() = KaceViewUtils.findViewById(this, R.id.head_img, ResizableImageView::class.java)

val View.scroll_view: IdeaScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scroll_view, IdeaScrollView::class.java)

val View.recycler_view: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recycler_view, RecyclerView::class.java)

val View.toolbar_behavior: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.toolbar_behavior, RelativeLayout::class.java)

val View.close: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.close, ImageView::class.java)

val View.head_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.head_title, TextView::class.java)
