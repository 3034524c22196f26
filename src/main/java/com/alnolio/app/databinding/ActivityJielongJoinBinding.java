/*
 * Inflates or wraps the activity_jielong_join layout and exposes twelve of its child views as
 * typed final fields, with the LinearLayout root kept privately and returned from getRoot. Both
 * inflate overloads hand the inflated view to bind. bind looks up each required view by resource
 * id beneath the root, in field order, and stops at the first one that is absent. A complete set
 * of lookups reaches the private constructor, and any gap becomes a NullPointerException that
 * names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityJielongJoinBinding implements ViewBinding {

    /**
     * Holds the same object bind received, cast to LinearLayout; it comes from bind's argument
     * rather than from an id lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llExample;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvEg;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Only bind calls this, and only after every argument has been checked against null, so each
     * public field is non-null for the life of the binding.
     */
    private ActivityJielongJoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
                                       @NonNull ImageView ivAvatar, @NonNull ImageView ivClose,
                                       @NonNull LinearLayout llContent, @NonNull LinearLayout llExample,
                                       @NonNull RecyclerView rv, @NonNull TextView tvCount,
                                       @NonNull TextView tvEg, @NonNull TextView tvPublish,
                                       @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
                                       @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.llContent = llContent;
        this.llExample = llExample;
        this.rv = rv;
        this.tvCount = tvCount;
        this.tvEg = tvEg;
        this.tvPublish = tvPublish;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no container to resolve
     * against and the view is left unattached.
     */
    @NonNull
    public static ActivityJielongJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJielongJoinBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies layout params, and
        // attaching happens separately below, so the returned view is the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_jielong_join, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; a null parent with
            // true throws a NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a hierarchy that was inflated elsewhere. The argument must be a LinearLayout, or
     * the cast in the final return throws a ClassCastException after all lookups have succeeded.
     */
    @NonNull
    public static ActivityJielongJoinBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Breaking out of this labeled block skips the constructor call and falls through to the
        // error path below.
        missingId:
        {
            // id is set before each search. ViewBindings.findChildViewById searches the root's
            // descendants but not the root itself.
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_example;
            LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
            if (llExample == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_eg;
            TextView tvEg = ViewBindings.findChildViewById(rootView, id);
            if (tvEg == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view.
            return new ActivityJielongJoinBinding((LinearLayout) rootView, ivAdd, ivAvatar, ivClose,
                    llContent, llExample, rv, tvCount, tvEg, tvPublish, tvTitle, tvTitle1, tvTitle2);
        }
        // getResourceName turns the numeric id into its full resource name. For example, if tv_eg
        // is absent, the break leaves id at R.id.tv_eg and the name ends in ":id/tv_eg".
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any required id fails here instead of producing a binding with null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
