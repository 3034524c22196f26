/*
 * Exposes the views of one screen layout as read-only extension properties on Activity and
 * Fragment, each tying a fixed R.id to a concrete view type. Every id has three declarations: a
 * private inline getter on AndroidExtensionsBase that calls findViewByIdCached with the receiver,
 * the id and the expected class, and public Activity and Fragment getters that cast their receiver
 * to AndroidExtensionsBase and delegate to it. The file itself keeps no state, so whether a found
 * view is reused depends only on findViewByIdCached. Callers must import these properties from
 * this package to use them.
 */
package kotlinx.android.synthetic.main.activity_brand_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R
import com.alnolio.app.widget.IdeaScrollView
import com.alnolio.app.widget.RoundAngleResizeImageView
import com.alnolio.app.widget.RoundedImageView

/**
 * This private inline form is the one place where an id is paired with its class. Because it is
 * inline, its body is copied into the public getters below. Because it is private, code outside
 * this file reaches a view only through the Activity or Fragment receivers. The class argument
 * matches the declared property type, so callers get an IdeaScrollView with no further cast.
 */
private inline val AndroidExtensionsBase.brand_scroll_view: IdeaScrollView
  get() = findViewByIdCached(this, R.id.brand_scroll_view, IdeaScrollView::class.java)

/**
 * The `as` cast is unchecked, so an Activity that does not implement AndroidExtensionsBase throws
 * ClassCastException on every read. The property has no backing field, so each read repeats the
 * cast and the findViewByIdCached call.
 */
public val Activity.brand_scroll_view: IdeaScrollView
  get() = (this as AndroidExtensionsBase).brand_scroll_view

/**
 * The Fragment must itself implement AndroidExtensionsBase. The code passes the Fragment, not its
 * host Activity, as the base to findViewByIdCached.
 */
public val Fragment.brand_scroll_view: IdeaScrollView
  get() = (this as AndroidExtensionsBase).brand_scroll_view

private inline val AndroidExtensionsBase.anime_root: LinearLayout
  get() = findViewByIdCached(this, R.id.anime_root, LinearLayout::class.java)

public val Activity.anime_root: LinearLayout
  get() = (this as AndroidExtensionsBase).anime_root

public val Fragment.anime_root: LinearLayout
  get() = (this as AndroidExtensionsBase).anime_root

private inline val AndroidExtensionsBase.iv_title: ImageView
  get() = findViewByIdCached(this, R.id.iv_title, ImageView::class.java)

public val Activity.iv_title: ImageView
  get() = (this as AndroidExtensionsBase).iv_title

public val Fragment.iv_title: ImageView
  get() = (this as AndroidExtensionsBase).iv_title

/**
 * The declared type is RoundAngleResizeImageView rather than ImageView, so callers reach that
 * widget's own members directly. If the view class for this id changes, the property type and the
 * class argument must change together, since the getter returns what findViewByIdCached yields for
 * that class.
 */
private inline val AndroidExtensionsBase.iv_active: RoundAngleResizeImageView
  get() = findViewByIdCached(this, R.id.iv_active, RoundAngleResizeImageView::class.java)

public val Activity.iv_active: RoundAngleResizeImageView
  get() = (this as AndroidExtensionsBase).iv_active

public val Fragment.iv_active: RoundAngleResizeImageView
  get() = (this as AndroidExtensionsBase).iv_active

private inline val AndroidExtensionsBase.cl_brand_info: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_brand_info, ConstraintLayout::class.java)

public val Activity.cl_brand_info: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_brand_info

public val Fragment.cl_brand_info: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_brand_info

/**
 * RoundedImageView is another project widget, and the same rule applies: the property type and the
 * class argument stay identical.
 */
private inline val AndroidExtensionsBase.iv_brand_logo: RoundedImageView
  get() = findViewByIdCached(this, R.id.iv_brand_logo, RoundedImageView::class.java)

public val Activity.iv_brand_logo: RoundedImageView
  get() = (this as AndroidExtensionsBase).iv_brand_logo

public val Fragment.iv_brand_logo: RoundedImageView
  get() = (this as AndroidExtensionsBase).iv_brand_logo

private inline val AndroidExtensionsBase.tv_star_state: TextView
  get() = findViewByIdCached(this, R.id.tv_star_state, TextView::class.java)

public val Activity.tv_star_state: TextView
  get() = (this as AndroidExtensionsBase).tv_star_state

public val Fragment.tv_star_state: TextView
  get() = (this as AndroidExtensionsBase).tv_star_state

private inline val AndroidExtensionsBase.iv_brand_card: ImageView
  get() = findViewByIdCached(this, R.id.iv_brand_card, ImageView::class.java)

public val Activity.iv_brand_card: ImageView
  get() = (this as AndroidExtensionsBase).iv_brand_card

public val Fragment.iv_brand_card: ImageView
  get() = (this as AndroidExtensionsBase).iv_brand_card

private inline val AndroidExtensionsBase.brand_name: TextView
  get() = findViewByIdCached(this, R.id.brand_name, TextView::class.java)

public val Activity.brand_name: TextView
  get() = (this as AndroidExtensionsBase).brand_name

public val Fragment.brand_name: TextView
  get() = (this as AndroidExtensionsBase).brand_name

private inline val AndroidExtensionsBase.brand_introduction: TextView
  get() = findViewByIdCached(this, R.id.brand_introduction, TextView::class.java)

