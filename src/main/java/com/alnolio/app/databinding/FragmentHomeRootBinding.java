/*
 * Binds the views of the fragment_home_root layout to typed, final fields, so callers reach each
 * view without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated tree to bind. Both paths end in bind, which looks
 * up every required ID under the root in a fixed order and passes the results to the private
 * constructor. The root must be a SmartRefreshLayout, and that same object is exposed both through
 * getRoot and as the refreshscrollview field. If any lookup returns null, no binding is built and
 * bind throws with the name of the first missing ID, so a returned instance never holds a null
 * field.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;
import com.alnolio.app.widget.CustomRoundAngleImageView;
import com.alnolio.app.widget.ResizableImageView;
import com.alnolio.app.widget.SensitiveHorizontalScrollView;
import com.alnolio.app.widget.VerticalBannerView;
import com.alnolio.app.widget.WechatCirclePageIndicatorView;

/**
 * Instances cannot change after creation: every field is final and set once by the private
 * constructor, and the only way to get an instance is through bind, called directly or through
 * inflate. The class holds nothing but view references, so filling the views with data and wiring
 * their listeners is left to the caller.
 */
public final class FragmentHomeRootBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and handed out only through getRoot. It is the same
     * object as refreshscrollview, because bind casts rootView for both instead of looking either
     * one up by ID.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final ResizableImageView activityCenterImg;

    @NonNull
    public final ConstraintLayout activityLayout;

    @NonNull
    public final RecyclerView brandRecycler;

    @NonNull
    public final ResizableImageView brandSpecialIv;

    @NonNull
    public final RecyclerView brandSpecialRecycler;

    @NonNull
    public final TextView consultTv;

    /**
     * The four floor-tab fields are found independently, each by its own ID anywhere under
     * rootView, so bind does not depend on how they are nested in the layout.
     */
    @NonNull
    public final LinearLayout floorTabBar;

    @NonNull
    public final LinearLayout floorTabContainer;

    @NonNull
    public final RecyclerView floorTabRecycler;

    @NonNull
    public final SensitiveHorizontalScrollView floorTabScroll;

    /**
     * homeAdvertisingLin1 to Lin4 and homeAdvertisingPosition1 to Position8 are separate lookups
     * as well: four LinearLayout fields and eight CustomRoundAngleImageView fields. Nothing in
     * this class ties a given image to a given row.
     */
    @NonNull
    public final LinearLayout homeAdvertisingLin1;

    @NonNull
    public final LinearLayout homeAdvertisingLin2;

    @NonNull
    public final LinearLayout homeAdvertisingLin3;

    @NonNull
    public final LinearLayout homeAdvertisingLin4;

    @NonNull
    public final CustomRoundAngleImageView homeAdvertisingPosition1;

    @NonNull
    public final CustomRoundAngleImageView homeAdvertisingPosition2;

    @NonNull
    public final CustomRoundAngleImageView homeAdvertisingPosition3;

    @NonNull
    public final CustomRoundAngleImageView homeAdvertisingPosition4;

    @NonNull
    public final CustomRoundAngleImageView homeAdvertisingPosition5;

    @NonNull
    public final CustomRoundAngleImageView homeAdvertisingPosition6;

    @NonNull
    public final CustomRoundAngleImageView homeAdvertisingPosition7;

    @NonNull
    public final CustomRoundAngleImageView homeAdvertisingPosition8;

    /**
     * Carousel view from the ConvenientBanner library. This class only holds the reference and
     * sets no pages, adapter or timing, so all of that is left to the caller.
     */
    @NonNull
    public final ConvenientBanner homeBanner;

    @NonNull
    public final ResizableImageView homeBg;

    @NonNull
    public final LinearLayout homeMarqueeLin;

    @NonNull
    public final RecyclerView homeOperateRecycler;

    /**
     * Declared as plain View, so only the base View API is available without a cast, and bind
     * accepts any view class the layout places under this ID.
     */
    @NonNull
    public final View homePositionView;

    @NonNull
    public final RecyclerView homeTabRecycler;

    @NonNull
    public final TextView homeText1;

    @NonNull
    public final TextView homeText2;

    @NonNull
    public final TextView homeText3;

    @NonNull
    public final TextView homeText4;

    @NonNull
    public final LinearLayout homeTextRel1;

    /**
     * The homeView fields are ordered by their ID names compared as text, which is why homeView10
     * and homeView12 sit between homeView1 and homeView2. The same order is used in the
     * constructor parameters, the assignments, the lookups in bind and the final constructor call.
     * Adding a field means inserting it at the matching place in all four.
     */
    @NonNull
    public final View homeView1;

    @NonNull
    public final View homeView10;

    @NonNull
    public final View homeView12;

    @NonNull
    public final View homeView2;

    @NonNull
    public final View homeView3;

    @NonNull
    public final View homeView4;

    @NonNull
    public final View homeView5;

    @NonNull
    public final View homeView6;

    @NonNull
    public final View homeView7;

    @NonNull
    public final View homeView8;

    @NonNull
    public final View homeView9;

    @NonNull
    public final ImageView hotGoodsImg;

    @NonNull
    public final ConstraintLayout hotGoodsLayout;

    @NonNull
    public final RecyclerView hotGoodsRecycler;

    @NonNull
    public final TextView hotMore;

    @NonNull
    public final LinearLayout hotSaleTitle;

    @NonNull
    public final ResizableImageView nalaLogo;

    @NonNull
    public final ImageView newGoodsImg;

    @NonNull
    public final ConstraintLayout newGoodsLayout;

    @NonNull
    public final RecyclerView newGoodsRecycler;

    @NonNull
    public final TextView newGoodsText;

    @NonNull
    public final TextView newMore;

    @NonNull
    public final ConstraintLayout onlineConstraintlayout;

    @NonNull
    public final ConstraintLayout outlineConstraintlayout;

    @NonNull
    public final ConstraintLayout promotionConstraintlayout;

    @NonNull
    public final ConstraintLayout promotionConstraintlayout2;

    @NonNull
    public final ConstraintLayout promotionConstraintlayout3;

    @NonNull
    public final RecyclerView recommendRecycler;

    /**
     * Not a separate view. bind assigns it the root cast to SmartRefreshLayout, so
     * refreshscrollview and getRoot() are the same object, and a setting made through one is seen
     * through the other.
     */
    @NonNull
    public final SmartRefreshLayout refreshscrollview;

    @NonNull
    public final VerticalBannerView saleTextBanner;

    /**
     * sampleIndicator and sampleViewpager are looked up separately, and no link between them is
     * made here. Connecting the indicator to the pager's page changes is left to the caller.
     */
    @NonNull
    public final WechatCirclePageIndicatorView sampleIndicator;

    @NonNull
    public final ConstraintLayout sampleView;

    @NonNull
    public final ViewPager sampleViewpager;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final LinearLayout search;

    @NonNull
    public final ImageView textIcon1;

    @NonNull
    public final ImageView textIcon2;

    @NonNull
    public final ImageView textIcon3;

    @NonNull
    public final ImageView textIcon4;

    /**
     * Last field in name order and the last lookup in bind. If only this view is missing from a
     * layout, every earlier lookup still runs before bind throws.
     */
    @NonNull
    public final ConstraintLayout toolbarBehavior;

    private FragmentHomeRootBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull ResizableImageView activityCenterImg, @NonNull ConstraintLayout activityLayout,
            @NonNull RecyclerView brandRecycler, @NonNull ResizableImageView brandSpecialIv,
            @NonNull RecyclerView brandSpecialRecycler, @NonNull TextView consultTv,
            @NonNull LinearLayout floorTabBar, @NonNull LinearLayout floorTabContainer,
            @NonNull RecyclerView floorTabRecycler, @NonNull SensitiveHorizontalScrollView floorTabScroll,
            @NonNull LinearLayout homeAdvertisingLin1, @NonNull LinearLayout homeAdvertisingLin2,
            @NonNull LinearLayout homeAdvertisingLin3, @NonNull LinearLayout homeAdvertisingLin4,
            @NonNull CustomRoundAngleImageView homeAdvertisingPosition1,
            @NonNull CustomRoundAngleImageView homeAdvertisingPosition2,
            @NonNull CustomRoundAngleImageView homeAdvertisingPosition3,
            @NonNull CustomRoundAngleImageView homeAdvertisingPosition4,
            @NonNull CustomRoundAngleImageView homeAdvertisingPosition5,
            @NonNull CustomRoundAngleImageView homeAdvertisingPosition6,
            @NonNull CustomRoundAngleImageView homeAdvertisingPosition7,
            @NonNull CustomRoundAngleImageView homeAdvertisingPosition8,
            @NonNull ConvenientBanner homeBanner, @NonNull ResizableImageView homeBg,
            @NonNull LinearLayout homeMarqueeLin, @NonNull RecyclerView homeOperateRecycler,
            @NonNull View homePositionView, @NonNull RecyclerView homeTabRecycler,
            @NonNull TextView homeText1, @NonNull TextView homeText2, @NonNull TextView homeText3,
            @NonNull TextView homeText4, @NonNull LinearLayout homeTextRel1, @NonNull View homeView1,
            @NonNull View homeView10, @NonNull View homeView12, @NonNull View homeView2,
            @NonNull View homeView3, @NonNull View homeView4, @NonNull View homeView5,
            @NonNull View homeView6, @NonNull View homeView7, @NonNull View homeView8,
            @NonNull View homeView9, @NonNull ImageView hotGoodsImg,
            @NonNull ConstraintLayout hotGoodsLayout, @NonNull RecyclerView hotGoodsRecycler,
            @NonNull TextView hotMore, @NonNull LinearLayout hotSaleTitle,
            @NonNull ResizableImageView nalaLogo, @NonNull ImageView newGoodsImg,
            @NonNull ConstraintLayout newGoodsLayout, @NonNull RecyclerView newGoodsRecycler,
            @NonNull TextView newGoodsText, @NonNull TextView newMore,
            @NonNull ConstraintLayout onlineConstraintlayout,
            @NonNull ConstraintLayout outlineConstraintlayout,
            @NonNull ConstraintLayout promotionConstraintlayout,
            @NonNull ConstraintLayout promotionConstraintlayout2,
            @NonNull ConstraintLayout promotionConstraintlayout3,
            @NonNull RecyclerView recommendRecycler, @NonNull SmartRefreshLayout refreshscrollview,
            @NonNull VerticalBannerView saleTextBanner,
            @NonNull WechatCirclePageIndicatorView sampleIndicator,
            @NonNull ConstraintLayout sampleView, @NonNull ViewPager sampleViewpager,
            @NonNull NestedScrollView scrollview, @NonNull LinearLayout search,
            @NonNull ImageView textIcon1, @NonNull ImageView textIcon2,
            @NonNull ImageView textIcon3, @NonNull ImageView textIcon4,
            @NonNull ConstraintLayout toolbarBehavior) {
        // Only stores references. No checks are needed because the constructor is private and bind
        // calls it only after every lookup returned non-null. The argument order in bind must
        // match this parameter list exactly. Many parameters share a type, for example the twelve
        // View ones, so swapping two would still compile but would bind the wrong views.
        this.rootView = rootView;
        this.activityCenterImg = activityCenterImg;
        this.activityLayout = activityLayout;
        this.brandRecycler = brandRecycler;
        this.brandSpecialIv = brandSpecialIv;
        this.brandSpecialRecycler = brandSpecialRecycler;
        this.consultTv = consultTv;
        this.floorTabBar = floorTabBar;
        this.floorTabContainer = floorTabContainer;
        this.floorTabRecycler = floorTabRecycler;
        this.floorTabScroll = floorTabScroll;
        this.homeAdvertisingLin1 = homeAdvertisingLin1;
        this.homeAdvertisingLin2 = homeAdvertisingLin2;
        this.homeAdvertisingLin3 = homeAdvertisingLin3;
        this.homeAdvertisingLin4 = homeAdvertisingLin4;
        this.homeAdvertisingPosition1 = homeAdvertisingPosition1;
        this.homeAdvertisingPosition2 = homeAdvertisingPosition2;
        this.homeAdvertisingPosition3 = homeAdvertisingPosition3;
        this.homeAdvertisingPosition4 = homeAdvertisingPosition4;
        this.homeAdvertisingPosition5 = homeAdvertisingPosition5;
        this.homeAdvertisingPosition6 = homeAdvertisingPosition6;
        this.homeAdvertisingPosition7 = homeAdvertisingPosition7;
        this.homeAdvertisingPosition8 = homeAdvertisingPosition8;
        this.homeBanner = homeBanner;
        this.homeBg = homeBg;
        this.homeMarqueeLin = homeMarqueeLin;
        this.homeOperateRecycler = homeOperateRecycler;
        this.homePositionView = homePositionView;
        this.homeTabRecycler = homeTabRecycler;
        this.homeText1 = homeText1;
        this.homeText2 = homeText2;
        this.homeText3 = homeText3;
        this.homeText4 = homeText4;
        this.homeTextRel1 = homeTextRel1;
        this.homeView1 = homeView1;
        this.homeView10 = homeView10;
        this.homeView12 = homeView12;
        this.homeView2 = homeView2;
        this.homeView3 = homeView3;
        this.homeView4 = homeView4;
        this.homeView5 = homeView5;
        this.homeView6 = homeView6;
        this.homeView7 = homeView7;
        this.homeView8 = homeView8;
        this.homeView9 = homeView9;
        this.hotGoodsImg = hotGoodsImg;
        this.hotGoodsLayout = hotGoodsLayout;
        this.hotGoodsRecycler = hotGoodsRecycler;
        this.hotMore = hotMore;
        this.hotSaleTitle = hotSaleTitle;
        this.nalaLogo = nalaLogo;
        this.newGoodsImg = newGoodsImg;
        this.newGoodsLayout = newGoodsLayout;
        this.newGoodsRecycler = newGoodsRecycler;
        this.newGoodsText = newGoodsText;
        this.newMore = newMore;
        this.onlineConstraintlayout = onlineConstraintlayout;
        this.outlineConstraintlayout = outlineConstraintlayout;
        this.promotionConstraintlayout = promotionConstraintlayout;
        this.promotionConstraintlayout2 = promotionConstraintlayout2;
        this.promotionConstraintlayout3 = promotionConstraintlayout3;
        this.recommendRecycler = recommendRecycler;
        // Receives the same object as rootView, because bind passes the cast root for both
        // arguments.
        this.refreshscrollview = refreshscrollview;
        this.saleTextBanner = saleTextBanner;
        this.sampleIndicator = sampleIndicator;
        this.sampleView = sampleView;
        this.sampleViewpager = sampleViewpager;
        this.scrollview = scrollview;
        this.search = search;
        this.textIcon1 = textIcon1;
        this.textIcon2 = textIcon2;
        this.textIcon3 = textIcon3;
        this.textIcon4 = textIcon4;
        this.toolbarBehavior = toolbarBehavior;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower SmartRefreshLayout return type, so callers
     * can use refresh-layout methods on the result without a cast. Every call returns the same
     * instance.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that inflates the layout detached. It passes a null parent and false, so
     * the tree is not added anywhere and the caller must attach getRoot() itself.
     */
    @NonNull
    public static FragmentHomeRootBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent from which to build layout params, so
        // the layout_width and layout_height on the root element are ignored. When the root is
        // later added to a container, that container's default layout params are used instead.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, using parent only for layout params, then optionally attaches the root.
     * When attachToParent is true, parent.addView is called, so a non-null parent is required in
     * that case. When it is false, parent may be null and only affects which layout params the
     * root receives.
     */
    @NonNull
    public static FragmentHomeRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked to attach. With true, the
        // inflater would return parent instead of the inflated root, and bind needs the root
        // itself to cast and search.
        View root = inflater.inflate(R.layout.fragment_home_root, parent, false);
        // Attaching after inflation keeps the returned view equal to the layout root. addView with
        // no index appends it as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen after attaching. If a required view is missing, bind throws, but the root
        // has already been added to parent and stays there.
        return bind(root);
    }

    /**
     * Builds a binding over an already inflated tree. It works on any tree that holds these IDs
     * with compatible view classes, not only on one made by inflate. A view found under a required
     * ID but of an incompatible class makes the typed assignment throw ClassCastException instead
     * of NullPointerException. rootView itself must be a SmartRefreshLayout, or its cast throws
     * once the earlier lookups have passed.
     */
    @NonNull
    public static FragmentHomeRootBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the failing ID after control breaks
        // out. Each step sets it before its lookup, which is what lets the error message name the
        // right view.
        int id;
        // Labeled block used as a single exit for every failed lookup. Each null result breaks out
        // to the code after the block, while the success path returns from inside it, so the code
        // after the block runs only on failure. The label shares its name with the local String
        // declared after the block; Java keeps labels and variables in separate namespaces, so the
        // two do not clash.
        missingId: {
            id = R.id.activity_center_img;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null when no view has the ID. The
            // result is then cast to the declared local type.
            ResizableImageView activityCenterImg = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first absent view and later IDs are not checked, so the
            // exception reports only one missing ID even when several are gone. For example, if
            // both home_banner and hot_more were absent, the message would name home_banner,
            // because it is searched first.
            if (activityCenterImg == null) {
                break missingId;
            }

            id = R.id.activity_layout;
            ConstraintLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityLayout == null) {
                break missingId;
            }

            id = R.id.brand_recycler;
            RecyclerView brandRecycler = ViewBindings.findChildViewById(rootView, id);
            if (brandRecycler == null) {
                break missingId;
            }

            id = R.id.brand_special_iv;
            ResizableImageView brandSpecialIv = ViewBindings.findChildViewById(rootView, id);
            if (brandSpecialIv == null) {
                break missingId;
            }

            id = R.id.brand_special_recycler;
            RecyclerView brandSpecialRecycler = ViewBindings.findChildViewById(rootView, id);
            if (brandSpecialRecycler == null) {
                break missingId;
            }

            id = R.id.consult_tv;
            TextView consultTv = ViewBindings.findChildViewById(rootView, id);
            if (consultTv == null) {
                break missingId;
            }

            id = R.id.floor_tab_bar;
            LinearLayout floorTabBar = ViewBindings.findChildViewById(rootView, id);
            if (floorTabBar == null) {
                break missingId;
            }

            id = R.id.floor_tab_container;
            LinearLayout floorTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (floorTabContainer == null) {
                break missingId;
            }

            id = R.id.floor_tab_recycler;
            RecyclerView floorTabRecycler = ViewBindings.findChildViewById(rootView, id);
            if (floorTabRecycler == null) {
                break missingId;
            }

            id = R.id.floor_tab_scroll;
            SensitiveHorizontalScrollView floorTabScroll = ViewBindings.findChildViewById(rootView, id);
            if (floorTabScroll == null) {
                break missingId;
            }

            id = R.id.home_advertising_lin1;
            LinearLayout homeAdvertisingLin1 = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvertisingLin1 == null) {
                break missingId;
            }

            id = R.id.home_advertising_lin2;
            LinearLayout homeAdvertisingLin2 = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvertisingLin2 == null) {
                break missingId;
            }

            id = R.id.home_advertising_lin3;
            LinearLayout homeAdvertisingLin3 = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvertisingLin3 == null) {
                break missingId;
            }

            id = R.id.home_advertising_lin4;
            LinearLayout homeAdvertisingLin4 = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvertisingLin4 == null) {
                break missingId;
            }

            // The eight advertising image lookups run in number order. If position5 is missing,
            // positions 1 to 4 are found, the block exits at position5, and positions 6 to 8 are
            // never searched.
            id = R.id.home_advertising_position1;
            CustomRoundAngleImageView homeAdvertisingPosition1 = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvertisingPosition1 == null) {
                break missingId;
            }

            id = R.id.home_advertising_position2;
            CustomRoundAngleImageView homeAdvertisingPosition2 = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvertisingPosition2 == null) {
                break missingId;
            }

            id = R.id.home_advertising_position3;
            CustomRoundAngleImageView homeAdvertisingPosition3 = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvertisingPosition3 == null) {
                break missingId;
            }

            id = R.id.home_advertising_position4;
            CustomRoundAngleImageView homeAdvertisingPosition4 = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvertisingPosition4 == null) {
                break missingId;
            }

            id = R.id.home_advertising_position5;
            CustomRoundAngleImageView homeAdvertisingPosition5 = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvertisingPosition5 == null) {
                break missingId;
            }

            id = R.id.home_advertising_position6;
            CustomRoundAngleImageView homeAdvertisingPosition6 = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvertisingPosition6 == null) {
                break missingId;
            }

            id = R.id.home_advertising_position7;
            CustomRoundAngleImageView homeAdvertisingPosition7 = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvertisingPosition7 == null) {
                break missingId;
            }

            id = R.id.home_advertising_position8;
            CustomRoundAngleImageView homeAdvertisingPosition8 = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvertisingPosition8 == null) {
                break missingId;
            }

            id = R.id.home_banner;
            ConvenientBanner homeBanner = ViewBindings.findChildViewById(rootView, id);
            if (homeBanner == null) {
                break missingId;
            }

            id = R.id.home_bg;
            ResizableImageView homeBg = ViewBindings.findChildViewById(rootView, id);
            if (homeBg == null) {
                break missingId;
            }

            id = R.id.home_marquee_lin;
            LinearLayout homeMarqueeLin = ViewBindings.findChildViewById(rootView, id);
            if (homeMarqueeLin == null) {
                break missingId;
            }

            id = R.id.home_operate_recycler;
            RecyclerView homeOperateRecycler = ViewBindings.findChildViewById(rootView, id);
            if (homeOperateRecycler == null) {
                break missingId;
            }

            // Its local is typed View, so any view class under home_position_view passes. Every
            // other lookup also checks the view class through its typed local.
            id = R.id.home_position_view;
            View homePositionView = ViewBindings.findChildViewById(rootView, id);
            if (homePositionView == null) {
                break missingId;
            }

            id = R.id.home_tab_recycler;
            RecyclerView homeTabRecycler = ViewBindings.findChildViewById(rootView, id);
            if (homeTabRecycler == null) {
                break missingId;
            }

            id = R.id.home_text_1;
            TextView homeText1 = ViewBindings.findChildViewById(rootView, id);
            if (homeText1 == null) {
                break missingId;
            }

            id = R.id.home_text_2;
            TextView homeText2 = ViewBindings.findChildViewById(rootView, id);
            if (homeText2 == null) {
                break missingId;
            }

            id = R.id.home_text_3;
            TextView homeText3 = ViewBindings.findChildViewById(rootView, id);
            if (homeText3 == null) {
                break missingId;
            }

            id = R.id.home_text_4;
            TextView homeText4 = ViewBindings.findChildViewById(rootView, id);
            if (homeText4 == null) {
                break missingId;
            }

            id = R.id.home_text_rel1;
            LinearLayout homeTextRel1 = ViewBindings.findChildViewById(rootView, id);
            if (homeTextRel1 == null) {
                break missingId;
            }

            // home_view1 is followed by home_view10 and home_view12 before home_view2, matching
            // the field order. The first missing view reported follows that text order too: with
            // both home_view2 and home_view10 absent, home_view10 is reported.
            id = R.id.home_view1;
            View homeView1 = ViewBindings.findChildViewById(rootView, id);
            if (homeView1 == null) {
                break missingId;
            }

            id = R.id.home_view10;
            View homeView10 = ViewBindings.findChildViewById(rootView, id);
            if (homeView10 == null) {
                break missingId;
            }

            id = R.id.home_view12;
            View homeView12 = ViewBindings.findChildViewById(rootView, id);
            if (homeView12 == null) {
                break missingId;
            }

            id = R.id.home_view2;
            View homeView2 = ViewBindings.findChildViewById(rootView, id);
            if (homeView2 == null) {
                break missingId;
            }

            id = R.id.home_view3;
            View homeView3 = ViewBindings.findChildViewById(rootView, id);
            if (homeView3 == null) {
                break missingId;
            }

            id = R.id.home_view4;
            View homeView4 = ViewBindings.findChildViewById(rootView, id);
            if (homeView4 == null) {
                break missingId;
            }

            id = R.id.home_view5;
            View homeView5 = ViewBindings.findChildViewById(rootView, id);
            if (homeView5 == null) {
                break missingId;
            }

            id = R.id.home_view6;
            View homeView6 = ViewBindings.findChildViewById(rootView, id);
            if (homeView6 == null) {
                break missingId;
            }

            id = R.id.home_view7;
            View homeView7 = ViewBindings.findChildViewById(rootView, id);
            if (homeView7 == null) {
                break missingId;
            }

            id = R.id.home_view8;
            View homeView8 = ViewBindings.findChildViewById(rootView, id);
            if (homeView8 == null) {
                break missingId;
            }

            id = R.id.home_view9;
            View homeView9 = ViewBindings.findChildViewById(rootView, id);
            if (homeView9 == null) {
                break missingId;
            }

            id = R.id.hot_goods_img;
            ImageView hotGoodsImg = ViewBindings.findChildViewById(rootView, id);
            if (hotGoodsImg == null) {
                break missingId;
            }

            id = R.id.hot_goods_layout;
            ConstraintLayout hotGoodsLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotGoodsLayout == null) {
                break missingId;
            }

            id = R.id.hot_goods_recycler;
            RecyclerView hotGoodsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (hotGoodsRecycler == null) {
                break missingId;
            }

            id = R.id.hot_more;
            TextView hotMore = ViewBindings.findChildViewById(rootView, id);
            if (hotMore == null) {
                break missingId;
            }

            id = R.id.hot_sale_title;
            LinearLayout hotSaleTitle = ViewBindings.findChildViewById(rootView, id);
            if (hotSaleTitle == null) {
                break missingId;
            }

            id = R.id.nala_logo;
            ResizableImageView nalaLogo = ViewBindings.findChildViewById(rootView, id);
            if (nalaLogo == null) {
                break missingId;
            }

            id = R.id.new_goods_img;
            ImageView newGoodsImg = ViewBindings.findChildViewById(rootView, id);
            if (newGoodsImg == null) {
                break missingId;
            }

            id = R.id.new_goods_layout;
            ConstraintLayout newGoodsLayout = ViewBindings.findChildViewById(rootView, id);
            if (newGoodsLayout == null) {
                break missingId;
            }

            id = R.id.new_goods_recycler;
            RecyclerView newGoodsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (newGoodsRecycler == null) {
                break missingId;
            }

            id = R.id.new_goods_text;
            TextView newGoodsText = ViewBindings.findChildViewById(rootView, id);
            if (newGoodsText == null) {
                break missingId;
            }

            id = R.id.new_more;
            TextView newMore = ViewBindings.findChildViewById(rootView, id);
            if (newMore == null) {
                break missingId;
            }

            id = R.id.online_constraintlayout;
            ConstraintLayout onlineConstraintlayout = ViewBindings.findChildViewById(rootView, id);
            if (onlineConstraintlayout == null) {
                break missingId;
            }

            id = R.id.outline_constraintlayout;
            ConstraintLayout outlineConstraintlayout = ViewBindings.findChildViewById(rootView, id);
            if (outlineConstraintlayout == null) {
                break missingId;
            }

            id = R.id.promotion_constraintlayout;
            ConstraintLayout promotionConstraintlayout = ViewBindings.findChildViewById(rootView, id);
            if (promotionConstraintlayout == null) {
                break missingId;
            }

            id = R.id.promotion_constraintlayout2;
            ConstraintLayout promotionConstraintlayout2 = ViewBindings.findChildViewById(rootView, id);
            if (promotionConstraintlayout2 == null) {
                break missingId;
            }

            id = R.id.promotion_constraintlayout3;
            ConstraintLayout promotionConstraintlayout3 = ViewBindings.findChildViewById(rootView, id);
            if (promotionConstraintlayout3 == null) {
                break missingId;
            }

            id = R.id.recommend_recycler;
            RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
            if (recommendRecycler == null) {
                break missingId;
            }

            // The refresh layout is the root itself, not a child, so it is taken by casting
            // instead of by findChildViewById, which looks only below rootView. No ID is set for
            // it and no null check is made. At this point id still holds R.id.recommend_recycler,
            // but the next step overwrites it before any further lookup, so failure messages stay
            // correct.
            SmartRefreshLayout refreshscrollview = (SmartRefreshLayout) rootView;

            id = R.id.sale_text_banner;
            VerticalBannerView saleTextBanner = ViewBindings.findChildViewById(rootView, id);
            if (saleTextBanner == null) {
                break missingId;
            }

            id = R.id.sample_indicator;
            WechatCirclePageIndicatorView sampleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (sampleIndicator == null) {
                break missingId;
            }

            id = R.id.sample_view;
            ConstraintLayout sampleView = ViewBindings.findChildViewById(rootView, id);
            if (sampleView == null) {
                break missingId;
            }

            id = R.id.sample_viewpager;
            ViewPager sampleViewpager = ViewBindings.findChildViewById(rootView, id);
            if (sampleViewpager == null) {
                break missingId;
            }

            // Found by ID under the root, so the NestedScrollView has to sit somewhere inside the
            // refresh layout's subtree for bind to succeed.
            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.search;
            LinearLayout search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.text_icon1;
            ImageView textIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (textIcon1 == null) {
                break missingId;
            }

            id = R.id.text_icon2;
            ImageView textIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (textIcon2 == null) {
                break missingId;
            }

            id = R.id.text_icon3;
            ImageView textIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (textIcon3 == null) {
                break missingId;
            }

            id = R.id.text_icon4;
            ImageView textIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (textIcon4 == null) {
                break missingId;
            }

            // Last required lookup. Reaching the next statement means every lookup succeeded.
            id = R.id.toolbar_behavior;
            ConstraintLayout toolbarBehavior = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBehavior == null) {
                break missingId;
            }

            // Reachable only when every lookup above succeeded. rootView is cast again for the
            // first argument, and refreshscrollview, which is the same cast object, fills its own
            // slot, so both fields refer to one view. The arguments follow the constructor's
            // parameter order.
            return new FragmentHomeRootBinding((SmartRefreshLayout) rootView, activityCenterImg,
                    activityLayout, brandRecycler, brandSpecialIv, brandSpecialRecycler, consultTv,
                    floorTabBar, floorTabContainer, floorTabRecycler, floorTabScroll,
                    homeAdvertisingLin1, homeAdvertisingLin2, homeAdvertisingLin3,
                    homeAdvertisingLin4, homeAdvertisingPosition1, homeAdvertisingPosition2,
                    homeAdvertisingPosition3, homeAdvertisingPosition4, homeAdvertisingPosition5,
                    homeAdvertisingPosition6, homeAdvertisingPosition7, homeAdvertisingPosition8,
                    homeBanner, homeBg, homeMarqueeLin, homeOperateRecycler, homePositionView,
                    homeTabRecycler, homeText1, homeText2, homeText3, homeText4, homeTextRel1,
                    homeView1, homeView10, homeView12, homeView2, homeView3, homeView4, homeView5,
                    homeView6, homeView7, homeView8, homeView9, hotGoodsImg, hotGoodsLayout,
                    hotGoodsRecycler, hotMore, hotSaleTitle, nalaLogo, newGoodsImg, newGoodsLayout,
                    newGoodsRecycler, newGoodsText, newMore, onlineConstraintlayout,
                    outlineConstraintlayout, promotionConstraintlayout, promotionConstraintlayout2,
                    promotionConstraintlayout3, recommendRecycler, refreshscrollview, saleTextBanner,
                    sampleIndicator, sampleView, sampleViewpager, scrollview, search, textIcon1,
                    textIcon2, textIcon3, textIcon4, toolbarBehavior);
        }
        // Reached only through a break, so id holds the first ID whose lookup returned null.
        // getResourceName turns it into the full resource name in package:type/entry form, so the
        // message names the view as declared in the layout instead of as a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout lacking hot_more yields a message ending in id/hot_more. Nothing
        // is caught here, so the exception leaves bind, and also any inflate call that reached it,
        // without returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
