/*
 * Wraps the pop_goods_package layout in one immutable holder with nine required child views and a
 * RelativeLayout root. inflate builds the view tree and passes it to bind. bind finds each child
 * by id and packs them all into a new instance. Callers reach the children through the public
 * final fields and the root through getRoot. bind either returns a fully populated instance or
 * throws, so a caller never sees a null field.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class PopGoodsPackageBinding implements ViewBinding {
    public final CardView cardIcon;
    public final ImageView ivClose;
    public final ImageView ivIcon;
    public final RelativeLayout rlTitle;
    public final RelativeLayout rlTop;
    public final RecyclerView rvContent;
    /**
     * Kept private and typed as RelativeLayout; getRoot returns it with that concrete type instead
     * of the plain View that the ViewBinding interface declares.
     */
    private final RelativeLayout rootView;
    public final TextView tvActionBuy;
    public final TextView tvShare;
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to create an instance; bind passes only views it has
     * already null-checked, which is what keeps every field non-null.
     */
    private PopGoodsPackageBinding(RelativeLayout rootView, CardView cardIcon, ImageView ivClose, ImageView ivIcon, RelativeLayout rlTitle, RelativeLayout rlTop, RecyclerView rvContent, TextView tvActionBuy, TextView tvShare, TextView tvTitle) {
        this.rootView = rootView;
        this.cardIcon = cardIcon;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.rlTitle = rlTitle;
        this.rlTop = rlTop;
        this.rvContent = rvContent;
        this.tvActionBuy = tvActionBuy;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container and the tree stays detached; the caller must add getRoot() to a parent itself.
     */
    public static PopGoodsPackageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is handed to the inflater only so it can build matching LayoutParams; attachToRoot
     * is always false and attaching happens through the explicit addView, so viewGroup must be
     * non-null whenever attachToParent is true or addView throws a NullPointerException.
     */
    public static PopGoodsPackageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.pop_goods_package, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order and stops at the first one that is absent; a view that
     * is present but of another type fails with a ClassCastException from its cast instead. view
     * itself must be a RelativeLayout for the final cast.
     */
    public static PopGoodsPackageBinding bind(View view) {
        // id is reassigned before every lookup, so when a check fails it still holds the id that
        // could not be found.
        int id = R.id.card_icon;
        CardView cardIcon = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardIcon != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = R.id.iv_icon;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivIcon != null) {
                    id = R.id.rl_title;
                    RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (rlTitle != null) {
                        id = R.id.rl_top;
                        RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (rlTop != null) {
                            id = R.id.rv_content;
                            RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (rvContent != null) {
                                id = R.id.tv_action_buy;
                                TextView tvActionBuy = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvActionBuy != null) {
                                    id = R.id.tv_share;
                                    TextView tvShare = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvShare != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvTitle != null) {
                                            return new PopGoodsPackageBinding((RelativeLayout) view, cardIcon, ivClose, ivIcon, rlTitle, rlTop, rvContent, tvActionBuy, tvShare, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if card_icon and iv_close are found
        // but iv_icon is not, id still holds R.id.iv_icon and the message ends in id/iv_icon,
        // naming only that first gap and none of the later ids.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
