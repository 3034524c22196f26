/*
 * Exposes each view of the goods detail screen as a typed extension property, so screen code can
 * read a name like add_cart_btn instead of calling findViewById. Each view gets three
 * declarations. A private getter on AndroidExtensionsBase passes the receiver, an R.id constant
 * and the expected class to findViewByIdCached. Two public getters, one on Activity and one on
 * Fragment, cast their receiver to AndroidExtensionsBase and forward to that private getter.
 * Nothing is stored here, so any reuse of a found view depends on findViewByIdCached alone.
 */
package kotlinx.android.synthetic.main.activity_wx_goods_detail

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R
import com.alnolio.app.widget.EnhanceTabLayout
import com.alnolio.app.widget.FlowLayout
import com.alnolio.app.widget.IdeaScrollView
import com.alnolio.app.widget.WechatCirclePageIndicatorView

/**
 * This private getter is the only place the id and class for rootview appear. Outside code cannot
 * call it directly and reaches it only through the Activity and Fragment getters below. The
 * declared type and the class argument match in every entry of this file, so a layout change to
 * this view's widget class must be made in both places together.
 */
private val AndroidExtensionsBase.`rootview`: RelativeLayout get() = findViewByIdCached(this, R.id.rootview, RelativeLayout::class.java)
/**
 * The `as` cast is checked only at run time. An Activity that does not also implement
 * AndroidExtensionsBase compiles without complaint, but it throws ClassCastException the first
 * time this property is read.
 */
val Activity.`rootview`: RelativeLayout get() = (this as AndroidExtensionsBase).`rootview`
/**
 * The Fragment getter forwards to the same private getter, so the same id and class are looked up
 * whether the caller is an Activity or a Fragment.
 */
val Fragment.`rootview`: RelativeLayout get() = (this as AndroidExtensionsBase).`rootview`

/**
 * These getters have no backing field. Each read calls findViewByIdCached again, so code that
 * reads a property in a loop relies on that function for any saving.
 */
private val AndroidExtensionsBase.`detail_bottom_layout`: LinearLayout get() = findViewByIdCached(this, R.id.detail_bottom_layout, LinearLayout::class.java)
val Activity.`detail_bottom_layout`: LinearLayout get() = (this as AndroidExtensionsBase).`detail_bottom_layout`
/**
 * Fragment here is the androidx type. A fragment built on android.app.Fragment does not match this
 * receiver and cannot use these properties.
 */
val Fragment.`detail_bottom_layout`: LinearLayout get() = (this as AndroidExtensionsBase).`detail_bottom_layout`

private val AndroidExtensionsBase.`detail_cart`: LinearLayout get() = findViewByIdCached(this, R.id.detail_cart, LinearLayout::class.java)
val Activity.`detail_cart`: LinearLayout get() = (this as AndroidExtensionsBase).`detail_cart`
val Fragment.`detail_cart`: LinearLayout get() = (this as AndroidExtensionsBase).`detail_cart`

/**
 * These are top-level declarations in this package, so callers must import them from here. A
 * same-named property in another package is a separate declaration with its own lookup.
 */
private val AndroidExtensionsBase.`cart_number`: TextView get() = findViewByIdCached(this, R.id.cart_number, TextView::class.java)
val Activity.`cart_number`: TextView get() = (this as AndroidExtensionsBase).`cart_number`
val Fragment.`cart_number`: TextView get() = (this as AndroidExtensionsBase).`cart_number`

private val AndroidExtensionsBase.`collect`: LinearLayout get() = findViewByIdCached(this, R.id.collect, LinearLayout::class.java)
/**
 * Activity here is android.app.Activity, so any subclass of it receives these properties through
 * ordinary extension resolution. That still happens only after the import.
 */
val Activity.`collect`: LinearLayout get() = (this as AndroidExtensionsBase).`collect`
val Fragment.`collect`: LinearLayout get() = (this as AndroidExtensionsBase).`collect`

