/*
 * Gives typed access to the views of a cart pop-up layout. Most view IDs get three extension
 * properties of one type: a private one on AndroidExtensionsBase and public ones on Activity and
 * Fragment. All three call findViewByIdCached with the same R.id and the same class. The class
 * argument always equals the declared property type, so the two must change together. The public
 * getters cast their receiver to AndroidExtensionsBase, so reading them from a host that does not
 * implement it throws ClassCastException.
 */
package kotlinx.android.synthetic.main.cart_pop_up

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R
import com.alnolio.app.widget.NoScrollViewPager

/**
 * The private variant calls findViewByIdCached directly on its AndroidExtensionsBase receiver and
 * needs no cast. The public getters repeat the call instead of delegating to it.
 */
private val AndroidExtensionsBase.pop_layout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.pop_layout, ConstraintLayout::class.java)

/**
 * The Activity instance serves both as the cast receiver and as the first argument of
 * findViewByIdCached.
 */
val Activity.pop_layout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pop_layout, ConstraintLayout::class.java)

/**
 * A Fragment can read this only if it implements AndroidExtensionsBase; otherwise the cast throws
 * before the lookup runs.
 */
val Fragment.pop_layout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pop_layout, ConstraintLayout::class.java)

private val AndroidExtensionsBase.action_confirm: TextView
    get() = findViewByIdCached(this, R.id.action_confirm, TextView::class.java)

val Activity.action_confirm: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.action_confirm, TextView::class.java)

val Fragment.action_confirm: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.action_confirm, TextView::class.java)

private val AndroidExtensionsBase.cart_popup_total_tv: TextView
    get() = findViewByIdCached(this, R.id.cart_popup_total_tv, TextView::class.java)

val Activity.cart_popup_total_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_popup_total_tv, TextView::class.java)

val Fragment.cart_popup_total_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_popup_total_tv, TextView::class.java)

private val AndroidExtensionsBase.tv_trans_fee: TextView
    get() = findViewByIdCached(this, R.id.tv_trans_fee, TextView::class.java)

val Activity.tv_trans_fee: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_trans_fee, TextView::class.java)

val Fragment.tv_trans_fee: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_trans_fee, TextView::class.java)

/**
 * Typed as the app's own NoScrollViewPager, so callers reach its members without a further cast.
 */
private val AndroidExtensionsBase.cart_popup_viewpager: NoScrollViewPager
    get() = findViewByIdCached(this, R.id.cart_popup_viewpager, NoScrollViewPager::class.java)

val Activity.cart_popup_viewpager: NoScrollViewPager
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_popup_viewpager, NoScrollViewPager::class.java)

val Fragment.cart_popup_viewpager: NoScrollViewPager
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_popup_viewpager, NoScrollViewPager::class.java)

/**
 * cart_popup_indicator is a ConstraintLayout, not a text view. The indicator_* properties that
 * follow each resolve their own ID from the host rather than through this container.
 */
private val AndroidExtensionsBase.cart_popup_indicator: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cart_popup_indicator, ConstraintLayout::class.java)

val Activity.cart_popup_indicator: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_popup_indicator, ConstraintLayout::class.java)

val Fragment.cart_popup_indicator: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_popup_indicator, ConstraintLayout::class.java)

private val AndroidExtensionsBase.indicator_tv1: TextView
    get() = findViewByIdCached(this, R.id.indicator_tv1, TextView::class.java)

val Activity.indicator_tv1: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator_tv1, TextView::class.java)

val Fragment.indicator_tv1: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator_tv1, TextView::class.java)

/**
 * Despite the _tv2 suffix, this resolves to a LinearLayout, whereas indicator_tv1 is a TextView.
 * Code that needs setText must use a TextView-typed property such as indicator_tv2_text.
 */
private val AndroidExtensionsBase.indicator_tv2: LinearLayout
    get() = findViewByIdCached(this, R.id.indicator_tv2, LinearLayout::class.java)

