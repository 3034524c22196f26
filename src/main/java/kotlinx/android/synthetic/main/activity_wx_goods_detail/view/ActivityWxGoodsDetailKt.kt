/*
 * Exposes views of another layout as typed, internal extension properties on View, each of them a
 * getter that calls KaceViewUtils.findViewById with the receiver view, a resource id and the
 * expected class. There is no backing field, so every property read issues a fresh lookup on
 * whatever view it is called on. Nearly all ids come from the app's R class; one comes from the
 * brv library's R class. Widget types mix platform classes, androidx layouts and pagers, and
 * several app-specific widgets, and each property's declared type fixes which API callers can use
 * without casting.
 */
package kotlinx.android.synthetic.main.activity_wx_goods_detail.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R
import com.alnolio.app.widget.EnhanceTabLayout
import com.alnolio.app.widget.FlowLayout
import com.alnolio.app.widget.IdeaScrollView
import com.alnolio.app.widget.WechatCirclePageIndicatorView

/**
 * The receiver is the view searched, so calling this on a different root can resolve a different
 * or no view; the generic argument and class literal must stay in step with the declared type.
 */
internal val View.rootview: RelativeLayout
    get() = KaceViewUtils.findViewById<RelativeLayout>(this, R.id.rootview, RelativeLayout::class.java)

internal val View.detail_bottom_layout: LinearLayout
    get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.detail_bottom_layout, LinearLayout::class.java)

internal val View.detail_cart: LinearLayout
    get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.detail_cart, LinearLayout::class.java)

/**
 * Each read repeats the lookup, so code that updates this count often can keep the result in a
 * local.
 */
internal val View.cart_number: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.cart_number, TextView::class.java)

internal val View.collect: LinearLayout
    get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.collect, LinearLayout::class.java)

internal val View.collect_image: ImageView
    get() = KaceViewUtils.findViewById<ImageView>(this, R.id.collect_image, ImageView::class.java)

internal val View.detail_kefu: LinearLayout
    get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.detail_kefu, LinearLayout::class.java)

internal val View.kefu_image: ImageView
    get() = KaceViewUtils.findViewById<ImageView>(this, R.id.kefu_image, ImageView::class.java)

/**
 * Button extends TextView, so this value also fits anywhere a TextView is expected.
 */
internal val View.add_cart_btn: Button
    get() = KaceViewUtils.findViewById<Button>(this, R.id.add_cart_btn, Button::class.java)

/**
 * Bound to the app's IdeaScrollView class through the import, so relocating that widget means
 * changing the import here.
 */
internal val View.good_scrollview: IdeaScrollView
    get() = KaceViewUtils.findViewById<IdeaScrollView>(this, R.id.good_scrollview, IdeaScrollView::class.java)

internal val View.head_lin: LinearLayout
    get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.head_lin, LinearLayout::class.java)

/**
 * Uses the androidx.viewpager ViewPager class, so callers work with PagerAdapter-style adapters,
 * not ViewPager2.
 */
internal val View.detail_pic_viewpager: ViewPager
    get() = KaceViewUtils.findViewById<ViewPager>(this, R.id.detail_pic_viewpager, ViewPager::class.java)

/**
 * This indicator and sample_indicator share a type but use distinct ids; connecting either one to
 * a pager is left to callers.
 */
internal val View.indicator: WechatCirclePageIndicatorView
    get() = KaceViewUtils.findViewById<WechatCirclePageIndicatorView>(this, R.id.indicator, WechatCirclePageIndicatorView::class.java)

internal val View.temp: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.temp, TextView::class.java)

internal val View.detail_price: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.detail_price, TextView::class.java)

/**
 * A separate id from detail_price, so the two are independent lookups that callers set
 * individually.
 */
internal val View.detail_price2: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.detail_price2, TextView::class.java)

internal val View.vip_goods_price_lin: LinearLayout
    get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.vip_goods_price_lin, LinearLayout::class.java)

