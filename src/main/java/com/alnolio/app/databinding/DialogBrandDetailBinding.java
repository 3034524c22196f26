/*
 * Holds typed references to every view that the dialog_brand_detail layout must contain, so
 * callers reach them as fields instead of looking ids up again. Instances come only from inflate
 * or bind. inflate builds R.layout.dialog_brand_detail and hands its root to bind. bind resolves
 * each required id under that root and passes the results to the private constructor, or throws if
 * any id is absent. Every field is final and set once, so a binding stays tied to the one view
 * tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class DialogBrandDetailBinding implements ViewBinding {
  /**
   * Root of the tree that every public field below was found under; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandDescriptionText;

  @NonNull
  public final TextView brandDescriptionTitle;

  @NonNull
  public final TextView brandStoryText;

  @NonNull
  public final TextView brandStoryTitle;

  @NonNull
  public final ConstraintLayout clBrandStory;

  @NonNull
  public final ConstraintLayout clDescription;

  /**
   * Typed only as View, so any view class under R.id.dialog_divider satisfies bind, and callers
   * get only View methods on it.
   */
  @NonNull
  public final View dialogDivider;

  /**
   * The lin and text fields keep their layout ids as written, gaps in the numbering included; bind
   * requires each one, so removing any of these ids from the layout makes bind throw even if no
   * caller uses that field.
   */
  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin12;

  @NonNull
  public final LinearLayout lin13;

  @NonNull
  public final LinearLayout lin14;

  @NonNull
  public final LinearLayout lin15;

  @NonNull
  public final LinearLayout lin16;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout lin5;

  @NonNull
  public final LinearLayout lin6;

  @NonNull
  public final LinearLayout lin7;

  @NonNull
  public final LinearLayout lin8;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView text15;

  @NonNull
  public final TextView text16;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  /**
   * Declared as ImageView despite its name, so it has no setText; code treating it as a TextView
   * will not compile.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null; the constructor only stores them.
   */
  private DialogBrandDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandDescriptionText, @NonNull TextView brandDescriptionTitle,
      @NonNull TextView brandStoryText, @NonNull TextView brandStoryTitle,
      @NonNull ConstraintLayout clBrandStory, @NonNull ConstraintLayout clDescription,
      @NonNull View dialogDivider, @NonNull LinearLayout lin1, @NonNull LinearLayout lin12,
      @NonNull LinearLayout lin13, @NonNull LinearLayout lin14, @NonNull LinearLayout lin15,
      @NonNull LinearLayout lin16, @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
      @NonNull LinearLayout lin5, @NonNull LinearLayout lin6, @NonNull LinearLayout lin7,
      @NonNull LinearLayout lin8, @NonNull TextView text1, @NonNull TextView text12,
      @NonNull TextView text13, @NonNull TextView text14, @NonNull TextView text15,
      @NonNull TextView text16, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView text8, @NonNull ImageView tvCancel, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.brandDescriptionText = brandDescriptionText;
    this.brandDescriptionTitle = brandDescriptionTitle;
    this.brandStoryText = brandStoryText;
    this.brandStoryTitle = brandStoryTitle;
    this.clBrandStory = clBrandStory;
    this.clDescription = clDescription;
    this.dialogDivider = dialogDivider;
    this.lin1 = lin1;
    this.lin12 = lin12;
    this.lin13 = lin13;
    this.lin14 = lin14;
    this.lin15 = lin15;
    this.lin16 = lin16;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.lin5 = lin5;
    this.lin6 = lin6;
    this.lin7 = lin7;
    this.lin8 = lin8;
    this.text1 = text1;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text2 = text2;
    this.text3 = text3;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the same object bind was given, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout attributes are not turned into LayoutParams
   * here; whoever attaches the view later supplies them.
   */
  @NonNull
  public static DialogBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static DialogBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: a given parent still supplies LayoutParams for the
    // root, but inflate then returns the new root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_brand_detail, parent, false);
    // Attaching happens before bind runs, so if bind then throws, root stays a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order that is alphabetical by resource name, so lin12 to lin16 come
   * before lin2, and it stops at the first absent one. With lin2 and text1 both missing, the
   * message names lin2 only.
   */
  @NonNull
  public static DialogBrandDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break, so the
    // constructor below is reached only when all 33 lookups succeed.
    missingId: {
      id = R.id.brand_description_text;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id. Assigning its generic result to TextView inserts a cast, so a view of another class
      // under this id throws ClassCastException instead.
      TextView brandDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (brandDescriptionText == null) {
        break missingId;
      }

      id = R.id.brand_description_title;
      TextView brandDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.brand_story_text;
      TextView brandStoryText = ViewBindings.findChildViewById(rootView, id);
      if (brandStoryText == null) {
        break missingId;
      }

      id = R.id.brand_story_title;
      TextView brandStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandStoryTitle == null) {
        break missingId;
      }

      id = R.id.cl_brand_story;
      ConstraintLayout clBrandStory = ViewBindings.findChildViewById(rootView, id);
      if (clBrandStory == null) {
        break missingId;
      }

      id = R.id.cl_description;
      ConstraintLayout clDescription = ViewBindings.findChildViewById(rootView, id);
      if (clDescription == null) {
        break missingId;
      }

      id = R.id.dialog_divider;
      View dialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogDivider == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin12;
      LinearLayout lin12 = ViewBindings.findChildViewById(rootView, id);
      if (lin12 == null) {
        break missingId;
      }

      id = R.id.lin13;
      LinearLayout lin13 = ViewBindings.findChildViewById(rootView, id);
      if (lin13 == null) {
        break missingId;
      }

      id = R.id.lin14;
      LinearLayout lin14 = ViewBindings.findChildViewById(rootView, id);
      if (lin14 == null) {
        break missingId;
      }

      id = R.id.lin15;
      LinearLayout lin15 = ViewBindings.findChildViewById(rootView, id);
      if (lin15 == null) {
        break missingId;
      }

      id = R.id.lin16;
      LinearLayout lin16 = ViewBindings.findChildViewById(rootView, id);
      if (lin16 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lin5;
      LinearLayout lin5 = ViewBindings.findChildViewById(rootView, id);
      if (lin5 == null) {
        break missingId;
      }

      id = R.id.lin6;
      LinearLayout lin6 = ViewBindings.findChildViewById(rootView, id);
      if (lin6 == null) {
        break missingId;
      }

      id = R.id.lin7;
      LinearLayout lin7 = ViewBindings.findChildViewById(rootView, id);
      if (lin7 == null) {
        break missingId;
      }

      id = R.id.lin8;
      LinearLayout lin8 = ViewBindings.findChildViewById(rootView, id);
      if (lin8 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text13;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text14;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.text15;
      TextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      id = R.id.text16;
      TextView text16 = ViewBindings.findChildViewById(rootView, id);
      if (text16 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a LinearLayout but still contains
      // every id passes the checks and fails only here, with ClassCastException.
      return new DialogBrandDetailBinding((LinearLayout) rootView, brandDescriptionText,
          brandDescriptionTitle, brandStoryText, brandStoryTitle, clBrandStory, clDescription,
          dialogDivider, lin1, lin12, lin13, lin14, lin15, lin16, lin2, lin3, lin5, lin6, lin7,
          lin8, text1, text12, text13, text14, text15, text16, text2, text3, text5, text6, text7,
          text8, tvCancel, tvDialogTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into the package:type/entry form, e.g. ending in id/lin2, so the message shows the
    // layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers handling this failure must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