public val Activity.brand_introduction: TextView
  get() = (this as AndroidExtensionsBase).brand_introduction

public val Fragment.brand_introduction: TextView
  get() = (this as AndroidExtensionsBase).brand_introduction

private inline val AndroidExtensionsBase.tv_brand_price: TextView
  get() = findViewByIdCached(this, R.id.tv_brand_price, TextView::class.java)

public val Activity.tv_brand_price: TextView
  get() = (this as AndroidExtensionsBase).tv_brand_price

public val Fragment.tv_brand_price: TextView
  get() = (this as AndroidExtensionsBase).tv_brand_price

private inline val AndroidExtensionsBase.tv_brand_country: TextView
  get() = findViewByIdCached(this, R.id.tv_brand_country, TextView::class.java)

public val Activity.tv_brand_country: TextView
  get() = (this as AndroidExtensionsBase).tv_brand_country

public val Fragment.tv_brand_country: TextView
  get() = (this as AndroidExtensionsBase).tv_brand_country

/**
 * temp_line is typed as plain View, so callers get only the base View API and must cast themselves
 * for anything more specific.
 */
private inline val AndroidExtensionsBase.temp_line: View
  get() = findViewByIdCached(this, R.id.temp_line, View::class.java)

public val Activity.temp_line: View
  get() = (this as AndroidExtensionsBase).temp_line

public val Fragment.temp_line: View
  get() = (this as AndroidExtensionsBase).temp_line

private inline val AndroidExtensionsBase.cl_request_auth: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_request_auth, ConstraintLayout::class.java)

public val Activity.cl_request_auth: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_request_auth

public val Fragment.cl_request_auth: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_request_auth

private inline val AndroidExtensionsBase.tv_req_title: TextView
  get() = findViewByIdCached(this, R.id.tv_req_title, TextView::class.java)

public val Activity.tv_req_title: TextView
  get() = (this as AndroidExtensionsBase).tv_req_title

public val Fragment.tv_req_title: TextView
  get() = (this as AndroidExtensionsBase).tv_req_title

private inline val AndroidExtensionsBase.tv_req_auth_price: TextView
  get() = findViewByIdCached(this, R.id.tv_req_auth_price, TextView::class.java)

public val Activity.tv_req_auth_price: TextView
  get() = (this as AndroidExtensionsBase).tv_req_auth_price

public val Fragment.tv_req_auth_price: TextView
  get() = (this as AndroidExtensionsBase).tv_req_auth_price

private inline val AndroidExtensionsBase.search_request_auth: TextView
  get() = findViewByIdCached(this, R.id.search_request_auth, TextView::class.java)

public val Activity.search_request_auth: TextView
  get() = (this as AndroidExtensionsBase).search_request_auth

public val Fragment.search_request_auth: TextView
  get() = (this as AndroidExtensionsBase).search_request_auth

/**
 * This returns the RecyclerView only. Nothing in this file sets an adapter or layout manager, so
 * any caller that fills the list has to attach them.
 */
private inline val AndroidExtensionsBase.rv_brand_channel: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_brand_channel, RecyclerView::class.java)

public val Activity.rv_brand_channel: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_brand_channel

public val Fragment.rv_brand_channel: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_brand_channel

/**
 * ll_brand_detail, anime_root and head_lin all share the LinearLayout type, so only the id tells
 * them apart. A wrong id here still compiles and returns a different LinearLayout.
 */
private inline val AndroidExtensionsBase.ll_brand_detail: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_brand_detail, LinearLayout::class.java)

public val Activity.ll_brand_detail: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_brand_detail

public val Fragment.ll_brand_detail: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_brand_detail

/**
 * Example trace: reading activity.head_lin casts the Activity to AndroidExtensionsBase, then runs
 * the inlined findViewByIdCached(this, R.id.head_lin, LinearLayout::class.java) and returns its
 * result.
 */
private inline val AndroidExtensionsBase.head_lin: LinearLayout
  get() = findViewByIdCached(this, R.id.head_lin, LinearLayout::class.java)

public val Activity.head_lin: LinearLayout
  get() = (this as AndroidExtensionsBase).head_lin

public val Fragment.head_lin: LinearLayout
  get() = (this as AndroidExtensionsBase).head_lin

/**
 * Unlike rv_brand_channel, this property is declared as a RelativeLayout, so callers see
 * RelativeLayout members only.
 */
private inline val AndroidExtensionsBase.rv_toolbar: RelativeLayout
  get() = findViewByIdCached(this, R.id.rv_toolbar, RelativeLayout::class.java)

public val Activity.rv_toolbar: RelativeLayout
  get() = (this as AndroidExtensionsBase).rv_toolbar

public val Fragment.rv_toolbar: RelativeLayout
  get() = (this as AndroidExtensionsBase).rv_toolbar

private inline val AndroidExtensionsBase.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Activity.iv_close: ImageView
  get() = (this as AndroidExtensionsBase).iv_close

public val Fragment.iv_close: ImageView
  get() = (this as AndroidExtensionsBase).iv_close

/**
 * head_title follows the same three-part pattern as every other id. Adding a view means adding all
 * three declarations, with the id and class repeated exactly in the private getter.
 */
private inline val AndroidExtensionsBase.head_title: TextView
  get() = findViewByIdCached(this, R.id.head_title, TextView::class.java)

public val Activity.head_title: TextView
  get() = (this as AndroidExtensionsBase).head_title

public val Fragment.head_title: TextView
  get() = (this as AndroidExtensionsBase).head_title
