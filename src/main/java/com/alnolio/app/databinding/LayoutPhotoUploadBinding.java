/*
 * Binds the twenty views of the photo upload layout to typed fields: five numbered slots, each
 * with a photo image, a delete image, a right line view and a top line view. The other bindings
 * here inflate a new root, but inflate here adds the layout's content straight into the supplied
 * parent and then binds that parent. The parent therefore becomes the root this binding reports.
 * bind looks up every view under the given root and either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class LayoutPhotoUploadBinding implements ViewBinding {
  /**
   * The view the lookups ran against. After inflate this is the caller's parent, not a view
   * created by this class.
   */
  private final View rootView;

  /**
   * Fields with the same digit are bound from ids ending in that digit; for example, delete3,
   * photo3, rightLine3 and topLine3 come from delete_3, photo_3, right_line_3 and top_line_3.
   */
  @NonNull
  public final ImageView delete1;

  @NonNull
  public final ImageView delete2;

  @NonNull
  public final ImageView delete3;

  @NonNull
  public final ImageView delete4;

  @NonNull
  public final ImageView delete5;

  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final ImageView photo4;

  @NonNull
  public final ImageView photo5;

  /**
   * The line fields are typed as plain View, so nothing beyond View methods is available on them
   * without a cast.
   */
  @NonNull
  public final View rightLine1;

  @NonNull
  public final View rightLine2;

  @NonNull
  public final View rightLine3;

  @NonNull
  public final View rightLine4;

  @NonNull
  public final View rightLine5;

  @NonNull
  public final View topLine1;

  @NonNull
  public final View topLine2;

  @NonNull
  public final View topLine3;

  @NonNull
  public final View topLine4;

  @NonNull
  public final View topLine5;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LayoutPhotoUploadBinding(@NonNull View rootView, @NonNull ImageView delete1,
      @NonNull ImageView delete2, @NonNull ImageView delete3, @NonNull ImageView delete4,
      @NonNull ImageView delete5, @NonNull ImageView photo1, @NonNull ImageView photo2,
      @NonNull ImageView photo3, @NonNull ImageView photo4, @NonNull ImageView photo5,
      @NonNull View rightLine1, @NonNull View rightLine2, @NonNull View rightLine3,
      @NonNull View rightLine4, @NonNull View rightLine5, @NonNull View topLine1,
      @NonNull View topLine2, @NonNull View topLine3, @NonNull View topLine4,
      @NonNull View topLine5) {
    this.rootView = rootView;
    this.delete1 = delete1;
    this.delete2 = delete2;
    this.delete3 = delete3;
    this.delete4 = delete4;
    this.delete5 = delete5;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.photo5 = photo5;
    this.rightLine1 = rightLine1;
    this.rightLine2 = rightLine2;
    this.rightLine3 = rightLine3;
    this.rightLine4 = rightLine4;
    this.rightLine5 = rightLine5;
    this.topLine1 = topLine1;
    this.topLine2 = topLine2;
    this.topLine3 = topLine3;
    this.topLine4 = topLine4;
    this.topLine5 = topLine5;
  }

  /**
   * Returns whatever view bind received, which after inflate is the external parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag because the content is always inflated into parent, so a parent is
   * mandatory.
   */
  @NonNull
  public static LayoutPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check turns a null parent into an exception
    // naming the argument before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to that root.
    inflater.inflate(R.layout.layout_photo_upload, parent);
    // The lookups search all of parent, so views that were already inside it before this call are
    // searched as well.
    return bind(parent);
  }

  /**
   * Looks up twenty ids in a fixed order: the five delete ids, the five photo ids, the five right
   * line ids, then the five top line ids.
   */
  @NonNull
  public static LayoutPhotoUploadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out with id still holding the id that failed. Reaching the return
    // means all twenty ids resolved.
    missingId: {
      id = R.id.delete_1;
      ImageView delete1 = ViewBindings.findChildViewById(rootView, id);
      if (delete1 == null) {
        break missingId;
      }

      id = R.id.delete_2;
      ImageView delete2 = ViewBindings.findChildViewById(rootView, id);
      if (delete2 == null) {
        break missingId;
      }

      id = R.id.delete_3;
      ImageView delete3 = ViewBindings.findChildViewById(rootView, id);
      if (delete3 == null) {
        break missingId;
      }

      id = R.id.delete_4;
      ImageView delete4 = ViewBindings.findChildViewById(rootView, id);
      if (delete4 == null) {
        break missingId;
      }

      id = R.id.delete_5;
      ImageView delete5 = ViewBindings.findChildViewById(rootView, id);
      if (delete5 == null) {
        break missingId;
      }

      id = R.id.photo_1;
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo_2;
      ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo_3;
      ImageView photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photo_4;
      ImageView photo4 = ViewBindings.findChildViewById(rootView, id);
      if (photo4 == null) {
        break missingId;
      }

      id = R.id.photo_5;
      ImageView photo5 = ViewBindings.findChildViewById(rootView, id);
      if (photo5 == null) {
        break missingId;
      }

      id = R.id.right_line_1;
      View rightLine1 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine1 == null) {
        break missingId;
      }

      id = R.id.right_line_2;
      View rightLine2 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine2 == null) {
        break missingId;
      }

      id = R.id.right_line_3;
      View rightLine3 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine3 == null) {
        break missingId;
      }

      id = R.id.right_line_4;
      View rightLine4 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine4 == null) {
        break missingId;
      }

      id = R.id.right_line_5;
      View rightLine5 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine5 == null) {
        break missingId;
      }

      id = R.id.top_line_1;
      View topLine1 = ViewBindings.findChildViewById(rootView, id);
      if (topLine1 == null) {
        break missingId;
      }

      id = R.id.top_line_2;
      View topLine2 = ViewBindings.findChildViewById(rootView, id);
      if (topLine2 == null) {
        break missingId;
      }

      id = R.id.top_line_3;
      View topLine3 = ViewBindings.findChildViewById(rootView, id);
      if (topLine3 == null) {
        break missingId;
      }

      id = R.id.top_line_4;
      View topLine4 = ViewBindings.findChildViewById(rootView, id);
      if (topLine4 == null) {
        break missingId;
      }

      id = R.id.top_line_5;
      View topLine5 = ViewBindings.findChildViewById(rootView, id);
      if (topLine5 == null) {
        break missingId;
      }

      return new LayoutPhotoUploadBinding((View) rootView, delete1, delete2, delete3, delete4,
          delete5, photo1, photo2, photo3, photo4, photo5, rightLine1, rightLine2, rightLine3,
          rightLine4, rightLine5, topLine1, topLine2, topLine3, topLine4, topLine5);
    }
    // For example, if delete_1 through photo_2 resolve but photo_3 does not, id still equals
    // R.id.photo_3 and its full resource name is reported; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
