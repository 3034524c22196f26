/*
 * Binds the item_brand_recommend layout: a LinearLayout root holding two brand story TextViews,
 * thirteen LinearLayouts and thirteen TextViews numbered 1 to 13, a ConstraintLayout storyLin and
 * an X5WebView qualifications. inflate creates the tree detached, optionally adds it to a parent,
 * and passes it to bind. bind looks up all thirty children by id one after another and builds the
 * binding only if none is missing. Fields, constructor parameters and lookups all follow the same
 * order.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.X5WebView;

public final class ItemBrandRecommendBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * LinearLayout to fill this field.
     */
    private final LinearLayout rootView;

    public final TextView brandStoryText;

    public final TextView brandStoryTitle;

    /**
     * The lin fields are sorted as strings, so lin10 to lin13 sit between lin1 and lin2; the
     * constructor and bind use the same order.
     */
    public final LinearLayout lin1;

    public final LinearLayout lin10;

    public final LinearLayout lin11;

    public final LinearLayout lin12;

    public final LinearLayout lin13;

    public final LinearLayout lin2;

    public final LinearLayout lin3;

    public final LinearLayout lin4;

    public final LinearLayout lin5;

    public final LinearLayout lin6;

    public final LinearLayout lin7;

    public final LinearLayout lin8;

    public final LinearLayout lin9;

    /**
     * Typed as the project's X5WebView, so the view under the id qualifications must be that class
     * or a subclass of it.
     */
    public final X5WebView qualifications;

    /**
     * The only ConstraintLayout field; unlike the root, it is found by id like the other children.
     */
    public final ConstraintLayout storyLin;

    /**
     * The text fields follow the same string order as the lin fields: text1, then text10 to
     * text13, then text2 to text9.
     */
    public final TextView text1;

    public final TextView text10;

    public final TextView text11;

    public final TextView text12;

    public final TextView text13;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    public final TextView text6;

    public final TextView text7;

    public final TextView text8;

    public final TextView text9;

    /**
     * Parameters are positional and many share a type, so swapping two LinearLayout or two
     * TextView arguments in the call from bind would still compile but wire the wrong views; the
     * call must follow this list's order.
     */
    private ItemBrandRecommendBinding(LinearLayout rootView,
                                      TextView brandStoryText, TextView brandStoryTitle,
                                      LinearLayout lin1, LinearLayout lin10, LinearLayout lin11,
                                      LinearLayout lin12, LinearLayout lin13, LinearLayout lin2,
                                      LinearLayout lin3, LinearLayout lin4, LinearLayout lin5,
                                      LinearLayout lin6, LinearLayout lin7, LinearLayout lin8,
                                      LinearLayout lin9, X5WebView qualifications,
                                      ConstraintLayout storyLin, TextView text1, TextView text10,
                                      TextView text11, TextView text12, TextView text13,
                                      TextView text2, TextView text3, TextView text4,
                                      TextView text5, TextView text6, TextView text7,
                                      TextView text8, TextView text9) {
        this.rootView = rootView;
        this.brandStoryText = brandStoryText;
        this.brandStoryTitle = brandStoryTitle;
        this.lin1 = lin1;
        this.lin10 = lin10;
        this.lin11 = lin11;
        this.lin12 = lin12;
        this.lin13 = lin13;
        this.lin2 = lin2;
        this.lin3 = lin3;
        this.lin4 = lin4;
        this.lin5 = lin5;
        this.lin6 = lin6;
        this.lin7 = lin7;
        this.lin8 = lin8;
        this.lin9 = lin9;
        this.qualifications = qualifications;
        this.storyLin = storyLin;
        this.text1 = text1;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the root is neither attached nor given layout params by a parent.
     */
    public static ItemBrandRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBrandRecommendBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's LinearLayout root, which
        // bind requires, even when a parent is given.
        View root = inflater.inflate(R.layout.item_brand_recommend, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view inflated anywhere, provided its children match the ids and types below and
     * its root is a LinearLayout.
     */
    public static ItemBrandRecommendBinding bind(View rootView) {
        // A missing child view breaks out of the block and its id is reported.
        int id;
        // id is assigned just before each lookup, so after a break it still identifies the view
        // that was not found.
        missingId: {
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

            // Lookups go lin1, lin10, lin11, lin12, lin13, then lin2 to lin9; if lin2 and lin10
            // are both missing, lin10 is found missing first and is the one reported.
            id = R.id.lin1;
            LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
            if (lin1 == null) {
                break missingId;
            }

            id = R.id.lin10;
            LinearLayout lin10 = ViewBindings.findChildViewById(rootView, id);
            if (lin10 == null) {
                break missingId;
            }

            id = R.id.lin11;
            LinearLayout lin11 = ViewBindings.findChildViewById(rootView, id);
            if (lin11 == null) {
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

            id = R.id.lin4;
            LinearLayout lin4 = ViewBindings.findChildViewById(rootView, id);
            if (lin4 == null) {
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

            id = R.id.lin9;
            LinearLayout lin9 = ViewBindings.findChildViewById(rootView, id);
            if (lin9 == null) {
                break missingId;
            }

            id = R.id.qualifications;
            // The found view is cast to X5WebView at this assignment, so a view of another type
            // under this id throws ClassCastException instead of taking the missing-view path.
            X5WebView qualifications = ViewBindings.findChildViewById(rootView, id);
            if (qualifications == null) {
                break missingId;
            }

            id = R.id.story_lin;
            // A view of another type under story_lin fails the same way, with ClassCastException.
            ConstraintLayout storyLin = ViewBindings.findChildViewById(rootView, id);
            if (storyLin == null) {
                break missingId;
            }

            // The text ids follow the lin pattern: text1, text10 to text13, then text2 to text9.
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text10;
            TextView text10 = ViewBindings.findChildViewById(rootView, id);
            if (text10 == null) {
                break missingId;
            }

            id = R.id.text11;
            TextView text11 = ViewBindings.findChildViewById(rootView, id);
            if (text11 == null) {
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

            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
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

            id = R.id.text9;
            TextView text9 = ViewBindings.findChildViewById(rootView, id);
            if (text9 == null) {
                break missingId;
            }

            // Reached only after all thirty views are found; the root cast to LinearLayout is the
            // last check and throws ClassCastException for any other root type.
            return new ItemBrandRecommendBinding((LinearLayout) rootView, brandStoryText,
                    brandStoryTitle, lin1, lin10, lin11, lin12, lin13, lin2, lin3, lin4, lin5, lin6,
                    lin7, lin8, lin9, qualifications, storyLin, text1, text10, text11, text12,
                    text13, text2, text3, text4, text5, text6, text7, text8, text9);
        }
        // getResourceName turns the failed numeric id into its full resource name for the message;
        // a layout without text7 gets a message ending with text7's id name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so a caller that catches only other
        // exception types will not intercept a missing view here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