/**
 * collect_image is an ImageView with its own id. Reading it does not go through the collect layout
 * above, because each entry looks up only its own id.
 */
private val AndroidExtensionsBase.`collect_image`: ImageView get() = findViewByIdCached(this, R.id.collect_image, ImageView::class.java)
val Activity.`collect_image`: ImageView get() = (this as AndroidExtensionsBase).`collect_image`
val Fragment.`collect_image`: ImageView get() = (this as AndroidExtensionsBase).`collect_image`

private val AndroidExtensionsBase.`detail_kefu`: LinearLayout get() = findViewByIdCached(this, R.id.detail_kefu, LinearLayout::class.java)
val Activity.`detail_kefu`: LinearLayout get() = (this as AndroidExtensionsBase).`detail_kefu`
val Fragment.`detail_kefu`: LinearLayout get() = (this as AndroidExtensionsBase).`detail_kefu`

private val AndroidExtensionsBase.`kefu_image`: ImageView get() = findViewByIdCached(this, R.id.kefu_image, ImageView::class.java)
val Activity.`kefu_image`: ImageView get() = (this as AndroidExtensionsBase).`kefu_image`
val Fragment.`kefu_image`: ImageView get() = (this as AndroidExtensionsBase).`kefu_image`

/**
 * add_cart_btn is the only entry typed as Button. Callers therefore get the Button API without a
 * cast, and swapping the widget in the layout for another class requires editing both type
 * mentions here.
 */
private val AndroidExtensionsBase.`add_cart_btn`: Button get() = findViewByIdCached(this, R.id.add_cart_btn, Button::class.java)
val Activity.`add_cart_btn`: Button get() = (this as AndroidExtensionsBase).`add_cart_btn`
val Fragment.`add_cart_btn`: Button get() = (this as AndroidExtensionsBase).`add_cart_btn`

/**
 * The class passed is an app widget rather than a platform one. Moving or renaming IdeaScrollView
 * means updating the import above and both type mentions in this entry together.
 */
private val AndroidExtensionsBase.`good_scrollview`: IdeaScrollView get() = findViewByIdCached(this, R.id.good_scrollview, IdeaScrollView::class.java)
val Activity.`good_scrollview`: IdeaScrollView get() = (this as AndroidExtensionsBase).`good_scrollview`
val Fragment.`good_scrollview`: IdeaScrollView get() = (this as AndroidExtensionsBase).`good_scrollview`

private val AndroidExtensionsBase.`head_lin`: LinearLayout get() = findViewByIdCached(this, R.id.head_lin, LinearLayout::class.java)
val Activity.`head_lin`: LinearLayout get() = (this as AndroidExtensionsBase).`head_lin`
val Fragment.`head_lin`: LinearLayout get() = (this as AndroidExtensionsBase).`head_lin`

/**
 * The class is androidx.viewpager.widget.ViewPager, not ViewPager2. The declared type and the
 * class argument name that exact class, and sample_viewpager further down uses the same one.
 */
private val AndroidExtensionsBase.`detail_pic_viewpager`: ViewPager get() = findViewByIdCached(this, R.id.detail_pic_viewpager, ViewPager::class.java)
val Activity.`detail_pic_viewpager`: ViewPager get() = (this as AndroidExtensionsBase).`detail_pic_viewpager`
val Fragment.`detail_pic_viewpager`: ViewPager get() = (this as AndroidExtensionsBase).`detail_pic_viewpager`

/**
 * indicator and sample_indicator share the WechatCirclePageIndicatorView type but carry different
 * ids. Each therefore resolves to its own view, and setting up one does not touch the other.
 */
private val AndroidExtensionsBase.`indicator`: WechatCirclePageIndicatorView get() = findViewByIdCached(this, R.id.indicator, WechatCirclePageIndicatorView::class.java)
val Activity.`indicator`: WechatCirclePageIndicatorView get() = (this as AndroidExtensionsBase).`indicator`
val Fragment.`indicator`: WechatCirclePageIndicatorView get() = (this as AndroidExtensionsBase).`indicator`

