/*
 * Binds the item_brand_ppt layout, a LinearLayout holding an index TextView, two ImageViews and a
 * ViewPager. inflate builds the layout detached, adds it to a parent if asked, and hands it to
 * bind. bind finds the four children by id in the order ppt_index, ppt_left, ppt_pager, ppt_right
 * and stops at the first one that is absent.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alnolio.app.R;

public final class ItemBrandPptBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView pptIndex;

    public final ImageView pptLeft;

    public final ViewPager pptPager;

    public final ImageView pptRight;

    private ItemBrandPptBinding(LinearLayout rootView, TextView pptIndex,
                                ImageView pptLeft, ViewPager pptPager,
                                ImageView pptRight) {
        this.rootView = rootView;
        this.pptIndex = pptIndex;
        this.pptLeft = pptLeft;
        this.pptPager = pptPager;
        this.pptRight = pptRight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so nothing is attached.
     */
    public static ItemBrandPptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBrandPptBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root equal to the layout's LinearLayout, as bind expects.
        View root = inflater.inflate(R.layout.item_brand_ppt, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBrandPptBinding bind(View rootView) {
        // A missing child view breaks out of the block and its id is reported.
        int id;
        missingId: {
            id = R.id.ppt_index;
            TextView pptIndex = ViewBindings.findChildViewById(rootView, id);
            if (pptIndex == null) {
                break missingId;
            }

            id = R.id.ppt_left;
            ImageView pptLeft = ViewBindings.findChildViewById(rootView, id);
            if (pptLeft == null) {
                break missingId;
            }

            id = R.id.ppt_pager;
            // findChildViewById is generic, so a view of another type under ppt_pager throws
            // ClassCastException at this assignment instead of returning null.
            ViewPager pptPager = ViewBindings.findChildViewById(rootView, id);
            if (pptPager == null) {
                break missingId;
            }

            id = R.id.ppt_right;
            ImageView pptRight = ViewBindings.findChildViewById(rootView, id);
            if (pptRight == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemBrandPptBinding((LinearLayout) rootView, pptIndex, pptLeft, pptPager,
                    pptRight);
        }
        // id holds the failed lookup's id; with both ppt_left and ppt_right missing, the message
        // names ppt_left, because the search stops at the first gap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
