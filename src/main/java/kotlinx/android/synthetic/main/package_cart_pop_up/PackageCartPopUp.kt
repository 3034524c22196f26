/*
 * Binds the views of one pop-up layout to typed properties on Activity and Fragment: text views,
 * image views, layouts, one EditText and one untyped View. Every id comes from the app's R. Each
 * public getter casts its receiver to AndroidExtensionsBase and calls findViewByIdCached with the
 * id and the expected class, and each private counterpart makes the same call on a receiver that
 * already has that type. The getters are inline and keep no state, so properties can be read in
 * any order. Any reuse of earlier lookups is left to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.package_cart_pop_up

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

/**
 * Private form declared on AndroidExtensionsBase itself, so there is no cast. It uses the same id
 * and class as the public getters below.
 */
private val AndroidExtensionsBase.action_confirm: TextView
    inline get() = findViewByIdCached(this,
            R.id.action_confirm,
            TextView::class.java)

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase. The
 * Activity is passed twice, once as the receiver and once as the first argument.
 */
internal val Activity.action_confirm: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.action_confirm,
            TextView::class.java)

/**
 * Fragment form with the same cast rule. A Fragment subclass without AndroidExtensionsBase still
 * compiles and fails only on first access.
 */
internal val Fragment.action_confirm: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.action_confirm,
            TextView::class.java)

/**
 * The class argument must agree with the declared TextView type. If the layout switches this view
 * to another widget, both must change together.
 */
private val AndroidExtensionsBase.cart_popup_total_tv: TextView
    inline get() = findViewByIdCached(this,
            R.id.cart_popup_total_tv,
            TextView::class.java)

internal val Activity.cart_popup_total_tv: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.cart_popup_total_tv,
            TextView::class.java)

internal val Fragment.cart_popup_total_tv: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.cart_popup_total_tv,
            TextView::class.java)

/**
 * Typed as the androidx ConstraintLayout imported above, not a platform layout class. A container
 * change in the layout means updating the declared type and the class argument.
 */
private val AndroidExtensionsBase.constraintLayout: ConstraintLayout
    inline get() = findViewByIdCached(this,
            R.id.constraintLayout,
            ConstraintLayout::class.java)

internal val Activity.constraintLayout: ConstraintLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.constraintLayout,
            ConstraintLayout::class.java)

internal val Fragment.constraintLayout: ConstraintLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.constraintLayout,
            ConstraintLayout::class.java)

/**
 * package_pop_price, package_pop_province and sku_storage are all TextViews from the app's R. Each
 * follows the same pattern of three getters.
 */
private val AndroidExtensionsBase.package_pop_price: TextView
    inline get() = findViewByIdCached(this,
            R.id.package_pop_price,
            TextView::class.java)

internal val Activity.package_pop_price: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.package_pop_price,
            TextView::class.java)

internal val Fragment.package_pop_price: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.package_pop_price,
            TextView::class.java)

private val AndroidExtensionsBase.package_pop_province: TextView
    inline get() = findViewByIdCached(this,
            R.id.package_pop_province,
            TextView::class.java)

internal val Activity.package_pop_province: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.package_pop_province,
            TextView::class.java)

internal val Fragment.package_pop_province: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.package_pop_province,
            TextView::class.java)

private val AndroidExtensionsBase.sku_storage: TextView
    inline get() = findViewByIdCached(this,
            R.id.sku_storage,
            TextView::class.java)

internal val Activity.sku_storage: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.sku_storage,
            TextView::class.java)

internal val Fragment.sku_storage: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.sku_storage,
            TextView::class.java)

/**
 * lin1 is a platform android.widget.LinearLayout, unlike the LinearLayoutCompat bound in the
 * fragment_store2 view properties.
 */
private val AndroidExtensionsBase.lin1: LinearLayout
    inline get() = findViewByIdCached(this,
            R.id.lin1,
            LinearLayout::class.java)

internal val Activity.lin1: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.lin1,
            LinearLayout::class.java)