/**
 * temp is looked up exactly like the other TextView entries. Only its id distinguishes it from
 * them.
 */
private val AndroidExtensionsBase.`temp`: TextView get() = findViewByIdCached(this, R.id.temp, TextView::class.java)
val Activity.`temp`: TextView get() = (this as AndroidExtensionsBase).`temp`
val Fragment.`temp`: TextView get() = (this as AndroidExtensionsBase).`temp`

/**
 * detail_price and detail_price2 below are separate ids resolving to separate TextViews. Writing
 * to one leaves the other unchanged.
 */
private val AndroidExtensionsBase.`detail_price`: TextView get() = findViewByIdCached(this, R.id.detail_price, TextView::class.java)
val Activity.`detail_price`: TextView get() = (this as AndroidExtensionsBase).`detail_price`
val Fragment.`detail_price`: TextView get() = (this as AndroidExtensionsBase).`detail_price`

private val AndroidExtensionsBase.`detail_price2`: TextView get() = findViewByIdCached(this, R.id.detail_price2, TextView::class.java)
val Activity.`detail_price2`: TextView get() = (this as AndroidExtensionsBase).`detail_price2`
val Fragment.`detail_price2`: TextView get() = (this as AndroidExtensionsBase).`detail_price2`

private val AndroidExtensionsBase.`vip_goods_price_lin`: LinearLayout get() = findViewByIdCached(this, R.id.vip_goods_price_lin, LinearLayout::class.java)
val Activity.`vip_goods_price_lin`: LinearLayout get() = (this as AndroidExtensionsBase).`vip_goods_price_lin`
val Fragment.`vip_goods_price_lin`: LinearLayout get() = (this as AndroidExtensionsBase).`vip_goods_price_lin`

/**
 * vip_detail_price and the vip_price_label image that follows are separate lookups from
 * vip_goods_price_lin above. Having the container does not give this getter its child, and each is
 * fetched by its own id.
 */
private val AndroidExtensionsBase.`vip_detail_price`: TextView get() = findViewByIdCached(this, R.id.vip_detail_price, TextView::class.java)
val Activity.`vip_detail_price`: TextView get() = (this as AndroidExtensionsBase).`vip_detail_price`
val Fragment.`vip_detail_price`: TextView get() = (this as AndroidExtensionsBase).`vip_detail_price`

private val AndroidExtensionsBase.`vip_price_label`: ImageView get() = findViewByIdCached(this, R.id.vip_price_label, ImageView::class.java)
val Activity.`vip_price_label`: ImageView get() = (this as AndroidExtensionsBase).`vip_price_label`
val Fragment.`vip_price_label`: ImageView get() = (this as AndroidExtensionsBase).`vip_price_label`

/**
 * retail_tv, gain_tv and profit_rate_tv are each found by their own id. Any relation between their
 * displayed values is left to the screen code that reads them.
 */
private val AndroidExtensionsBase.`retail_tv`: TextView get() = findViewByIdCached(this, R.id.retail_tv, TextView::class.java)
val Activity.`retail_tv`: TextView get() = (this as AndroidExtensionsBase).`retail_tv`
val Fragment.`retail_tv`: TextView get() = (this as AndroidExtensionsBase).`retail_tv`

private val AndroidExtensionsBase.`gain_tv`: TextView get() = findViewByIdCached(this, R.id.gain_tv, TextView::class.java)
val Activity.`gain_tv`: TextView get() = (this as AndroidExtensionsBase).`gain_tv`
val Fragment.`gain_tv`: TextView get() = (this as AndroidExtensionsBase).`gain_tv`

private val AndroidExtensionsBase.`profit_rate_tv`: TextView get() = findViewByIdCached(this, R.id.profit_rate_tv, TextView::class.java)
val Activity.`profit_rate_tv`: TextView get() = (this as AndroidExtensionsBase).`profit_rate_tv`
val Fragment.`profit_rate_tv`: TextView get() = (this as AndroidExtensionsBase).`profit_rate_tv`

