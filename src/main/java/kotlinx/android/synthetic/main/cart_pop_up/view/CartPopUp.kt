/*
 * Exposes the views of the cart pop-up layout as typed extension properties on any View, so code
 * holding the inflated pop-up root can write root.cart_popup_total_tv instead of looking the view
 * up by id. Each getter passes the receiver, a generated R.id constant and the expected class to
 * KaceViewUtils.findViewById on every read. The receiver must therefore be a view whose hierarchy
 * contains that id, and the view found there must match the declared type.
 */
package kotlinx.android.synthetic.main.cart_pop_up.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R
import com.alnolio.app.widget.NoScrollViewPager

internal val View.pop_layout: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.pop_layout, ConstraintLayout::class.java)

internal val View.action_confirm: TextView
    get() = KaceViewUtils.findViewById(this, R.id.action_confirm, TextView::class.java)

internal val View.cart_popup_total_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.cart_popup_total_tv, TextView::class.java)

internal val View.tv_trans_fee: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_trans_fee, TextView::class.java)

/**
 * Typed as the app's own NoScrollViewPager rather than a framework pager, so callers reach its
 * members without a cast.
 */
internal val View.cart_popup_viewpager: NoScrollViewPager
    get() = KaceViewUtils.findViewById(this, R.id.cart_popup_viewpager, NoScrollViewPager::class.java)

internal val View.cart_popup_indicator: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cart_popup_indicator, ConstraintLayout::class.java)

internal val View.indicator_tv1: TextView
    get() = KaceViewUtils.findViewById(this, R.id.indicator_tv1, TextView::class.java)

/**
 * Resolved as a LinearLayout, not a TextView, despite the tv2 suffix; the TextView for this
 * indicator is the separate indicator_tv2_text property.
 */
internal val View.indicator_tv2: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.indicator_tv2, LinearLayout::class.java)

internal val View.indicator_tv2_text: TextView
    get() = KaceViewUtils.findViewById(this, R.id.indicator_tv2_text, TextView::class.java)

/**
 * Typed as plain View, so callers see only View members such as visibility and background.
 */
internal val View.indicator_line1: View
    get() = KaceViewUtils.findViewById(this, R.id.indicator_line1, View::class.java)

internal val View.indicator_line2: View
    get() = KaceViewUtils.findViewById(this, R.id.indicator_line2, View::class.java)

/**
 * Resolved as a ConstraintLayout, whatever the Linear in its name suggests.
 */
internal val View.goodsRule_msgLinear: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.goodsRule_msgLinear, ConstraintLayout::class.java)

internal val View.linearLayout2: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.linearLayout2, LinearLayout::class.java)

internal val View.good_price: TextView
    get() = KaceViewUtils.findViewById(this, R.id.good_price, TextView::class.java)

internal val View.goods_mix: TextView
    get() = KaceViewUtils.findViewById(this, R.id.goods_mix, TextView::class.java)

internal val View.close: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.close, ImageView::class.java)

internal val View.goodsRule_imgId: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.goodsRule_imgId, RelativeLayout::class.java)

internal val View.good_image: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.good_image, ImageView::class.java)
