/*
 * Binds the wx_item_logistics_track layout: a LinearLayout root with eight required children,
 * including a title row, copy and number TextViews, a RecyclerView and a ConstraintLayout named
 * spread with its own icon and text. The views are reached either through inflate, which always
 * ends in bind, or by calling bind on an existing root. bind looks each child up in declaration
 * order and builds the binding only when all eight are found. Otherwise it throws, naming the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class WxItemLogisticsTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logisticCopy;

  @NonNull
  public final ImageView logisticIcon;

  @NonNull
  public final TextView logisticNumber;

  /**
   * The RecyclerView is held as found; this binding sets no adapter or layout manager, so the
   * caller must supply those before it shows rows.
   */
  @NonNull
  public final RecyclerView logisticRecyclerview;

  @NonNull
  public final LinearLayout logisticTitle;

  /**
   * spread is held alongside its own icon and text, spreadIcon and spreadText. The lookups search
   * the subtree under the root, so those views can sit inside spread and still be found.
   */
  @NonNull
  public final ConstraintLayout spread;

  @NonNull
  public final ImageView spreadIcon;

  @NonNull
  public final TextView spreadText;

  private WxItemLogisticsTrackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView logisticCopy, @NonNull ImageView logisticIcon,
      @NonNull TextView logisticNumber, @NonNull RecyclerView logisticRecyclerview,
      @NonNull LinearLayout logisticTitle, @NonNull ConstraintLayout spread,
      @NonNull ImageView spreadIcon, @NonNull TextView spreadText) {
    this.rootView = rootView;
    this.logisticCopy = logisticCopy;
    this.logisticIcon = logisticIcon;
    this.logisticNumber = logisticNumber;
    this.logisticRecyclerview = logisticRecyclerview;
    this.logisticTitle = logisticTitle;
    this.spread = spread;
    this.spreadIcon = spreadIcon;
    this.spreadText = spreadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxItemLogisticsTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxItemLogisticsTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the binding's root is the item
    // itself even when attaching. A null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.wx_item_logistics_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxItemLogisticsTrackBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      TextView logisticCopy = ViewBindings.findChildViewById(rootView, R.id.logistic_copy);
      if (logisticCopy == null) {
        id = R.id.logistic_copy;
        break missingId;
      }

      ImageView logisticIcon = ViewBindings.findChildViewById(rootView, R.id.logistic_icon);
      if (logisticIcon == null) {
        id = R.id.logistic_icon;
        break missingId;
      }

      TextView logisticNumber = ViewBindings.findChildViewById(rootView, R.id.logistic_number);
      if (logisticNumber == null) {
        id = R.id.logistic_number;
        break missingId;
      }

      RecyclerView logisticRecyclerview = ViewBindings.findChildViewById(rootView, R.id.logistic_recyclerview);
      if (logisticRecyclerview == null) {
        id = R.id.logistic_recyclerview;
        break missingId;
      }

      LinearLayout logisticTitle = ViewBindings.findChildViewById(rootView, R.id.logistic_title);
      if (logisticTitle == null) {
        id = R.id.logistic_title;
        break missingId;
      }

      ConstraintLayout spread = ViewBindings.findChildViewById(rootView, R.id.spread);
      if (spread == null) {
        id = R.id.spread;
        break missingId;
      }

      ImageView spreadIcon = ViewBindings.findChildViewById(rootView, R.id.spread_icon);
      if (spreadIcon == null) {
        id = R.id.spread_icon;
        break missingId;
      }

      TextView spreadText = ViewBindings.findChildViewById(rootView, R.id.spread_text);
      if (spreadText == null) {
        id = R.id.spread_text;
        break missingId;
      }

      // Built only when all eight lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new WxItemLogisticsTrackBinding((LinearLayout) rootView, logisticCopy, logisticIcon,
          logisticNumber, logisticRecyclerview, logisticTitle, spread, spreadIcon, spreadText);
    }
    // For a layout lacking spread_icon, id holds R.id.spread_icon at this point, and the message
    // ends with its entry name, spread_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