internal val Fragment.lin1: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.lin1,
            LinearLayout::class.java)

/**
 * detail_sku_number_down, detail_sku_number and detail_sku_number_up are looked up separately.
 * Nothing here links the two ImageViews to the EditText.
 */
private val AndroidExtensionsBase.detail_sku_number_down: ImageView
    inline get() = findViewByIdCached(this,
            R.id.detail_sku_number_down,
            ImageView::class.java)

internal val Activity.detail_sku_number_down: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.detail_sku_number_down,
            ImageView::class.java)

internal val Fragment.detail_sku_number_down: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.detail_sku_number_down,
            ImageView::class.java)

/**
 * Typed as EditText, so callers can read and change its text directly. It is the only editable
 * view bound in this file.
 */
private val AndroidExtensionsBase.detail_sku_number: EditText
    inline get() = findViewByIdCached(this,
            R.id.detail_sku_number,
            EditText::class.java)

internal val Activity.detail_sku_number: EditText
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.detail_sku_number,
            EditText::class.java)

internal val Fragment.detail_sku_number: EditText
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.detail_sku_number,
            EditText::class.java)

/**
 * Same cast precondition as detail_sku_number_down. An Activity that is not an
 * AndroidExtensionsBase fails here on first read.
 */
private val AndroidExtensionsBase.detail_sku_number_up: ImageView
    inline get() = findViewByIdCached(this,
            R.id.detail_sku_number_up,
            ImageView::class.java)

internal val Activity.detail_sku_number_up: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.detail_sku_number_up,
            ImageView::class.java)

internal val Fragment.detail_sku_number_up: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.detail_sku_number_up,
            ImageView::class.java)

/**
 * Requested as plain View, so callers see only View members unless they cast the result
 * themselves.
 */
private val AndroidExtensionsBase.pop_layout: View
    inline get() = findViewByIdCached(this,
            R.id.pop_layout,
            View::class.java)

internal val Activity.pop_layout: View
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.pop_layout,
            View::class.java)

internal val Fragment.pop_layout: View
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.pop_layout,
            View::class.java)

/**
 * goodsRule_msgLinear is a platform LinearLayout, like lin1.
 */
private val AndroidExtensionsBase.goodsRule_msgLinear: LinearLayout
    inline get() = findViewByIdCached(this,
            R.id.goodsRule_msgLinear,
            LinearLayout::class.java)

internal val Activity.goodsRule_msgLinear: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.goodsRule_msgLinear,
            LinearLayout::class.java)

internal val Fragment.goodsRule_msgLinear: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.goodsRule_msgLinear,
            LinearLayout::class.java)

/**
 * Inline like the rest, so the id constant is copied into every caller. Retyping this view means
 * recompiling those call sites.
 */
private val AndroidExtensionsBase.close: ImageView
    inline get() = findViewByIdCached(this,
            R.id.close,
            ImageView::class.java)

internal val Activity.close: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.close,
            ImageView::class.java)

internal val Fragment.close: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.close,
            ImageView::class.java)

/**
 * Resolves to a RelativeLayout container, not an ImageView. The class argument and the declared
 * type must stay in step.
 */
private val AndroidExtensionsBase.goodsRule_imgId: RelativeLayout
    inline get() = findViewByIdCached(this,
            R.id.goodsRule_imgId,
            RelativeLayout::class.java)

internal val Activity.goodsRule_imgId: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.goodsRule_imgId,
            RelativeLayout::class.java)

internal val Fragment.goodsRule_imgId: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.goodsRule_imgId,
            RelativeLayout::class.java)

/**
 * good_image is an ImageView from the app's R, with the same three-getter pattern and the same
 * cast requirement on Activity and Fragment receivers.
 */
private val AndroidExtensionsBase.good_image: ImageView
    inline get() = findViewByIdCached(this,
            R.id.good_image,
            ImageView::class.java)

internal val Activity.good_image: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.good_image,
            ImageView::class.java)

internal val Fragment.good_image: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
            R.id.good_image,
            ImageView::class.java)
