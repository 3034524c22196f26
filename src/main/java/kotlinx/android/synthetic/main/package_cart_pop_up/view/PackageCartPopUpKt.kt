/*
 * Exposes views of the package cart popup layout as extension properties on any View, so code
 * holding the inflated popup can reach its children by name. Each getter passes the receiver, an
 * R.id constant and the expected class to KaceViewUtils.findViewById. No property stores its
 * result, so every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.package_cart_pop_up.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

/**
 * The result depends on which View the property is read from, because this is passed as the lookup
 * root together with the TextView class.
 */
public val View.action_confirm: TextView
  get() = KaceViewUtils.findViewById(this, R.id.action_confirm, TextView::class.java)

public val View.cart_popup_total_tv: TextView
  get() = KaceViewUtils.findViewById(this, R.id.cart_popup_total_tv, TextView::class.java)

public val View.constraintLayout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.constraintLayout, ConstraintLayout::class.java)

public val View.package_pop_price: TextView
  get() = KaceViewUtils.findViewById(this, R.id.package_pop_price, TextView::class.java)

public val View.package_pop_province: TextView
  get() = KaceViewUtils.findViewById(this, R.id.package_pop_province, TextView::class.java)

public val View.sku_storage: TextView
  get() = KaceViewUtils.findViewById(this, R.id.sku_storage, TextView::class.java)

public val View.lin1: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.lin1, LinearLayout::class.java)

public val View.detail_sku_number_down: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.detail_sku_number_down, ImageView::class.java)

/**
 * Unlike the TextView labels, this view is typed EditText, so callers can read or replace its
 * editable text directly.
 */
public val View.detail_sku_number: EditText
  get() = KaceViewUtils.findViewById(this, R.id.detail_sku_number, EditText::class.java)

public val View.detail_sku_number_up: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.detail_sku_number_up, ImageView::class.java)

/**
 * This view is requested only as a plain View, so callers get no widget-specific API from it
 * without a cast.
 */
public val View.pop_layout: View
  get() = KaceViewUtils.findViewById(this, R.id.pop_layout, View::class.java)

public val View.goodsRule_msgLinear: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.goodsRule_msgLinear, LinearLayout::class.java)

public val View.close: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.close, ImageView::class.java)

public val View.goodsRule_imgId: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.goodsRule_imgId, RelativeLayout::class.java)

public val View.good_image: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.good_image, ImageView::class.java)