internal val View.vip_detail_price: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.vip_detail_price, TextView::class.java)

internal val View.vip_price_label: ImageView
    get() = KaceViewUtils.findViewById<ImageView>(this, R.id.vip_price_label, ImageView::class.java)

internal val View.retail_tv: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.retail_tv, TextView::class.java)

internal val View.gain_tv: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.gain_tv, TextView::class.java)

internal val View.profit_rate_tv: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.profit_rate_tv, TextView::class.java)

internal val View.title_icon: ImageView
    get() = KaceViewUtils.findViewById<ImageView>(this, R.id.title_icon, ImageView::class.java)

internal val View.detail_title: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.detail_title, TextView::class.java)

/**
 * Returns the app's FlowLayout; how it arranges children is defined in that class, not here.
 */
internal val View.bright_spo_grid: FlowLayout
    get() = KaceViewUtils.findViewById<FlowLayout>(this, R.id.bright_spo_grid, FlowLayout::class.java)

internal val View.detail_minimum_tv: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.detail_minimum_tv, TextView::class.java)

internal val View.detail_mix_iv: ImageView
    get() = KaceViewUtils.findViewById<ImageView>(this, R.id.detail_mix_iv, ImageView::class.java)

internal val View.detail_mix_tv: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.detail_mix_tv, TextView::class.java)

internal val View.detail_storage_tv: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.detail_storage_tv, TextView::class.java)

internal val View.tv_brand1: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_brand1, TextView::class.java)

/**
 * A RecyclerView lookup only; adapter and layout manager must be attached by the caller before
 * anything shows.
 */
internal val View.buy_gift_recycler_view: RecyclerView
    get() = KaceViewUtils.findViewById<RecyclerView>(this, R.id.buy_gift_recycler_view, RecyclerView::class.java)

/**
 * Typed as plain View, so visibility and click handling are available but no container API without
 * a cast.
 */
internal val View.buy_gift_view: View
    get() = KaceViewUtils.findViewById<View>(this, R.id.buy_gift_view, View::class.java)

/**
 * Comes from androidx.constraintlayout, which must stay a dependency for this class literal to
 * resolve.
 */
internal val View.activity_info_view: ConstraintLayout
    get() = KaceViewUtils.findViewById<ConstraintLayout>(this, R.id.activity_info_view, ConstraintLayout::class.java)

internal val View.activity_info_list: RecyclerView
    get() = KaceViewUtils.findViewById<RecyclerView>(this, R.id.activity_info_list, RecyclerView::class.java)

internal val View.detail_coupon_layout: ConstraintLayout
    get() = KaceViewUtils.findViewById<ConstraintLayout>(this, R.id.detail_coupon_layout, ConstraintLayout::class.java)

internal val View.detail_coupon_title: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.detail_coupon_title, TextView::class.java)

internal val View.coupon_info1: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.coupon_info1, TextView::class.java)

internal val View.coupon_info2: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.coupon_info2, TextView::class.java)

internal val View.detail_coupon_arrow_right: ImageView
    get() = KaceViewUtils.findViewById<ImageView>(this, R.id.detail_coupon_arrow_right, ImageView::class.java)

/**
 * Also plain View, so callers can attach a click listener but cannot read its children without
 * casting.
 */
internal val View.detail_attr_click_layout: View
    get() = KaceViewUtils.findViewById<View>(this, R.id.detail_attr_click_layout, View::class.java)

internal val View.detail_attr_title: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.detail_attr_title, TextView::class.java)

internal val View.detail_attr_arrow_right: ImageView
    get() = KaceViewUtils.findViewById<ImageView>(this, R.id.detail_attr_arrow_right, ImageView::class.java)

internal val View.detail_attr_tv: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.detail_attr_tv, TextView::class.java)

internal val View.brand_layout: ConstraintLayout
    get() = KaceViewUtils.findViewById<ConstraintLayout>(this, R.id.brand_layout, ConstraintLayout::class.java)