private val AndroidExtensionsBase.`title_icon`: ImageView get() = findViewByIdCached(this, R.id.title_icon, ImageView::class.java)
val Activity.`title_icon`: ImageView get() = (this as AndroidExtensionsBase).`title_icon`
val Fragment.`title_icon`: ImageView get() = (this as AndroidExtensionsBase).`title_icon`

private val AndroidExtensionsBase.`detail_title`: TextView get() = findViewByIdCached(this, R.id.detail_title, TextView::class.java)
val Activity.`detail_title`: TextView get() = (this as AndroidExtensionsBase).`detail_title`
val Fragment.`detail_title`: TextView get() = (this as AndroidExtensionsBase).`detail_title`

/**
 * The type is the app's FlowLayout. Callers get that class's API directly, and the same rule of
 * matching type and class argument applies as for the platform widgets.
 */
private val AndroidExtensionsBase.`bright_spo_grid`: FlowLayout get() = findViewByIdCached(this, R.id.bright_spo_grid, FlowLayout::class.java)
val Activity.`bright_spo_grid`: FlowLayout get() = (this as AndroidExtensionsBase).`bright_spo_grid`
val Fragment.`bright_spo_grid`: FlowLayout get() = (this as AndroidExtensionsBase).`bright_spo_grid`

private val AndroidExtensionsBase.`detail_minimum_tv`: TextView get() = findViewByIdCached(this, R.id.detail_minimum_tv, TextView::class.java)
val Activity.`detail_minimum_tv`: TextView get() = (this as AndroidExtensionsBase).`detail_minimum_tv`
val Fragment.`detail_minimum_tv`: TextView get() = (this as AndroidExtensionsBase).`detail_minimum_tv`

private val AndroidExtensionsBase.`detail_mix_iv`: ImageView get() = findViewByIdCached(this, R.id.detail_mix_iv, ImageView::class.java)
val Activity.`detail_mix_iv`: ImageView get() = (this as AndroidExtensionsBase).`detail_mix_iv`
val Fragment.`detail_mix_iv`: ImageView get() = (this as AndroidExtensionsBase).`detail_mix_iv`

private val AndroidExtensionsBase.`detail_mix_tv`: TextView get() = findViewByIdCached(this, R.id.detail_mix_tv, TextView::class.java)
val Activity.`detail_mix_tv`: TextView get() = (this as AndroidExtensionsBase).`detail_mix_tv`
val Fragment.`detail_mix_tv`: TextView get() = (this as AndroidExtensionsBase).`detail_mix_tv`

private val AndroidExtensionsBase.`detail_storage_tv`: TextView get() = findViewByIdCached(this, R.id.detail_storage_tv, TextView::class.java)
val Activity.`detail_storage_tv`: TextView get() = (this as AndroidExtensionsBase).`detail_storage_tv`
val Fragment.`detail_storage_tv`: TextView get() = (this as AndroidExtensionsBase).`detail_storage_tv`

private val AndroidExtensionsBase.`tv_brand1`: TextView get() = findViewByIdCached(this, R.id.tv_brand1, TextView::class.java)
val Activity.`tv_brand1`: TextView get() = (this as AndroidExtensionsBase).`tv_brand1`
val Fragment.`tv_brand1`: TextView get() = (this as AndroidExtensionsBase).`tv_brand1`

/**
 * The type is androidx RecyclerView. This getter only finds the view; adapters and layout managers
 * are attached by whatever code reads this property.
 */
private val AndroidExtensionsBase.`buy_gift_recycler_view`: RecyclerView get() = findViewByIdCached(this, R.id.buy_gift_recycler_view, RecyclerView::class.java)
val Activity.`buy_gift_recycler_view`: RecyclerView get() = (this as AndroidExtensionsBase).`buy_gift_recycler_view`
val Fragment.`buy_gift_recycler_view`: RecyclerView get() = (this as AndroidExtensionsBase).`buy_gift_recycler_view`

