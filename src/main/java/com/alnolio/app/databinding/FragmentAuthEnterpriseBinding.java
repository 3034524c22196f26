/*
 * Binds the views of layout fragment_auth_enterprise to typed final fields, so callers can reach
 * each view without their own lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent, throwing an error that names that id. If every child is found, bind casts the root to
 * RelativeLayout and passes the root and the found views to the private constructor. An instance
 * holds nothing but these references, and getRoot returns the root for display.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.FlowLayout;

/**
 * Instances only come from bind, so each public field refers to a view found under the same root
 * and none of them is null.
 */
public final class FragmentAuthEnterpriseBinding implements ViewBinding {
  /**
   * The root of the inflated tree, which getRoot returns. It is kept apart from the public
   * rootView field, which holds the descendant whose id is rootView rather than the root itself.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final GridView channelGridView;

  @NonNull
  public final EditText companyAddressDetailEdit;

  @NonNull
  public final RelativeLayout companyAddressDetailRel;

  @NonNull
  public final EditText companyAddressEdit;

  @NonNull
  public final RelativeLayout companyAddressRel;

  @NonNull
  public final EditText companyNameEdit;

  @NonNull
  public final RelativeLayout companyNameRel;

  @NonNull
  public final EditText contactUserEdit;

  @NonNull
  public final RelativeLayout contactUserRel;

  @NonNull
  public final TextView example;

  /**
   * Typed as the app's FlowLayout, so the view with id flow_roles must be of that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final FlowLayout flowRoles;

  @NonNull
  public final GridView onlineGridView;

  @NonNull
  public final TextView onlineText;

  @NonNull
  public final GridView ontlineGridView;

  @NonNull
  public final TextView outlineText;

  @NonNull
  public final EditText postEdit;

  @NonNull
  public final RelativeLayout postRel;

  @NonNull
  public final EditText productEdit;

  @NonNull
  public final RelativeLayout productRel;

  @NonNull
  public final RelativeLayout roleRel;

  /**
   * The descendant with id rootView, a RelativeLayout under the root. In bind it arrives through
   * the local named rootView2, because bind's parameter already uses the name rootView.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The ScrollView with id rootView2; in bind it arrives through the local named rootView22.
   */
  @NonNull
  public final ScrollView rootView2;

  @NonNull
  public final EditText shopNameEdit;

  @NonNull
  public final RelativeLayout shopNameRel;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final RelativeLayout userImageContainer;

  @NonNull
  public final EditText wechatEdit;

  @NonNull
  public final RelativeLayout wechatRel;

