/*
 * Gives any View read-only properties that return typed children of the brand detail layout, one
 * for each view id. Each getter calls KaceViewUtils.findViewById with the receiver, the R id and
 * the expected class, so the result depends on which view the property is read from. Nothing in
 * these getters stores the result, so every read repeats that call.
 */
package kotlinx.android.synthetic.main.activity_brand_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R
import com.alnolio.app.widget.IdeaScrollView
import com.alnolio.app.widget.RoundAngleResizeImageView
import com.alnolio.app.widget.RoundedImageView

/**
 * The property type is not written out; it is inferred from what KaceViewUtils.findViewById
 * returns for the class argument, here the app's IdeaScrollView widget.
 */
val View.brand_scroll_view
    get() = KaceViewUtils.findViewById(this, R.id.brand_scroll_view, IdeaScrollView::class.java)
val View.anime_root
    get() = KaceViewUtils.findViewById(this, R.id.anime_root, LinearLayout::class.java)
val View.iv_title
    get() = KaceViewUtils.findViewById(this, R.id.iv_title, ImageView::class.java)
val View.iv_active
    get() = KaceViewUtils.findViewById(this, R.id.iv_active, RoundAngleResizeImageView::class.java)
val View.cl_brand_info
    get() = KaceViewUtils.findViewById(this, R.id.cl_brand_info, ConstraintLayout::class.java)
val View.iv_brand_logo
    get() = KaceViewUtils.findViewById(this, R.id.iv_brand_logo, RoundedImageView::class.java)
val View.tv_star_state
    get() = KaceViewUtils.findViewById(this, R.id.tv_star_state, TextView::class.java)
val View.iv_brand_card
    get() = KaceViewUtils.findViewById(this, R.id.iv_brand_card, ImageView::class.java)
val View.brand_name
    get() = KaceViewUtils.findViewById(this, R.id.brand_name, TextView::class.java)
val View.brand_introduction
    get() = KaceViewUtils.findViewById(this, R.id.brand_introduction, TextView::class.java)
val View.tv_brand_price
    get() = KaceViewUtils.findViewById(this, R.id.tv_brand_price, TextView::class.java)
val View.tv_brand_country
    get() = KaceViewUtils.findViewById(this, R.id.tv_brand_country, TextView::class.java)
/**
 * Looked up as a plain View, so callers get only View members from this property.
 */
val View.temp_line
    get() = KaceViewUtils.findViewById(this, R.id.temp_line, View::class.java)
val View.cl_request_auth
    get() = KaceViewUtils.findViewById(this, R.id.cl_request_auth, ConstraintLayout::class.java)
val View.tv_req_title
    get() = KaceViewUtils.findViewById(this, R.id.tv_req_title, TextView::class.java)
val View.tv_req_auth_price
    get() = KaceViewUtils.findViewById(this, R.id.tv_req_auth_price, TextView::class.java)
val View.search_request_auth
    get() = KaceViewUtils.findViewById(this, R.id.search_request_auth, TextView::class.java)
/**
 * Only the RecyclerView is returned; nothing here attaches an adapter or a layout manager.
 */
val View.rv_brand_channel
    get() = KaceViewUtils.findViewById(this, R.id.rv_brand_channel, RecyclerView::class.java)
val View.ll_brand_detail
    get() = KaceViewUtils.findViewById(this, R.id.ll_brand_detail, LinearLayout::class.java)
val View.head_lin
    get() = KaceViewUtils.findViewById(this, R.id.head_lin, LinearLayout::class.java)
val View.rv_toolbar
    get() = KaceViewUtils.findViewById(this, R.id.rv_toolbar, RelativeLayout::class.java)
val View.iv_close
    get() = KaceViewUtils.findViewById(this, R.id.iv_close, ImageView::class.java)
/**
 * As with every property in this list, the R id and class are fixed in the getter, so a changed id
 * or view class in the layout has to be matched here.
 */
val View.head_title
    get() = KaceViewUtils.findViewById(this, R.id.head_title, TextView::class.java)