/**
 * Declared as plain View, so a widget of any class with this id fits the type. Callers get only
 * View methods, and narrowing the type means changing both the class argument and the declared
 * type.
 */
private val AndroidExtensionsBase.`buy_gift_view`: View get() = findViewByIdCached(this, R.id.buy_gift_view, View::class.java)
val Activity.`buy_gift_view`: View get() = (this as AndroidExtensionsBase).`buy_gift_view`
val Fragment.`buy_gift_view`: View get() = (this as AndroidExtensionsBase).`buy_gift_view`

/**
 * ConstraintLayout comes from androidx.constraintlayout, as the import shows. A layout that uses a
 * different ConstraintLayout class would not match the class passed here.
 */
private val AndroidExtensionsBase.`activity_info_view`: ConstraintLayout get() = findViewByIdCached(this, R.id.activity_info_view, ConstraintLayout::class.java)
val Activity.`activity_info_view`: ConstraintLayout get() = (this as AndroidExtensionsBase).`activity_info_view`
val Fragment.`activity_info_view`: ConstraintLayout get() = (this as AndroidExtensionsBase).`activity_info_view`

/**
 * activity_info_list is a second RecyclerView with its own id. It does not share a lookup or an
 * instance with buy_gift_recycler_view.
 */
private val AndroidExtensionsBase.`activity_info_list`: RecyclerView get() = findViewByIdCached(this, R.id.activity_info_list, RecyclerView::class.java)
val Activity.`activity_info_list`: RecyclerView get() = (this as AndroidExtensionsBase).`activity_info_list`
val Fragment.`activity_info_list`: RecyclerView get() = (this as AndroidExtensionsBase).`activity_info_list`

/**
 * detail_coupon_layout and the coupon text and arrow entries after it are separate lookups.
 * Showing or hiding the container does not need them, and reading them does not need the
 * container.
 */
private val AndroidExtensionsBase.`detail_coupon_layout`: ConstraintLayout get() = findViewByIdCached(this, R.id.detail_coupon_layout, ConstraintLayout::class.java)
val Activity.`detail_coupon_layout`: ConstraintLayout get() = (this as AndroidExtensionsBase).`detail_coupon_layout`
val Fragment.`detail_coupon_layout`: ConstraintLayout get() = (this as AndroidExtensionsBase).`detail_coupon_layout`

private val AndroidExtensionsBase.`detail_coupon_title`: TextView get() = findViewByIdCached(this, R.id.detail_coupon_title, TextView::class.java)
val Activity.`detail_coupon_title`: TextView get() = (this as AndroidExtensionsBase).`detail_coupon_title`
val Fragment.`detail_coupon_title`: TextView get() = (this as AndroidExtensionsBase).`detail_coupon_title`

private val AndroidExtensionsBase.`coupon_info1`: TextView get() = findViewByIdCached(this, R.id.coupon_info1, TextView::class.java)
val Activity.`coupon_info1`: TextView get() = (this as AndroidExtensionsBase).`coupon_info1`
val Fragment.`coupon_info1`: TextView get() = (this as AndroidExtensionsBase).`coupon_info1`

private val AndroidExtensionsBase.`coupon_info2`: TextView get() = findViewByIdCached(this, R.id.coupon_info2, TextView::class.java)
val Activity.`coupon_info2`: TextView get() = (this as AndroidExtensionsBase).`coupon_info2`
val Fragment.`coupon_info2`: TextView get() = (this as AndroidExtensionsBase).`coupon_info2`

private val AndroidExtensionsBase.`detail_coupon_arrow_right`: ImageView get() = findViewByIdCached(this, R.id.detail_coupon_arrow_right, ImageView::class.java)
val Activity.`detail_coupon_arrow_right`: ImageView get() = (this as AndroidExtensionsBase).`detail_coupon_arrow_right`
val Fragment.`detail_coupon_arrow_right`: ImageView get() = (this as AndroidExtensionsBase).`detail_coupon_arrow_right`

