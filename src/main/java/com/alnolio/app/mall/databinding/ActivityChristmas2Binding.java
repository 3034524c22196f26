/*
 * Binds the activity_christmas2 layout, whose root is a NestedScrollView, to one object holding
 * final references to forty-one child views: a ConstraintLayout, a Guideline, thirty-two
 * ImageViews, five LinearLayouts and two RelativeLayouts. Both inflate overloads create the view
 * tree and hand it to bind, and bind is also the entry point for a tree inflated elsewhere. bind
 * checks every ID in a fixed order and either returns a fully populated instance or throws, so
 * holders of an instance can use every field without null checks. After construction nothing is
 * recomputed; the object is a set of references into one view tree and is valid as long as that
 * tree is.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class ActivityChristmas2Binding implements ViewBinding {
  /**
   * The scrolling root returned by getRoot; bind receives it as a plain View and casts it, so the
   * layout's top-level element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout ccTop;

  /**
   * A Guideline is still a View in the tree, so bind looks it up and requires it like the visible
   * children, even though it only positions other views inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * iv01 through iv25 are twenty-five separate fields, one per ID iv_01 to iv_25, not an array;
   * code that walks them in sequence has to name each field.
   */
  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView iv04;

  @NonNull
  public final ImageView iv05;

  @NonNull
  public final ImageView iv06;

  @NonNull
  public final ImageView iv07;

  @NonNull
  public final ImageView iv08;

  @NonNull
  public final ImageView iv09;

  @NonNull
  public final ImageView iv10;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv12;

  @NonNull
  public final ImageView iv13;

  @NonNull
  public final ImageView iv14;

  @NonNull
  public final ImageView iv15;

  @NonNull
  public final ImageView iv16;

  @NonNull
  public final ImageView iv17;

  @NonNull
  public final ImageView iv18;

  @NonNull
  public final ImageView iv19;

  @NonNull
  public final ImageView iv20;

  @NonNull
  public final ImageView iv21;

  @NonNull
  public final ImageView iv22;

  @NonNull
  public final ImageView iv23;

  @NonNull
  public final ImageView iv24;

  @NonNull
  public final ImageView iv25;

  /**
   * cc_top, iv_back and iv_share are also looked up by another binding in this package; each
   * binding searches only its own root, so the shared IDs do not clash.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHouseBottom;

  @NonNull
  public final ImageView ivHouseTop;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSnowmanLeft;

  /**
   * ll1 to ll5 follow the same pattern as the image fields, one field per ID ll_1 to ll_5.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlWrapper;

  /**
   * The forty-two parameters follow the same order as the fields and the lookups in bind. Most
   * share a type, so swapping two ImageView arguments still compiles and silently binds the wrong
   * views. A new view must be added to the parameters, the assignments and the call in bind at
   * matching positions.
   */
  private ActivityChristmas2Binding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout ccTop, @NonNull Guideline guideline3, @NonNull ImageView iv01,
      @NonNull ImageView iv02, @NonNull ImageView iv03, @NonNull ImageView iv04,
      @NonNull ImageView iv05, @NonNull ImageView iv06, @NonNull ImageView iv07,
      @NonNull ImageView iv08, @NonNull ImageView iv09, @NonNull ImageView iv10,
      @NonNull ImageView iv11, @NonNull ImageView iv12, @NonNull ImageView iv13,
      @NonNull ImageView iv14, @NonNull ImageView iv15, @NonNull ImageView iv16,
      @NonNull ImageView iv17, @NonNull ImageView iv18, @NonNull ImageView iv19,
      @NonNull ImageView iv20, @NonNull ImageView iv21, @NonNull ImageView iv22,
      @NonNull ImageView iv23, @NonNull ImageView iv24, @NonNull ImageView iv25,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivHouseBottom,
      @NonNull ImageView ivHouseTop, @NonNull ImageView ivRule, @NonNull ImageView ivShare,
      @NonNull ImageView ivSnowmanLeft, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlWrapper) {
    this.rootView = rootView;
    this.ccTop = ccTop;
    this.guideline3 = guideline3;
    // Each assignment only stores the reference; the constructor relies on bind having rejected
    // every null.
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.iv05 = iv05;
    this.iv06 = iv06;
    this.iv07 = iv07;
    this.iv08 = iv08;
    this.iv09 = iv09;
    this.iv10 = iv10;
    this.iv11 = iv11;
    this.iv12 = iv12;
    this.iv13 = iv13;
    this.iv14 = iv14;
    this.iv15 = iv15;
    this.iv16 = iv16;
    this.iv17 = iv17;
    this.iv18 = iv18;
    this.iv19 = iv19;
    this.iv20 = iv20;
    this.iv21 = iv21;
    this.iv22 = iv22;
    this.iv23 = iv23;
    this.iv24 = iv24;
    this.iv25 = iv25;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHouseBottom = ivHouseBottom;
    this.ivHouseTop = ivHouseTop;
    this.ivRule = ivRule;
    this.ivShare = ivShare;
    this.ivSnowmanLeft = ivSnowmanLeft;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.rlContainer = rlContainer;
    this.rlWrapper = rlWrapper;
  }

  /**
   * Returns the root typed as NestedScrollView, so callers can use its scrolling methods without a
   * cast even though the ViewBinding interface only promises a View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChristmas2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into layout
    // params. The result stays unattached until the caller places it, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChristmas2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, because letting the inflater attach would make it
    // return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_christmas2, parent, false);
    // attachToParent true with a null parent calls addView on null and throws
    // NullPointerException; binding happens only after the add succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChristmas2Binding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, on failure, it still holds the ID being searched
    // for. The label lets any failed check jump straight past the constructor call to the error.
    int id;
    missingId: {
      id = R.id.cc_top;
      // Each lookup searches the descendants of the root, never the root itself. The result is
      // cast to the local variable's type, so an ID that names a view of a different class fails
      // with ClassCastException rather than the NullPointerException below.
      ConstraintLayout ccTop = ViewBindings.findChildViewById(rootView, id);
      if (ccTop == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_01;
      // With forty-one required IDs checked one after another, removing or renaming any one of
      // them in the layout, say iv_13, makes every bind throw. The message names iv_13 if the
      // twelve checks before it passed.
      ImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv_02;
      ImageView iv02 = ViewBindings.findChildViewById(rootView, id);
      if (iv02 == null) {
        break missingId;
      }

      id = R.id.iv_03;
      ImageView iv03 = ViewBindings.findChildViewById(rootView, id);
      if (iv03 == null) {
        break missingId;
      }

      id = R.id.iv_04;
      ImageView iv04 = ViewBindings.findChildViewById(rootView, id);
      if (iv04 == null) {
        break missingId;
      }

      id = R.id.iv_05;
      ImageView iv05 = ViewBindings.findChildViewById(rootView, id);
      if (iv05 == null) {
        break missingId;
      }

      id = R.id.iv_06;
      ImageView iv06 = ViewBindings.findChildViewById(rootView, id);
      if (iv06 == null) {
        break missingId;
      }

      id = R.id.iv_07;
      ImageView iv07 = ViewBindings.findChildViewById(rootView, id);
      if (iv07 == null) {
        break missingId;
      }

      id = R.id.iv_08;
      ImageView iv08 = ViewBindings.findChildViewById(rootView, id);
      if (iv08 == null) {
        break missingId;
      }

      id = R.id.iv_09;
      ImageView iv09 = ViewBindings.findChildViewById(rootView, id);
      if (iv09 == null) {
        break missingId;
      }

      id = R.id.iv_10;
      ImageView iv10 = ViewBindings.findChildViewById(rootView, id);
      if (iv10 == null) {
        break missingId;
      }

      id = R.id.iv_11;
      ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv_12;
      ImageView iv12 = ViewBindings.findChildViewById(rootView, id);
      if (iv12 == null) {
        break missingId;
      }

      id = R.id.iv_13;
      ImageView iv13 = ViewBindings.findChildViewById(rootView, id);
      if (iv13 == null) {
        break missingId;
      }

      id = R.id.iv_14;
      ImageView iv14 = ViewBindings.findChildViewById(rootView, id);
      if (iv14 == null) {
        break missingId;
      }

      id = R.id.iv_15;
      ImageView iv15 = ViewBindings.findChildViewById(rootView, id);
      if (iv15 == null) {
        break missingId;
      }

      id = R.id.iv_16;
      ImageView iv16 = ViewBindings.findChildViewById(rootView, id);
      if (iv16 == null) {
        break missingId;
      }

      id = R.id.iv_17;
      ImageView iv17 = ViewBindings.findChildViewById(rootView, id);
      if (iv17 == null) {
        break missingId;
      }

      id = R.id.iv_18;
      ImageView iv18 = ViewBindings.findChildViewById(rootView, id);
      if (iv18 == null) {
        break missingId;
      }

      id = R.id.iv_19;
      ImageView iv19 = ViewBindings.findChildViewById(rootView, id);
      if (iv19 == null) {
        break missingId;
      }

      id = R.id.iv_20;
      ImageView iv20 = ViewBindings.findChildViewById(rootView, id);
      if (iv20 == null) {
        break missingId;
      }

      id = R.id.iv_21;
      ImageView iv21 = ViewBindings.findChildViewById(rootView, id);
      if (iv21 == null) {
        break missingId;
      }

      id = R.id.iv_22;
      ImageView iv22 = ViewBindings.findChildViewById(rootView, id);
      if (iv22 == null) {
        break missingId;
      }

      id = R.id.iv_23;
      ImageView iv23 = ViewBindings.findChildViewById(rootView, id);
      if (iv23 == null) {
        break missingId;
      }

      id = R.id.iv_24;
      ImageView iv24 = ViewBindings.findChildViewById(rootView, id);
      if (iv24 == null) {
        break missingId;
      }

      id = R.id.iv_25;
      ImageView iv25 = ViewBindings.findChildViewById(rootView, id);
      if (iv25 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_house_bottom;
      ImageView ivHouseBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseBottom == null) {
        break missingId;
      }

      id = R.id.iv_house_top;
      ImageView ivHouseTop = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseTop == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_snowman_left;
      ImageView ivSnowmanLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSnowmanLeft == null) {
        break missingId;
      }

      // The LinearLayouts are checked after all the ImageViews, so if iv_20 and ll_3 are both
      // missing, the message names iv_20.
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_wrapper;
      RelativeLayout rlWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlWrapper == null) {
        break missingId;
      }

      // Reached only when all forty-one lookups returned non-null; the cast of rootView is the one
      // step that can still fail, with ClassCastException, if the layout root is not a
      // NestedScrollView.
      return new ActivityChristmas2Binding((NestedScrollView) rootView, ccTop, guideline3, iv01,
          iv02, iv03, iv04, iv05, iv06, iv07, iv08, iv09, iv10, iv11, iv12, iv13, iv14, iv15, iv16,
          iv17, iv18, iv19, iv20, iv21, iv22, iv23, iv24, iv25, ivBack, ivBg, ivHouseBottom,
          ivHouseTop, ivRule, ivShare, ivSnowmanLeft, ll1, ll2, ll3, ll4, ll5, rlContainer,
          rlWrapper);
    }
    // getResourceName maps the stored numeric ID back to its package:type/name string; an ID
    // unknown to the app's resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException surfaces a missing view at bind time, with the resource name in the
    // message, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
