/*
 * Exposes the views of one screen layout as read-only extension properties, so Activity and
 * Fragment code can read a name such as tv_refund_num instead of looking a view up by id. Each
 * view gets three properties with the same name: a private one on AndroidExtensionsBase and public
 * ones on Activity and Fragment, and Kotlin picks between them by the receiver's static type.
 * Every getter passes the receiver, an R id and the expected view class to findViewByIdCached and
 * returns its result. None of the properties has a backing field, so nothing is stored in them.
 * The public getters work only when the Activity or Fragment is also an AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_tuikuan_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

/**
 * Private, so this variant can be used only inside this file. Its receiver is already an
 * AndroidExtensionsBase, so it passes itself both as the receiver and as the first argument, with
 * no cast.
 */
private val AndroidExtensionsBase.scroll_content: LinearLayout
    get() = this.findViewByIdCached(this, R.id.scroll_content, LinearLayout::class.java)
/**
 * The non-null cast with as throws ClassCastException when the Activity is not an
 * AndroidExtensionsBase, and it does so before any lookup runs. The let block only names the cast
 * result base so the same object can be passed twice.
 */
public val Activity.scroll_content: LinearLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.scroll_content, LinearLayout::class.java) }
/**
 * Does the same lookup for a Fragment receiver. The cast applies to the Fragment object itself, so
 * the Fragment class, not its host Activity, must be an AndroidExtensionsBase.
 */
public val Fragment.scroll_content: LinearLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.scroll_content, LinearLayout::class.java) }

/**
 * The property name, R id and class argument of a view must change together. If the id is removed
 * from the layout, R.id.tv_refund_num no longer exists and this getter fails to compile rather
 * than failing at run time.
 */
private val AndroidExtensionsBase.tv_refund_num: TextView
    get() = this.findViewByIdCached(this, R.id.tv_refund_num, TextView::class.java)
public val Activity.tv_refund_num: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_num, TextView::class.java) }
/**
 * The getter has no field, so every read of this property calls findViewByIdCached again, in the
 * Fragment as in the Activity.
 */
public val Fragment.tv_refund_num: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_num, TextView::class.java) }

private val AndroidExtensionsBase.tv_order_num: TextView
    get() = this.findViewByIdCached(this, R.id.tv_order_num, TextView::class.java)
public val Activity.tv_order_num: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_order_num, TextView::class.java) }
public val Fragment.tv_order_num: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_order_num, TextView::class.java) }

/**
 * Unlike every other view here, the id comes from com.lxj.xpopupext.R and not the app's R, so this
 * lookup depends on an id declared in that library's resources.
 */
private val AndroidExtensionsBase.tv_cancel: TextView
    get() = this.findViewByIdCached(this, com.lxj.xpopupext.R.id.tv_cancel, TextView::class.java)
/**
 * Uses the same library id as the private variant; only the receiver and the cast differ.
 */
public val Activity.tv_cancel: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, com.lxj.xpopupext.R.id.tv_cancel, TextView::class.java) }
public val Fragment.tv_cancel: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, com.lxj.xpopupext.R.id.tv_cancel, TextView::class.java) }

/**
 * Typed as ConstraintLayout, so callers get its layout members without a cast of their own. The
 * class argument repeats the property type, so the two must be kept in step.
 */
private val AndroidExtensionsBase.cc_order_info: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.cc_order_info, ConstraintLayout::class.java)
public val Activity.cc_order_info: ConstraintLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.cc_order_info, ConstraintLayout::class.java) }
public val Fragment.cc_order_info: ConstraintLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.cc_order_info, ConstraintLayout::class.java) }

/**
 * The only ImageView in this file; the class argument decides the type callers receive.
 */
private val AndroidExtensionsBase.iv_good: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_good, ImageView::class.java)
public val Activity.iv_good: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_good, ImageView::class.java) }
public val Fragment.iv_good: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_good, ImageView::class.java) }

/**
 * Same pattern as the other TextView properties, reached with its own R id.
 */
private val AndroidExtensionsBase.item_good_name: TextView
    get() = this.findViewByIdCached(this, R.id.item_good_name, TextView::class.java)
public val Activity.item_good_name: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.item_good_name, TextView::class.java) }
public val Fragment.item_good_name: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.item_good_name, TextView::class.java) }

private val AndroidExtensionsBase.item_refund_state: TextView
    get() = this.findViewByIdCached(this, R.id.item_refund_state, TextView::class.java)
public val Activity.item_refund_state: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.item_refund_state, TextView::class.java) }
public val Fragment.item_refund_state: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.item_refund_state, TextView::class.java) }

private val AndroidExtensionsBase.tv_good_refund_type: TextView
    get() = this.findViewByIdCached(this, R.id.tv_good_refund_type, TextView::class.java)