/**
 * detail_attr_click_layout is typed as plain View, like buy_gift_view. Only View members such as
 * click listeners and visibility are reachable without a cast.
 */
private val AndroidExtensionsBase.`detail_attr_click_layout`: View get() = findViewByIdCached(this, R.id.detail_attr_click_layout, View::class.java)
val Activity.`detail_attr_click_layout`: View get() = (this as AndroidExtensionsBase).`detail_attr_click_layout`
val Fragment.`detail_attr_click_layout`: View get() = (this as AndroidExtensionsBase).`detail_attr_click_layout`

private val AndroidExtensionsBase.`detail_attr_title`: TextView get() = findViewByIdCached(this, R.id.detail_attr_title, TextView::class.java)
val Activity.`detail_attr_title`: TextView get() = (this as AndroidExtensionsBase).`detail_attr_title`
val Fragment.`detail_attr_title`: TextView get() = (this as AndroidExtensionsBase).`detail_attr_title`

private val AndroidExtensionsBase.`detail_attr_arrow_right`: ImageView get() = findViewByIdCached(this, R.id.detail_attr_arrow_right, ImageView::class.java)
val Activity.`detail_attr_arrow_right`: ImageView get() = (this as AndroidExtensionsBase).`detail_attr_arrow_right`
val Fragment.`detail_attr_arrow_right`: ImageView get() = (this as AndroidExtensionsBase).`detail_attr_arrow_right`

private val AndroidExtensionsBase.`detail_attr_tv`: TextView get() = findViewByIdCached(this, R.id.detail_attr_tv, TextView::class.java)
val Activity.`detail_attr_tv`: TextView get() = (this as AndroidExtensionsBase).`detail_attr_tv`
val Fragment.`detail_attr_tv`: TextView get() = (this as AndroidExtensionsBase).`detail_attr_tv`

/**
 * The brand entries from here on follow the same three-declaration pattern with app R ids.
 * brand_layout is their ConstraintLayout, but each child is still found by its own id.
 */
private val AndroidExtensionsBase.`brand_layout`: ConstraintLayout get() = findViewByIdCached(this, R.id.brand_layout, ConstraintLayout::class.java)
val Activity.`brand_layout`: ConstraintLayout get() = (this as AndroidExtensionsBase).`brand_layout`
val Fragment.`brand_layout`: ConstraintLayout get() = (this as AndroidExtensionsBase).`brand_layout`

private val AndroidExtensionsBase.`brand_icon`: ImageView get() = findViewByIdCached(this, R.id.brand_icon, ImageView::class.java)
val Activity.`brand_icon`: ImageView get() = (this as AndroidExtensionsBase).`brand_icon`
val Fragment.`brand_icon`: ImageView get() = (this as AndroidExtensionsBase).`brand_icon`

private val AndroidExtensionsBase.`brand_name`: TextView get() = findViewByIdCached(this, R.id.brand_name, TextView::class.java)
val Activity.`brand_name`: TextView get() = (this as AndroidExtensionsBase).`brand_name`
val Fragment.`brand_name`: TextView get() = (this as AndroidExtensionsBase).`brand_name`

private val AndroidExtensionsBase.`brand_authorize`: TextView get() = findViewByIdCached(this, R.id.brand_authorize, TextView::class.java)
val Activity.`brand_authorize`: TextView get() = (this as AndroidExtensionsBase).`brand_authorize`
val Fragment.`brand_authorize`: TextView get() = (this as AndroidExtensionsBase).`brand_authorize`

private val AndroidExtensionsBase.`brand_country_img`: ImageView get() = findViewByIdCached(this, R.id.brand_country_img, ImageView::class.java)
val Activity.`brand_country_img`: ImageView get() = (this as AndroidExtensionsBase).`brand_country_img`
val Fragment.`brand_country_img`: ImageView get() = (this as AndroidExtensionsBase).`brand_country_img`

