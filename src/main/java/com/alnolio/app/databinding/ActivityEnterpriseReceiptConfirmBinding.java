/*
 * Holds typed references to the views of the activity_enterprise_receipt_confirm layout, so
 * callers reach them through fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which looks up every required id under the root, stops at the first one absent and
 * otherwise passes all found views to the private constructor. The constructor only stores them,
 * so an instance exists only when every view was found, and each field stays fixed for the
 * instance's lifetime. Callers inflate or bind once, then use getRoot as the content view and the
 * fields to read input or attach listeners.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Implementing ViewBinding lets code that handles any binding get the root view through getRoot
 * without knowing this class.
 */
public final class ActivityEnterpriseReceiptConfirmBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and non-null once the constructor returns, and its declared
   * type is the class bind requires for the matching id.
   */
  @NonNull
  public final TextView addressTextview;

  @NonNull
  public final TextView bottomBtn;

  /**
   * Typed as EditText, so callers can read and replace the entered text through getText and
   * setText without a cast.
   */
  @NonNull
  public final EditText content2;

  @NonNull
  public final EditText content3;

  @NonNull
  public final EditText content4;

  @NonNull
  public final EditText content5;

  @NonNull
  public final EditText content7;

  @NonNull
  public final EditText content8;

  @NonNull
  public final LinearLayout describe1;

  @NonNull
  public final LinearLayout describe2;

  @NonNull
  public final TextView describe2Btn;

  @NonNull
  public final TextView describe2Tv;

  @NonNull
  public final LinearLayout describe3;

  @NonNull
  public final LinearLayout describe4;

  @NonNull
  public final TextView describe4Btn;

  @NonNull
  public final ConstraintLayout image1;

  @NonNull
  public final ConstraintLayout image2;

  @NonNull
  public final ConstraintLayout image3;

  @NonNull
  public final ConstraintLayout image4;

  @NonNull
  public final ImageView imageClose1;

  @NonNull
  public final ImageView imageClose2;

  @NonNull
  public final ImageView imageClose3;

  @NonNull
  public final ImageView imageClose4;

  @NonNull
  public final ImageView imageContent1;

  @NonNull
  public final ImageView imageContent2;

  @NonNull
  public final ImageView imageContent3;

  @NonNull
  public final ImageView imageContent4;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final ConstraintLayout layout7;

  @NonNull
  public final ConstraintLayout layout8;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title8;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already rejected
   * every missing view. Many parameters share a type, so the argument order in bind must match
   * this list exactly; a swap would still compile and silently bind the wrong view.
   */
  private ActivityEnterpriseReceiptConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextview, @NonNull TextView bottomBtn, @NonNull EditText content2,
      @NonNull EditText content3, @NonNull EditText content4, @NonNull EditText content5,
      @NonNull EditText content7, @NonNull EditText content8, @NonNull LinearLayout describe1,
      @NonNull LinearLayout describe2, @NonNull TextView describe2Btn,
      @NonNull TextView describe2Tv, @NonNull LinearLayout describe3,
      @NonNull LinearLayout describe4, @NonNull TextView describe4Btn,
      @NonNull ConstraintLayout image1, @NonNull ConstraintLayout image2,
      @NonNull ConstraintLayout image3, @NonNull ConstraintLayout image4,
      @NonNull ImageView imageClose1, @NonNull ImageView imageClose2,
      @NonNull ImageView imageClose3, @NonNull ImageView imageClose4,
      @NonNull ImageView imageContent1, @NonNull ImageView imageContent2,
      @NonNull ImageView imageContent3, @NonNull ImageView imageContent4,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull ConstraintLayout layout4, @NonNull ConstraintLayout layout5,
      @NonNull ConstraintLayout layout6, @NonNull ConstraintLayout layout7,
      @NonNull ConstraintLayout layout8, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull View line8, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView title5, @NonNull TextView title6,
      @NonNull TextView title7, @NonNull TextView title8) {
    // No checks here; non-null values are guaranteed by the lookups in bind, not by this
    // constructor.
    this.rootView = rootView;
    this.addressTextview = addressTextview;
    this.bottomBtn = bottomBtn;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content7 = content7;
    this.content8 = content8;
    this.describe1 = describe1;
    this.describe2 = describe2;
    this.describe2Btn = describe2Btn;
    this.describe2Tv = describe2Tv;
    this.describe3 = describe3;
    this.describe4 = describe4;
    this.describe4Btn = describe4Btn;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imageClose1 = imageClose1;
    this.imageClose2 = imageClose2;
    this.imageClose3 = imageClose3;
    this.imageClose4 = imageClose4;
    this.imageContent1 = imageContent1;
    this.imageContent2 = imageContent2;
    this.imageContent3 = imageContent3;
    this.imageContent4 = imageContent4;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view of the layout, which is the one to pass to setContentView or add
    // to a parent, not any of the field views.
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into layout params
    // and the returned root is detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to that parent
    // type; attachToRoot is always false and attaching is done below with addView.
    View root = inflater.inflate(R.layout.activity_enterprise_receipt_confirm, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // addView appends the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required id is absent the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, for example by setContentView with the layout id.
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException, and it
   * must contain every id looked up below.
   */
  @NonNull
  public static ActivityEnterpriseReceiptConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so breaking out of this labeled block leaves id
    // holding the id of the view that was not found; the code after the block relies on that to
    // name it.
    missingId: {
      id = R.id.address_textview;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id; the result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException at this assignment.
      TextView addressTextview = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the fixed order below and stop at the first missing view, so the error
      // names only that one even if later ids are also absent.
      if (addressTextview == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.content2;
      EditText content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      EditText content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      EditText content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content5;
      EditText content5 = ViewBindings.findChildViewById(rootView, id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.content7;
      EditText content7 = ViewBindings.findChildViewById(rootView, id);
      if (content7 == null) {
        break missingId;
      }

      id = R.id.content8;
      EditText content8 = ViewBindings.findChildViewById(rootView, id);
      if (content8 == null) {
        break missingId;
      }

      id = R.id.describe1;
      LinearLayout describe1 = ViewBindings.findChildViewById(rootView, id);
      if (describe1 == null) {
        break missingId;
      }

      id = R.id.describe2;
      LinearLayout describe2 = ViewBindings.findChildViewById(rootView, id);
      if (describe2 == null) {
        break missingId;
      }

      id = R.id.describe2_btn;
      TextView describe2Btn = ViewBindings.findChildViewById(rootView, id);
      if (describe2Btn == null) {
        break missingId;
      }

      id = R.id.describe2_tv;
      TextView describe2Tv = ViewBindings.findChildViewById(rootView, id);
      if (describe2Tv == null) {
        break missingId;
      }

      id = R.id.describe3;
      LinearLayout describe3 = ViewBindings.findChildViewById(rootView, id);
      if (describe3 == null) {
        break missingId;
      }

      id = R.id.describe4;
      LinearLayout describe4 = ViewBindings.findChildViewById(rootView, id);
      if (describe4 == null) {
        break missingId;
      }

      id = R.id.describe4_btn;
      TextView describe4Btn = ViewBindings.findChildViewById(rootView, id);
      if (describe4Btn == null) {
        break missingId;
      }

      // The image1 to image4 lookups require ConstraintLayout, unlike the ImageView lookups that
      // follow, so the layout must use that class or a subclass for these ids.
      id = R.id.image1;
      ConstraintLayout image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ConstraintLayout image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ConstraintLayout image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ConstraintLayout image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_close1;
      ImageView imageClose1 = ViewBindings.findChildViewById(rootView, id);
      if (imageClose1 == null) {
        break missingId;
      }

      id = R.id.image_close2;
      ImageView imageClose2 = ViewBindings.findChildViewById(rootView, id);
      if (imageClose2 == null) {
        break missingId;
      }

      id = R.id.image_close3;
      ImageView imageClose3 = ViewBindings.findChildViewById(rootView, id);
      if (imageClose3 == null) {
        break missingId;
      }

      id = R.id.image_close4;
      ImageView imageClose4 = ViewBindings.findChildViewById(rootView, id);
      if (imageClose4 == null) {
        break missingId;
      }

      id = R.id.image_content1;
      ImageView imageContent1 = ViewBindings.findChildViewById(rootView, id);
      if (imageContent1 == null) {
        break missingId;
      }

      id = R.id.image_content2;
      ImageView imageContent2 = ViewBindings.findChildViewById(rootView, id);
      if (imageContent2 == null) {
        break missingId;
      }

      id = R.id.image_content3;
      ImageView imageContent3 = ViewBindings.findChildViewById(rootView, id);
      if (imageContent3 == null) {
        break missingId;
      }

      id = R.id.image_content4;
      ImageView imageContent4 = ViewBindings.findChildViewById(rootView, id);
      if (imageContent4 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout7;
      ConstraintLayout layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.layout8;
      ConstraintLayout layout8 = ViewBindings.findChildViewById(rootView, id);
      if (layout8 == null) {
        break missingId;
      }

      // The line lookups accept any View subclass, so only a missing id, never a type mismatch,
      // can fail here.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title8;
      TextView title8 = ViewBindings.findChildViewById(rootView, id);
      if (title8 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every constructor argument is non-null; the
      // cast of rootView is the last point where binding can fail.
      return new ActivityEnterpriseReceiptConfirmBinding((ConstraintLayout) rootView,
          addressTextview, bottomBtn, content2, content3, content4, content5, content7, content8,
          describe1, describe2, describe2Btn, describe2Tv, describe3, describe4, describe4Btn,
          image1, image2, image3, image4, imageClose1, imageClose2, imageClose3, imageClose4,
          imageContent1, imageContent2, imageContent3, imageContent4, layout2, layout3, layout4,
          layout5, layout6, layout7, layout8, line2, line3, line4, line5, line6, line7, line8,
          title2, title3, title4, title5, title6, title7, title8);
    }
    // Worked example: if the layout lacks content4, the break at its check leaves id equal to
    // R.id.content4, and getResourceName turns it into the full name in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to recover from a missing view must
    // catch that type; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
