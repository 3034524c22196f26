/*
 * Binds the pop_raffle_result layout, whose RelativeLayout root holds twenty-four required
 * children. These are six ImageViews, two LinearLayouts, four RelativeLayouts, eleven TextViews
 * and one plain View. inflate either leaves the tree detached or adds it to a given parent, and in
 * both cases passes it to bind. bind walks the ids in one fixed order through nested null checks,
 * and only when all twenty-four are found does it call the private constructor. A single exception
 * at the end names the first id that was not found. Every public field is therefore final and
 * non-null for the life of the holder.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class PopRaffleResultBinding implements ViewBinding {
    /**
     * The ImageView fields are all required: bind fails unless each of ivBg, ivBg2, ivEmpty,
     * iv_logo, iv_qr_code and ivRaffleCover is present beneath the root.
     */
    public final ImageView ivBg;
    public final ImageView ivBg2;
    public final ImageView ivEmpty;
    public final ImageView ivLogo;
    public final ImageView ivQrCode;
    public final ImageView ivRaffleCover;
    public final LinearLayout llBottom;
    public final LinearLayout llBottomGet;
    public final RelativeLayout rlAward;
    public final RelativeLayout rlBottomQrCode;
    public final RelativeLayout rlRaffleNo;
    public final RelativeLayout rlRaffleWin;
    /**
     * The root is kept private; getRoot returns it as a RelativeLayout, matching the cast applied
     * in bind.
     */
    private final RelativeLayout rootView;
    public final TextView tvActionJump;
    public final TextView tvActionReceive;
    public final TextView tvDownTips;
    public final TextView tvNoPrize;
    public final TextView tvPackagePrice;
    public final TextView tvPackageReminder;
    public final TextView tvPopCancel;
    public final TextView tvRaffleTitle;
    public final TextView tvResult;
    public final TextView tvSave;
    public final TextView tvShare;
    /**
     * Held as a plain View because bind never casts it, so any view type with the id v_line
     * satisfies the check.
     */
    public final View vLine;

    /**
     * The argument list in bind must follow this exact order; eleven of the parameters are
     * TextViews and four are RelativeLayouts, so exchanging two arguments of the same type
     * compiles without error but puts views into the wrong fields.
     */
    private PopRaffleResultBinding(RelativeLayout rootView, ImageView ivBg, ImageView ivBg2, ImageView ivEmpty, ImageView ivLogo, ImageView ivQrCode, ImageView ivRaffleCover, LinearLayout llBottom, LinearLayout llBottomGet, RelativeLayout rlAward, RelativeLayout rlBottomQrCode, RelativeLayout rlRaffleNo, RelativeLayout rlRaffleWin, TextView tvActionJump, TextView tvActionReceive, TextView tvDownTips, TextView tvNoPrize, TextView tvPackagePrice, TextView tvPackageReminder, TextView tvPopCancel, TextView tvRaffleTitle, TextView tvResult, TextView tvSave, TextView tvShare, View vLine) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivBg2 = ivBg2;
        this.ivEmpty = ivEmpty;
        this.ivLogo = ivLogo;
        this.ivQrCode = ivQrCode;
        this.ivRaffleCover = ivRaffleCover;
        this.llBottom = llBottom;
        this.llBottomGet = llBottomGet;
        this.rlAward = rlAward;
        this.rlBottomQrCode = rlBottomQrCode;
        this.rlRaffleNo = rlRaffleNo;
        this.rlRaffleWin = rlRaffleWin;
        this.tvActionJump = tvActionJump;
        this.tvActionReceive = tvActionReceive;
        this.tvDownTips = tvDownTips;
        this.tvNoPrize = tvNoPrize;
        this.tvPackagePrice = tvPackagePrice;
        this.tvPackageReminder = tvPackageReminder;
        this.tvPopCancel = tvPopCancel;
        this.tvRaffleTitle = tvRaffleTitle;
        this.tvResult = tvResult;
        this.tvSave = tvSave;
        this.tvShare = tvShare;
        this.vLine = vLine;
    }

    /**
     * Returns the same root that bind received, with its concrete RelativeLayout type, so callers
     * can use it directly as content for a dialog or popup without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to calling the three-argument form with no parent and attachToParent false, so
     * the new tree is never attached and its root layout_ attributes are not applied.
     */
    public static PopRaffleResultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only for LayoutParams during inflation; attachToRoot is always false, and
     * the later addView attaches the root only when attachToParent is true, which makes a null
     * viewGroup invalid in that case.
     */
    public static PopRaffleResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.pop_raffle_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each nested check guards the next lookup, so the ids are searched in the order written; a
     * child found but of a different type than its cast fails with ClassCastException instead of
     * the message below.
     */
    public static PopRaffleResultBinding bind(View view) {
        // id is reassigned before every one of the twenty-four lookups, so at the throw it holds
        // the id whose lookup returned null.
        int id = R.id.ivBg;
        ImageView ivBg = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivBg != null) {
            id = R.id.ivBg2;
            ImageView ivBg2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBg2 != null) {
                id = R.id.ivEmpty;
                ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivEmpty != null) {
                    // The ids mix forms such as ivBg and iv_logo; each name here must match the
                    // android:id in the layout exactly, since a renamed id in the layout would no
                    // longer match the id referenced here.
                    id = R.id.iv_logo;
                    ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivLogo != null) {
                        id = R.id.iv_qr_code;
                        ImageView ivQrCode = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivQrCode != null) {
                            id = R.id.ivRaffleCover;
                            ImageView ivRaffleCover = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivRaffleCover != null) {
                                id = R.id.ll_bottom;
                                LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (llBottom != null) {
                                    id = R.id.ll_bottom_get;
                                    LinearLayout llBottomGet = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (llBottomGet != null) {
                                        id = R.id.rl_award;
                                        RelativeLayout rlAward = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (rlAward != null) {
                                            id = R.id.rl_bottom_qr_code;
                                            RelativeLayout rlBottomQrCode = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (rlBottomQrCode != null) {
                                                // bind requires both rlRaffleNo and rlRaffleWin to
                                                // exist in the same tree; neither is optional,
                                                // whatever their visibility.
                                                id = R.id.rlRaffleNo;
                                                RelativeLayout rlRaffleNo = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (rlRaffleNo != null) {
                                                    id = R.id.rlRaffleWin;
                                                    RelativeLayout rlRaffleWin = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (rlRaffleWin != null) {
                                                        id = R.id.tvActionJump;
                                                        TextView tvActionJump = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvActionJump != null) {
                                                            id = R.id.tvActionReceive;
                                                            TextView tvActionReceive = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvActionReceive != null) {
                                                                id = R.id.tv_down_tips;
                                                                TextView tvDownTips = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvDownTips != null) {
                                                                    id = R.id.tv_no_prize;
                                                                    TextView tvNoPrize = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvNoPrize != null) {
                                                                        id = R.id.tvPackagePrice;
                                                                        TextView tvPackagePrice = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvPackagePrice != null) {
                                                                            id = R.id.tvPackageReminder;
                                                                            TextView tvPackageReminder = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvPackageReminder != null) {
                                                                                id = R.id.tv_pop_cancel;
                                                                                TextView tvPopCancel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvPopCancel != null) {
                                                                                    id = R.id.tvRaffleTitle;
                                                                                    TextView tvRaffleTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvRaffleTitle != null) {
                                                                                        id = R.id.tvResult;
                                                                                        TextView tvResult = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvResult != null) {
                                                                                            id = R.id.tv_save;
                                                                                            TextView tvSave = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tvSave != null) {
                                                                                                id = R.id.tv_share;
                                                                                                TextView tvShare = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tvShare != null) {
                                                                                                    id = R.id.v_line;
                                                                                                    // The result is kept as a View with no cast, so this
                                                                                                    // last check can fail only by the view being absent.
                                                                                                    View vLine = ViewBindings.findChildViewById(view, id);
                                                                                                    if (vLine != null) {
                                                                                                        // Reached only when all twenty-four lookups
                                                                                                        // succeeded; the cast of view to RelativeLayout is
                                                                                                        // the final requirement on the bound tree.
                                                                                                        return new PopRaffleResultBinding((RelativeLayout) view, ivBg, ivBg2, ivEmpty, ivLogo, ivQrCode, ivRaffleCover, llBottom, llBottomGet, rlAward, rlBottomQrCode, rlRaffleNo, rlRaffleWin, tvActionJump, tvActionReceive, tvDownTips, tvNoPrize, tvPackagePrice, tvPackageReminder, tvPopCancel, tvRaffleTitle, tvResult, tvSave, tvShare, vLine);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivBg through rlRaffleWin are all found but tvActionJump is not, id still
        // holds R.id.tvActionJump, none of the twelve later lookups runs, and the message ends in
        // id/tvActionJump. getResourceName returns the package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