private val AndroidExtensionsBase.`brand_country`: TextView get() = findViewByIdCached(this, R.id.brand_country, TextView::class.java)
val Activity.`brand_country`: TextView get() = (this as AndroidExtensionsBase).`brand_country`
val Fragment.`brand_country`: TextView get() = (this as AndroidExtensionsBase).`brand_country`

private val AndroidExtensionsBase.`sample_view`: ConstraintLayout get() = findViewByIdCached(this, R.id.sample_view, ConstraintLayout::class.java)
val Activity.`sample_view`: ConstraintLayout get() = (this as AndroidExtensionsBase).`sample_view`
val Fragment.`sample_view`: ConstraintLayout get() = (this as AndroidExtensionsBase).`sample_view`

private val AndroidExtensionsBase.`sample_lin`: LinearLayout get() = findViewByIdCached(this, R.id.sample_lin, LinearLayout::class.java)
val Activity.`sample_lin`: LinearLayout get() = (this as AndroidExtensionsBase).`sample_lin`
val Fragment.`sample_lin`: LinearLayout get() = (this as AndroidExtensionsBase).`sample_lin`

/**
 * sample_viewpager uses the same ViewPager class as detail_pic_viewpager. The two are told apart
 * only by their ids.
 */
private val AndroidExtensionsBase.`sample_viewpager`: ViewPager get() = findViewByIdCached(this, R.id.sample_viewpager, ViewPager::class.java)
val Activity.`sample_viewpager`: ViewPager get() = (this as AndroidExtensionsBase).`sample_viewpager`
val Fragment.`sample_viewpager`: ViewPager get() = (this as AndroidExtensionsBase).`sample_viewpager`

private val AndroidExtensionsBase.`sample_indicator`: WechatCirclePageIndicatorView get() = findViewByIdCached(this, R.id.sample_indicator, WechatCirclePageIndicatorView::class.java)
val Activity.`sample_indicator`: WechatCirclePageIndicatorView get() = (this as AndroidExtensionsBase).`sample_indicator`
val Fragment.`sample_indicator`: WechatCirclePageIndicatorView get() = (this as AndroidExtensionsBase).`sample_indicator`

private val AndroidExtensionsBase.`package_lin`: LinearLayout get() = findViewByIdCached(this, R.id.package_lin, LinearLayout::class.java)
val Activity.`package_lin`: LinearLayout get() = (this as AndroidExtensionsBase).`package_lin`
val Fragment.`package_lin`: LinearLayout get() = (this as AndroidExtensionsBase).`package_lin`

private val AndroidExtensionsBase.`package_recycler`: RecyclerView get() = findViewByIdCached(this, R.id.package_recycler, RecyclerView::class.java)
val Activity.`package_recycler`: RecyclerView get() = (this as AndroidExtensionsBase).`package_recycler`
val Fragment.`package_recycler`: RecyclerView get() = (this as AndroidExtensionsBase).`package_recycler`

/**
 * good_detail_tab and good_detail_tab2 are both EnhanceTabLayout but have distinct ids. Each
 * getter returns its own view, so any syncing between the two is left to calling code.
 */
private val AndroidExtensionsBase.`good_detail_tab`: EnhanceTabLayout get() = findViewByIdCached(this, R.id.good_detail_tab, EnhanceTabLayout::class.java)
val Activity.`good_detail_tab`: EnhanceTabLayout get() = (this as AndroidExtensionsBase).`good_detail_tab`
val Fragment.`good_detail_tab`: EnhanceTabLayout get() = (this as AndroidExtensionsBase).`good_detail_tab`

private val AndroidExtensionsBase.`view_lin`: LinearLayout get() = findViewByIdCached(this, R.id.view_lin, LinearLayout::class.java)
val Activity.`view_lin`: LinearLayout get() = (this as AndroidExtensionsBase).`view_lin`
val Fragment.`view_lin`: LinearLayout get() = (this as AndroidExtensionsBase).`view_lin`

/**
 * detail_shadow is typed as plain View. Code reading it can change only generic View state unless
 * it casts.
 */
