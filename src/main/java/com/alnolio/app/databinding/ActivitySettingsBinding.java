/*
 * Binds the activity_settings layout, rooted at a NestedScrollView, to typed fields for its
 * LinearLayouts, TextViews and one ImageView. inflate creates the view tree and defers to bind,
 * which looks up each required child in a fixed order and builds a holder of final fields only if
 * all are found. One field, scrollSetting, is not looked up at all but is the root view itself, so
 * it and getRoot() return the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; scrollSetting holds the same object, since bind takes both from one
   * view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as TextView, so the view at action_logout must be a TextView or a subclass, or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final TextView actionLogout;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final ImageView ivNotification;

  /**
   * Each LinearLayout field needs a LinearLayout or subclass at its id in the layout; a view of
   * another class at that id makes bind throw.
   */
  @NonNull
  public final LinearLayout llPayPwd;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final LinearLayout profileUnregister;

  /**
   * Same object as rootView, under a second public name; nothing keeps it distinct from getRoot().
   */
  @NonNull
  public final NestedScrollView scrollSetting;

  @NonNull
  public final LinearLayout settingsAccount;

  @NonNull
  public final LinearLayout settingsCache;

  @NonNull
  public final TextView settingsCacheText;

  @NonNull
  public final LinearLayout settingsConvention;

  @NonNull
  public final LinearLayout settingsFadeback;

  @NonNull
  public final LinearLayout settingsTousu;

  @NonNull
  public final LinearLayout settingsUserAgreement;

  @NonNull
  public final LinearLayout settingsXieyi;

  @NonNull
  public final TextView testH5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final LinearLayout versionLin;

  /**
   * Accepts scrollSetting separately from rootView, although bind passes the same view for both.
   */
  private ActivitySettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView actionLogout, @NonNull TextView currentVersion,
      @NonNull ImageView ivNotification, @NonNull LinearLayout llPayPwd,
      @NonNull LinearLayout llPush, @NonNull LinearLayout profileUnregister,
      @NonNull NestedScrollView scrollSetting, @NonNull LinearLayout settingsAccount,
      @NonNull LinearLayout settingsCache, @NonNull TextView settingsCacheText,
      @NonNull LinearLayout settingsConvention, @NonNull LinearLayout settingsFadeback,
      @NonNull LinearLayout settingsTousu, @NonNull LinearLayout settingsUserAgreement,
      @NonNull LinearLayout settingsXieyi, @NonNull TextView testH5, @NonNull TextView textView,
      @NonNull TextView tvAuthor, @NonNull LinearLayout versionLin) {
    this.rootView = rootView;
    this.actionLogout = actionLogout;
    this.currentVersion = currentVersion;
    this.ivNotification = ivNotification;
    this.llPayPwd = llPayPwd;
    this.llPush = llPush;
    this.profileUnregister = profileUnregister;
    this.scrollSetting = scrollSetting;
    this.settingsAccount = settingsAccount;
    this.settingsCache = settingsCache;
    this.settingsCacheText = settingsCacheText;
    this.settingsConvention = settingsConvention;
    this.settingsFadeback = settingsFadeback;
    this.settingsTousu = settingsTousu;
    this.settingsUserAgreement = settingsUserAgreement;
    this.settingsXieyi = settingsXieyi;
    this.testH5 = testH5;
    this.textView = textView;
    this.tvAuthor = tvAuthor;
    this.versionLin = versionLin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the addView below is the
    // only attach and the view is never added twice.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null in this case; the one-argument overload above always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be this layout's NestedScrollView root; children are searched beneath it,
   * not on rootView itself.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The first id in this order that is absent is the one reported; with action_logout and
      // version_lin both missing, the message names action_logout.
      id = R.id.action_logout;
      TextView actionLogout = ViewBindings.findChildViewById(rootView, id);
      if (actionLogout == null) {
        break missingId;
      }

      id = R.id.current_version;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ll_pay_pwd;
      LinearLayout llPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPayPwd == null) {
        break missingId;
      }

      id = R.id.ll_push;
      LinearLayout llPush = ViewBindings.findChildViewById(rootView, id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.profile_unregister;
      LinearLayout profileUnregister = ViewBindings.findChildViewById(rootView, id);
      if (profileUnregister == null) {
        break missingId;
      }

      // No lookup and no null check: the root view itself is used, and the cast throws
      // ClassCastException if rootView is not a NestedScrollView.
      NestedScrollView scrollSetting = (NestedScrollView) rootView;

      id = R.id.settings_account;
      LinearLayout settingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccount == null) {
        break missingId;
      }

      id = R.id.settings_cache;
      LinearLayout settingsCache = ViewBindings.findChildViewById(rootView, id);
      if (settingsCache == null) {
        break missingId;
      }

      id = R.id.settings_cache_text;
      TextView settingsCacheText = ViewBindings.findChildViewById(rootView, id);
      if (settingsCacheText == null) {
        break missingId;
      }

      id = R.id.settings_convention;
      LinearLayout settingsConvention = ViewBindings.findChildViewById(rootView, id);
      if (settingsConvention == null) {
        break missingId;
      }

      id = R.id.settings_fadeback;
      LinearLayout settingsFadeback = ViewBindings.findChildViewById(rootView, id);
      if (settingsFadeback == null) {
        break missingId;
      }

      id = R.id.settings_tousu;
      LinearLayout settingsTousu = ViewBindings.findChildViewById(rootView, id);
      if (settingsTousu == null) {
        break missingId;
      }

      id = R.id.settings_user_agreement;
      LinearLayout settingsUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserAgreement == null) {
        break missingId;
      }

      id = R.id.settings_xieyi;
      LinearLayout settingsXieyi = ViewBindings.findChildViewById(rootView, id);
      if (settingsXieyi == null) {
        break missingId;
      }

      // Every step sets id before the lookup, so a break always leaves id holding the lookup that
      // failed.
      id = R.id.test_h5;
      TextView testH5 = ViewBindings.findChildViewById(rootView, id);
      if (testH5 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.version_lin;
      LinearLayout versionLin = ViewBindings.findChildViewById(rootView, id);
      if (versionLin == null) {
        break missingId;
      }

      // Reached only after all eighteen looked-up children were found; rootView is cast again
      // here, giving the same object as scrollSetting.
      return new ActivitySettingsBinding((NestedScrollView) rootView, actionLogout, currentVersion,
          ivNotification, llPayPwd, llPush, profileUnregister, scrollSetting, settingsAccount,
          settingsCache, settingsCacheText, settingsConvention, settingsFadeback, settingsTousu,
          settingsUserAgreement, settingsXieyi, testH5, textView, tvAuthor, versionLin);
    }
    // Turns the numeric id kept from the failed step into its resource name for the message, for
    // example naming ll_push if the first four lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