public val Activity.tv_good_refund_type: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_good_refund_type, TextView::class.java) }
public val Fragment.tv_good_refund_type: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_good_refund_type, TextView::class.java) }

private val AndroidExtensionsBase.tv_good_count: TextView
    get() = this.findViewByIdCached(this, R.id.tv_good_count, TextView::class.java)
public val Activity.tv_good_count: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_good_count, TextView::class.java) }
public val Fragment.tv_good_count: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_good_count, TextView::class.java) }

/**
 * The getter returns the TextView itself, not its text; callers read or set the text through it.
 */
private val AndroidExtensionsBase.item_price: TextView
    get() = this.findViewByIdCached(this, R.id.item_price, TextView::class.java)
public val Activity.item_price: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.item_price, TextView::class.java) }
public val Fragment.item_price: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.item_price, TextView::class.java) }

private val AndroidExtensionsBase.tv_refund_type: TextView
    get() = this.findViewByIdCached(this, R.id.tv_refund_type, TextView::class.java)
public val Activity.tv_refund_type: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_type, TextView::class.java) }
public val Fragment.tv_refund_type: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_type, TextView::class.java) }

private val AndroidExtensionsBase.tv_refund_time: TextView
    get() = this.findViewByIdCached(this, R.id.tv_refund_time, TextView::class.java)
public val Activity.tv_refund_time: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_time, TextView::class.java) }
public val Fragment.tv_refund_time: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_time, TextView::class.java) }

/**
 * Spelled tv_refund_statue both in the property name and in the R id, so any rename must change
 * both.
 */
private val AndroidExtensionsBase.tv_refund_statue: TextView
    get() = this.findViewByIdCached(this, R.id.tv_refund_statue, TextView::class.java)
public val Activity.tv_refund_statue: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_statue, TextView::class.java) }
public val Fragment.tv_refund_statue: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_statue, TextView::class.java) }

/**
 * The class argument, not the name, decides the view type here: a RelativeLayout. If the layout
 * element changes class, this property type and class argument must change with it.
 */
private val AndroidExtensionsBase.ll_count: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.ll_count, RelativeLayout::class.java)
public val Activity.ll_count: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.ll_count, RelativeLayout::class.java) }
public val Fragment.ll_count: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.ll_count, RelativeLayout::class.java) }

private val AndroidExtensionsBase.tv_refund_count: TextView
    get() = this.findViewByIdCached(this, R.id.tv_refund_count, TextView::class.java)
public val Activity.tv_refund_count: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_count, TextView::class.java) }
public val Fragment.tv_refund_count: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_count, TextView::class.java) }

/**
 * Like every getter here, it reads nothing from the receiver except what findViewByIdCached
 * returns for this id.
 */
private val AndroidExtensionsBase.tv_refund_money: TextView
    get() = this.findViewByIdCached(this, R.id.tv_refund_money, TextView::class.java)
public val Activity.tv_refund_money: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_money, TextView::class.java) }
public val Fragment.tv_refund_money: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_money, TextView::class.java) }

/**
 * A separate id from tv_refund_money, so the two views are looked up on their own and share no
 * result.
 */
private val AndroidExtensionsBase.tv_trans_fee: TextView
    get() = this.findViewByIdCached(this, R.id.tv_trans_fee, TextView::class.java)
public val Activity.tv_trans_fee: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_trans_fee, TextView::class.java) }
public val Fragment.tv_trans_fee: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_trans_fee, TextView::class.java) }

/**
 * Each of the three tv_refund_remark properties uses the same id and class, so code holding an
 * Activity or a Fragment reaches the same kind of view.
 */
private val AndroidExtensionsBase.tv_refund_remark: TextView
    get() = this.findViewByIdCached(this, R.id.tv_refund_remark, TextView::class.java)
public val Activity.tv_refund_remark: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_remark, TextView::class.java) }
public val Fragment.tv_refund_remark: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_refund_remark, TextView::class.java) }

/**
 * Returned as a LinearLayout, the same class as scroll_content. The getter hands back the
 * container itself, so child views a caller adds to it are reached through it and not through any
 * property in this file.
 */
private val AndroidExtensionsBase.photo_container: LinearLayout
    get() = this.findViewByIdCached(this, R.id.photo_container, LinearLayout::class.java)
public val Activity.photo_container: LinearLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.photo_container, LinearLayout::class.java) }
/**
 * The last Fragment variant; like the others it needs the Fragment to be an AndroidExtensionsBase,
 * or the cast throws ClassCastException when the property is read.
 */
public val Fragment.photo_container: LinearLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.photo_container, LinearLayout::class.java) }