private val AndroidExtensionsBase.`detail_shadow`: View get() = findViewByIdCached(this, R.id.detail_shadow, View::class.java)
val Activity.`detail_shadow`: View get() = (this as AndroidExtensionsBase).`detail_shadow`
val Fragment.`detail_shadow`: View get() = (this as AndroidExtensionsBase).`detail_shadow`

private val AndroidExtensionsBase.`head_rel`: RelativeLayout get() = findViewByIdCached(this, R.id.head_rel, RelativeLayout::class.java)
val Activity.`head_rel`: RelativeLayout get() = (this as AndroidExtensionsBase).`head_rel`
val Fragment.`head_rel`: RelativeLayout get() = (this as AndroidExtensionsBase).`head_rel`

private val AndroidExtensionsBase.`toolbar_behavior`: RelativeLayout get() = findViewByIdCached(this, R.id.toolbar_behavior, RelativeLayout::class.java)
val Activity.`toolbar_behavior`: RelativeLayout get() = (this as AndroidExtensionsBase).`toolbar_behavior`
val Fragment.`toolbar_behavior`: RelativeLayout get() = (this as AndroidExtensionsBase).`toolbar_behavior`

/**
 * close is an ImageView found by R.id.close from the app's R, and shares nothing with other
 * entries but the lookup route.
 */
private val AndroidExtensionsBase.`close`: ImageView get() = findViewByIdCached(this, R.id.close, ImageView::class.java)
val Activity.`close`: ImageView get() = (this as AndroidExtensionsBase).`close`
val Fragment.`close`: ImageView get() = (this as AndroidExtensionsBase).`close`

private val AndroidExtensionsBase.`goods_share_iv`: ImageView get() = findViewByIdCached(this, R.id.goods_share_iv, ImageView::class.java)
val Activity.`goods_share_iv`: ImageView get() = (this as AndroidExtensionsBase).`goods_share_iv`
val Fragment.`goods_share_iv`: ImageView get() = (this as AndroidExtensionsBase).`goods_share_iv`

/**
 * This id comes from com.drake.brv.R and not from com.alnolio.app.R like every other entry
 * here. The lookup searches for that library's `title` id, so the view in this layout must carry
 * that same id. Switching to the app's R changes which id is searched for.
 */
private val AndroidExtensionsBase.`title`: TextView get() = findViewByIdCached(this, com.drake.brv.R.id.title, TextView::class.java)
val Activity.`title`: TextView get() = (this as AndroidExtensionsBase).`title`
/**
 * The Fragment getter reaches the same private getter. So Fragment callers also search for
 * com.drake.brv.R.id.title rather than an app id.
 */
val Fragment.`title`: TextView get() = (this as AndroidExtensionsBase).`title`

/**
 * good_detail_tab2 goes back to an app R id like the entries before title. Only title uses the
 * library's R.
 */
private val AndroidExtensionsBase.`good_detail_tab2`: EnhanceTabLayout get() = findViewByIdCached(this, R.id.good_detail_tab2, EnhanceTabLayout::class.java)
val Activity.`good_detail_tab2`: EnhanceTabLayout get() = (this as AndroidExtensionsBase).`good_detail_tab2`
val Fragment.`good_detail_tab2`: EnhanceTabLayout get() = (this as AndroidExtensionsBase).`good_detail_tab2`

/**
 * detail_mask_view is the last plain View entry. Like the others of that type, it offers callers
 * only View members.
 */
private val AndroidExtensionsBase.`detail_mask_view`: View get() = findViewByIdCached(this, R.id.detail_mask_view, View::class.java)
val Activity.`detail_mask_view`: View get() = (this as AndroidExtensionsBase).`detail_mask_view`
/**
 * The Fragment form carries the same run-time cast requirement as every other Fragment getter. A
 * fragment that does not implement AndroidExtensionsBase throws ClassCastException on first read.
 */
val Fragment.`detail_mask_view`: View get() = (this as AndroidExtensionsBase).`detail_mask_view`