val Activity.indicator_tv2: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator_tv2, LinearLayout::class.java)

val Fragment.indicator_tv2: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator_tv2, LinearLayout::class.java)

private val AndroidExtensionsBase.indicator_tv2_text: TextView
    get() = findViewByIdCached(this, R.id.indicator_tv2_text, TextView::class.java)

val Activity.indicator_tv2_text: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator_tv2_text, TextView::class.java)

val Fragment.indicator_tv2_text: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator_tv2_text, TextView::class.java)

/**
 * indicator_line1 and indicator_line2 are typed as plain View, so only View members such as
 * visibility and background are available without a cast.
 */
private val AndroidExtensionsBase.indicator_line1: View
    get() = findViewByIdCached(this, R.id.indicator_line1, View::class.java)

val Activity.indicator_line1: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator_line1, View::class.java)

val Fragment.indicator_line1: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator_line1, View::class.java)

private val AndroidExtensionsBase.indicator_line2: View
    get() = findViewByIdCached(this, R.id.indicator_line2, View::class.java)

val Activity.indicator_line2: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator_line2, View::class.java)

val Fragment.indicator_line2: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator_line2, View::class.java)

/**
 * Requested and returned as a ConstraintLayout. Changing the declared type without changing the
 * class argument to match breaks the pairing every getter here keeps.
 */
private val AndroidExtensionsBase.goodsRule_msgLinear: ConstraintLayout
    get() = findViewByIdCached(this, R.id.goodsRule_msgLinear, ConstraintLayout::class.java)

val Activity.goodsRule_msgLinear: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.goodsRule_msgLinear, ConstraintLayout::class.java)

val Fragment.goodsRule_msgLinear: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.goodsRule_msgLinear, ConstraintLayout::class.java)

private val AndroidExtensionsBase.linearLayout2: LinearLayout
    get() = findViewByIdCached(this, R.id.linearLayout2, LinearLayout::class.java)

val Activity.linearLayout2: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.linearLayout2, LinearLayout::class.java)

val Fragment.linearLayout2: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.linearLayout2, LinearLayout::class.java)

private val AndroidExtensionsBase.good_price: TextView
    get() = findViewByIdCached(this, R.id.good_price, TextView::class.java)

val Activity.good_price: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.good_price, TextView::class.java)

val Fragment.good_price: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.good_price, TextView::class.java)

private val AndroidExtensionsBase.goods_mix: TextView
    get() = findViewByIdCached(this, R.id.goods_mix, TextView::class.java)

val Activity.goods_mix: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.goods_mix, TextView::class.java)

val Fragment.goods_mix: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.goods_mix, TextView::class.java)

/**
 * Like every property in this file, close has no backing field, so each read calls
 * findViewByIdCached again rather than holding the view.
 */
private val AndroidExtensionsBase.close: ImageView
    get() = findViewByIdCached(this, R.id.close, ImageView::class.java)

val Activity.close: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.close, ImageView::class.java)

val Fragment.close: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.close, ImageView::class.java)

/**
 * goodsRule_imgId is a RelativeLayout, while good_image below is the ImageView. Setting a drawable
 * or bitmap needs good_image.
 */
private val AndroidExtensionsBase.goodsRule_imgId: RelativeLayout
    get() = findViewByIdCached(this, R.id.goodsRule_imgId, RelativeLayout::class.java)

val Activity.goodsRule_imgId: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.goodsRule_imgId, RelativeLayout::class.java)

val Fragment.goodsRule_imgId: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.goodsRule_imgId, RelativeLayout::class.java)

/**
 * Adding a new view to this file means adding all three variants with the same R.id and class, so
 * that Activity and Fragment callers see the same type.
 */
private val AndroidExtensionsBase.good_image: ImageView
    get() = findViewByIdCached(this, R.id.good_image, ImageView::class.java)

val Activity.good_image: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.good_image, ImageView::class.java)

val Fragment.good_image: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.good_image, ImageView::class.java)