internal val View.brand_icon: ImageView
    get() = KaceViewUtils.findViewById<ImageView>(this, R.id.brand_icon, ImageView::class.java)

internal val View.brand_name: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.brand_name, TextView::class.java)

internal val View.brand_authorize: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.brand_authorize, TextView::class.java)

internal val View.brand_country_img: ImageView
    get() = KaceViewUtils.findViewById<ImageView>(this, R.id.brand_country_img, ImageView::class.java)

internal val View.brand_country: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.brand_country, TextView::class.java)

/**
 * One of three ConstraintLayout lookups together with activity_info_view and brand_layout, each
 * under its own id.
 */
internal val View.sample_view: ConstraintLayout
    get() = KaceViewUtils.findViewById<ConstraintLayout>(this, R.id.sample_view, ConstraintLayout::class.java)

internal val View.sample_lin: LinearLayout
    get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.sample_lin, LinearLayout::class.java)

/**
 * A second ViewPager, independent of detail_pic_viewpager; each needs its own adapter.
 */
internal val View.sample_viewpager: ViewPager
    get() = KaceViewUtils.findViewById<ViewPager>(this, R.id.sample_viewpager, ViewPager::class.java)

internal val View.sample_indicator: WechatCirclePageIndicatorView
    get() = KaceViewUtils.findViewById<WechatCirclePageIndicatorView>(this, R.id.sample_indicator, WechatCirclePageIndicatorView::class.java)

internal val View.package_lin: LinearLayout
    get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.package_lin, LinearLayout::class.java)

internal val View.package_recycler: RecyclerView
    get() = KaceViewUtils.findViewById<RecyclerView>(this, R.id.package_recycler, RecyclerView::class.java)

/**
 * Both this and good_detail_tab2 resolve to EnhanceTabLayout under different ids, so keeping their
 * selection in step is the caller's job.
 */
internal val View.good_detail_tab: EnhanceTabLayout
    get() = KaceViewUtils.findViewById<EnhanceTabLayout>(this, R.id.good_detail_tab, EnhanceTabLayout::class.java)

internal val View.view_lin: LinearLayout
    get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.view_lin, LinearLayout::class.java)

/**
 * Plain View again, limited to base View members unless cast.
 */
internal val View.detail_shadow: View
    get() = KaceViewUtils.findViewById<View>(this, R.id.detail_shadow, View::class.java)

internal val View.head_rel: RelativeLayout
    get() = KaceViewUtils.findViewById<RelativeLayout>(this, R.id.head_rel, RelativeLayout::class.java)

internal val View.toolbar_behavior: RelativeLayout
    get() = KaceViewUtils.findViewById<RelativeLayout>(this, R.id.toolbar_behavior, RelativeLayout::class.java)

/**
 * An ImageView lookup; any click behaviour is attached by the caller.
 */
internal val View.close: ImageView
    get() = KaceViewUtils.findViewById<ImageView>(this, R.id.close, ImageView::class.java)

internal val View.goods_share_iv: ImageView
    get() = KaceViewUtils.findViewById<ImageView>(this, R.id.goods_share_iv, ImageView::class.java)

/**
 * The id here is the fully qualified com.drake.brv.R.id.title rather than the imported app R, so
 * the search matches a view carrying that library's title id.
 */
internal val View.title: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, com.drake.brv.R.id.title, TextView::class.java)

internal val View.good_detail_tab2: EnhanceTabLayout
    get() = KaceViewUtils.findViewById<EnhanceTabLayout>(this, R.id.good_detail_tab2, EnhanceTabLayout::class.java)

/**
 * Another plain View; like every property here, each read performs a new findViewById call on the
 * receiver.
 */
internal val View.detail_mask_view: View
    get() = KaceViewUtils.findViewById<View>(this, R.id.detail_mask_view, View::class.java)
