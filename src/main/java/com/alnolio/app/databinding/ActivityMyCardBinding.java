/*
 * Binds the activity_my_card layout, whose root is a LinearLayout, to twenty-two typed child
 * views. These include an EditText, a FlexboxLayout from the flexbox library, a CircleImageView
 * from the NIM UI kit, two containers and many TextViews, several of which have a Vip counterpart.
 * Inflating goes through either inflate overload into bind. bind resolves each id beneath the root
 * in a fixed order and builds the binding only if all are present. A missing id ends the process
 * with a NullPointerException carrying the resource name of the first view that was not found. The
 * binding stores references only and attaches no listeners or text.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.alnolio.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ActivityMyCardBinding implements ViewBinding {

    /**
     * The LinearLayout passed to bind, returned unchanged from getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Exposed as an EditText. A view with this id of any other type throws a ClassCastException
     * during bind rather than a missing-id error.
     */
    @NonNull
    public final EditText etTag;

    /**
     * Typed as the flexbox library's FlexboxLayout. The view with id flexBox in the layout must be
     * that class or a subclass of it.
     */
    @NonNull
    public final FlexboxLayout flexBox;

    /**
     * Typed as CircleImageView from the NIM UI kit, although other layouts in this package bind
     * the same iv_avatar id as a plain ImageView. The lookup is scoped to this root, so the shared
     * id does not clash.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    /**
     * llCardMember and rlCardMember are separate required views with different container types,
     * each found by its own id.
     */
    @NonNull
    public final LinearLayout llCardMember;

    @NonNull
    public final RelativeLayout rlCardMember;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvCompany;

    /**
     * Each Vip field is a distinct view with its own id. A layout that defines the plain variant
     * but not the Vip one still fails to bind.
     */
    @NonNull
    public final TextView tvCompanyVip;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEditCard;

    @NonNull
    public final TextView tvEditVip;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvNameVip;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneVip;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvPositionVip;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvWeChat;

    /**
     * Private and called only from bind, once all twenty-two lookups are non-null, so every public
     * field is non-null.
     */
    private ActivityMyCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etTag,
                                  @NonNull FlexboxLayout flexBox, @NonNull CircleImageView ivAvatar,
                                  @NonNull LinearLayout llCardMember,
                                  @NonNull RelativeLayout rlCardMember, @NonNull TextView tvCity,
                                  @NonNull TextView tvCompany, @NonNull TextView tvCompanyVip,
                                  @NonNull TextView tvDesc, @NonNull TextView tvEditCard,
                                  @NonNull TextView tvEditVip, @NonNull TextView tvLevel,
                                  @NonNull TextView tvLink, @NonNull TextView tvNameVip,
                                  @NonNull TextView tvNickName, @NonNull TextView tvPhone,
                                  @NonNull TextView tvPhoneVip, @NonNull TextView tvPosition,
                                  @NonNull TextView tvPositionVip, @NonNull TextView tvSize,
                                  @NonNull TextView tvType, @NonNull TextView tvWeChat) {
        this.rootView = rootView;
        this.etTag = etTag;
        this.flexBox = flexBox;
        this.ivAvatar = ivAvatar;
        this.llCardMember = llCardMember;
        this.rlCardMember = rlCardMember;
        this.tvCity = tvCity;
        this.tvCompany = tvCompany;
        this.tvCompanyVip = tvCompanyVip;
        this.tvDesc = tvDesc;
        this.tvEditCard = tvEditCard;
        this.tvEditVip = tvEditVip;
        this.tvLevel = tvLevel;
        this.tvLink = tvLink;
        this.tvNameVip = tvNameVip;
        this.tvNickName = tvNickName;
        this.tvPhone = tvPhone;
        this.tvPhoneVip = tvPhoneVip;
        this.tvPosition = tvPosition;
        this.tvPositionVip = tvPositionVip;
        this.tvSize = tvSize;
        this.tvType = tvType;
        this.tvWeChat = tvWeChat;
    }

    /**
     * Returns the root bind received, typed as LinearLayout for callers.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so no container layout params are applied.
     */
    @NonNull
    public static ActivityMyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCardBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root. Any
        // parent only contributes layout params.
        View root = inflater.inflate(R.layout.activity_my_card, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            // Otherwise the root is added as the parent's last child.
            parent.addView(root);
        }
        // bind then validates the hierarchy just inflated.
        return bind(root);
    }

    /**
     * Also usable on a hierarchy inflated elsewhere. The root must be a LinearLayout, or the cast
     * in the return throws after all lookups succeed.
     */
    @NonNull
    public static ActivityMyCardBinding bind(@NonNull View rootView) {
        // Keeps the most recent id, which becomes the missing one if a break leaves the labeled
        // block.
        int id;
        // Any break from this block bypasses the return and reaches the exception below.
        missingId:
        {
            // Lookups run in field order, and each sets id before searching the root's
            // descendants, excluding the root itself.
            id = R.id.et_tag;
            EditText etTag = ViewBindings.findChildViewById(rootView, id);
            if (etTag == null) {
                break missingId;
            }

            id = R.id.flexBox;
            FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
            if (flexBox == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_card_member;
            LinearLayout llCardMember = ViewBindings.findChildViewById(rootView, id);
            if (llCardMember == null) {
                break missingId;
            }

            id = R.id.rl_card_member;
            RelativeLayout rlCardMember = ViewBindings.findChildViewById(rootView, id);
            if (rlCardMember == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_company_vip;
            TextView tvCompanyVip = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyVip == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_edit_card;
            TextView tvEditCard = ViewBindings.findChildViewById(rootView, id);
            if (tvEditCard == null) {
                break missingId;
            }

            id = R.id.tv_edit_vip;
            TextView tvEditVip = ViewBindings.findChildViewById(rootView, id);
            if (tvEditVip == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_link;
            TextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tv_name_vip;
            TextView tvNameVip = ViewBindings.findChildViewById(rootView, id);
            if (tvNameVip == null) {
                break missingId;
            }

            // The id tv_nickName has mixed case, like flexBox and tv_weChat. The R.id reference
            // must match the layout's spelling exactly.
            id = R.id.tv_nickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone_vip;
            TextView tvPhoneVip = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneVip == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.tv_position_vip;
            TextView tvPositionVip = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionVip == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // This is the last check. Passing it means all twenty-two views exist.
            id = R.id.tv_weChat;
            TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
            if (tvWeChat == null) {
                break missingId;
            }

            // The root cast to LinearLayout and all found views are handed to the constructor in
            // the order its parameters are declared.
            return new ActivityMyCardBinding((LinearLayout) rootView, etTag, flexBox, ivAvatar,
                    llCardMember, rlCardMember, tvCity, tvCompany, tvCompanyVip, tvDesc, tvEditCard,
                    tvEditVip, tvLevel, tvLink, tvNameVip, tvNickName, tvPhone, tvPhoneVip,
                    tvPosition, tvPositionVip, tvSize, tvType, tvWeChat);
        }
        // getResourceName expands the numeric id to its full resource name. For example, if
        // tv_level is absent, the break leaves id at R.id.tv_level and the name ends in
        // ":id/tv_level".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so a layout missing any listed id cannot
        // be bound at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