  /**
   * Only bind calls this, after every lookup has succeeded. It stores references to the live
   * views, so changes made through a field show on screen.
   */
  private FragmentAuthEnterpriseBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView actionConfirm, @NonNull GridView channelGridView,
      @NonNull EditText companyAddressDetailEdit, @NonNull RelativeLayout companyAddressDetailRel,
      @NonNull EditText companyAddressEdit, @NonNull RelativeLayout companyAddressRel,
      @NonNull EditText companyNameEdit, @NonNull RelativeLayout companyNameRel,
      @NonNull EditText contactUserEdit, @NonNull RelativeLayout contactUserRel,
      @NonNull TextView example, @NonNull FlowLayout flowRoles, @NonNull GridView onlineGridView,
      @NonNull TextView onlineText, @NonNull GridView ontlineGridView,
      @NonNull TextView outlineText, @NonNull EditText postEdit, @NonNull RelativeLayout postRel,
      @NonNull EditText productEdit, @NonNull RelativeLayout productRel,
      @NonNull RelativeLayout roleRel, @NonNull RelativeLayout rootView,
      @NonNull ScrollView rootView2, @NonNull EditText shopNameEdit,
      @NonNull RelativeLayout shopNameRel, @NonNull TextView stepText, @NonNull TextView tvRole,
      @NonNull ImageView uploadIcon, @NonNull TextView uploadText, @NonNull ImageView userImage,
      @NonNull RelativeLayout userImageContainer, @NonNull EditText wechatEdit,
      @NonNull RelativeLayout wechatRel) {
    this.rootView_ = rootView_;
    this.actionConfirm = actionConfirm;
    this.channelGridView = channelGridView;
    this.companyAddressDetailEdit = companyAddressDetailEdit;
    this.companyAddressDetailRel = companyAddressDetailRel;
    this.companyAddressEdit = companyAddressEdit;
    this.companyAddressRel = companyAddressRel;
    this.companyNameEdit = companyNameEdit;
    this.companyNameRel = companyNameRel;
    this.contactUserEdit = contactUserEdit;
    this.contactUserRel = contactUserRel;
    this.example = example;
    this.flowRoles = flowRoles;
    this.onlineGridView = onlineGridView;
    this.onlineText = onlineText;
    this.ontlineGridView = ontlineGridView;
    this.outlineText = outlineText;
    this.postEdit = postEdit;
    this.postRel = postRel;
    this.productEdit = productEdit;
    this.productRel = productRel;
    this.roleRel = roleRel;
    this.rootView = rootView;
    this.rootView2 = rootView2;
    this.shopNameEdit = shopNameEdit;
    this.shopNameRel = shopNameRel;
    this.stepText = stepText;
    this.tvRole = tvRole;
    this.uploadIcon = uploadIcon;
    this.uploadText = uploadText;
    this.userImage = userImage;
    this.userImageContainer = userImageContainer;
    this.wechatEdit = wechatEdit;
    this.wechatRel = wechatRel;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, not the descendant held in the public rootView
    // field.
    return rootView_;
  }

  @NonNull
  public static FragmentAuthEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root from a container and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // the view detached, and attaching is done next by hand.
    View root = inflater.inflate(R.layout.fragment_auth_enterprise, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent; a null
      // parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is absent the exception is thrown while the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthEnterpriseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still holding the id that failed. Views are checked in this order, and the
    // first absent one ends the search, so one error names only one id even when several are
    // absent.
    missingId: {
      id = R.id.action_confirm;
      // findChildViewById returns null when nothing under the root has this id. If a view with the
      // id exists but is of another class, the implicit cast to TextView throws ClassCastException
      // and the null check is never reached; the same holds for every typed lookup below.
      TextView actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.channel_grid_view;
      GridView channelGridView = ViewBindings.findChildViewById(rootView, id);
      if (channelGridView == null) {
        break missingId;
      }

      id = R.id.company_address_detail_edit;
      EditText companyAddressDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressDetailEdit == null) {
        break missingId;
      }

      id = R.id.company_address_detail_rel;
      RelativeLayout companyAddressDetailRel = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressDetailRel == null) {
        break missingId;
      }

      id = R.id.company_address_edit;
      EditText companyAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressEdit == null) {
        break missingId;
      }

      id = R.id.company_address_rel;
      RelativeLayout companyAddressRel = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressRel == null) {
        break missingId;
      }

      id = R.id.company_name_edit;
      EditText companyNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEdit == null) {
        break missingId;
      }

      id = R.id.company_name_rel;
      RelativeLayout companyNameRel = ViewBindings.findChildViewById(rootView, id);
      if (companyNameRel == null) {
        break missingId;
      }

      id = R.id.contact_user_edit;
      EditText contactUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactUserEdit == null) {
        break missingId;
      }

      id = R.id.contact_user_rel;
      RelativeLayout contactUserRel = ViewBindings.findChildViewById(rootView, id);
      if (contactUserRel == null) {
        break missingId;
      }

      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.flow_roles;
      FlowLayout flowRoles = ViewBindings.findChildViewById(rootView, id);
      if (flowRoles == null) {
        break missingId;
      }

      id = R.id.online_grid_view;
      GridView onlineGridView = ViewBindings.findChildViewById(rootView, id);
      if (onlineGridView == null) {
        break missingId;
      }

      id = R.id.online_text;
      TextView onlineText = ViewBindings.findChildViewById(rootView, id);
      if (onlineText == null) {
        break missingId;
      }

      id = R.id.ontline_grid_view;
      GridView ontlineGridView = ViewBindings.findChildViewById(rootView, id);
      if (ontlineGridView == null) {
        break missingId;
      }

      id = R.id.outline_text;
      TextView outlineText = ViewBindings.findChildViewById(rootView, id);
      if (outlineText == null) {
        break missingId;
      }

      id = R.id.post_edit;
      EditText postEdit = ViewBindings.findChildViewById(rootView, id);
      if (postEdit == null) {
        break missingId;
      }

      id = R.id.post_rel;
      RelativeLayout postRel = ViewBindings.findChildViewById(rootView, id);
      if (postRel == null) {
        break missingId;
      }

      id = R.id.product_edit;
      EditText productEdit = ViewBindings.findChildViewById(rootView, id);
      if (productEdit == null) {
        break missingId;
      }

      id = R.id.product_rel;
      RelativeLayout productRel = ViewBindings.findChildViewById(rootView, id);
      if (productRel == null) {
        break missingId;
      }

      id = R.id.role_rel;
      RelativeLayout roleRel = ViewBindings.findChildViewById(rootView, id);
      if (roleRel == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local rootView2 holds the view with id rootView and goes to the constructor's rootView
      // parameter. rootView22, found next by id rootView2, goes to its rootView2 parameter.
      RelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.rootView2;
      ScrollView rootView22 = ViewBindings.findChildViewById(rootView, id);
      if (rootView22 == null) {
        break missingId;
      }

      id = R.id.shop_name_edit;
      EditText shopNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (shopNameEdit == null) {
        break missingId;
      }

      id = R.id.shop_name_rel;
      RelativeLayout shopNameRel = ViewBindings.findChildViewById(rootView, id);
      if (shopNameRel == null) {
        break missingId;
      }

      id = R.id.step_text;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.upload_icon;
      ImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      id = R.id.upload_text;
      TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_container;
      RelativeLayout userImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (userImageContainer == null) {
        break missingId;
      }

      id = R.id.wechat_edit;
      EditText wechatEdit = ViewBindings.findChildViewById(rootView, id);
      if (wechatEdit == null) {
        break missingId;
      }

      id = R.id.wechat_rel;
      RelativeLayout wechatRel = ViewBindings.findChildViewById(rootView, id);
      if (wechatRel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a root of another
      // class throws ClassCastException here. The arguments must follow the constructor's
      // parameter order; many of them share a type, so a swapped pair would still compile.
      return new FragmentAuthEnterpriseBinding((RelativeLayout) rootView, actionConfirm,
          channelGridView, companyAddressDetailEdit, companyAddressDetailRel, companyAddressEdit,
          companyAddressRel, companyNameEdit, companyNameRel, contactUserEdit, contactUserRel,
          example, flowRoles, onlineGridView, onlineText, ontlineGridView, outlineText, postEdit,
          postRel, productEdit, productRel, roleRel, rootView2, rootView22, shopNameEdit,
          shopNameRel, stepText, tvRole, uploadIcon, uploadText, userImage, userImageContainer,
          wechatEdit, wechatRel);
    }
    // For example, if company_name_edit is absent, the break leaves id at R.id.company_name_edit,
    // and getResourceName turns it into a name of the form package:id/company_name_edit for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException at bind time that names the absent id, rather than a null
    // field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
