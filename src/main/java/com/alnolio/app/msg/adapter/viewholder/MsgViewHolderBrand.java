/*
 * Shows a brand card message built from its BrandAttachment. The card holds the logo loaded with
 * rounded corners, the brand name, price and country, and one tag view per main category laid out
 * in a flexbox. Taps fall through to the base holder's default handling.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.melrovan.commonlib.utis.GlideUtils;
import com.netease.nim.uikit.business.session.extension.BrandAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.alnolio.app.R;
import com.alnolio.app.msg.util.FlexBoxFillUtil;

public class MsgViewHolderBrand extends MsgViewHolderBase {

    private BrandAttachment attachment;

    private ImageView iv_avatar;
    private TextView tv_name, tv_price, tv_country;
    private FlexboxLayout flexBox_tags;

    public MsgViewHolderBrand(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_name = view.findViewById(R.id.tv_name);
        tv_price = view.findViewById(R.id.tv_price);
        tv_country = view.findViewById(R.id.tv_country);
        flexBox_tags = view.findViewById(R.id.flexBox_tags);
    }

    @Override
    public void bindContentView() {
        // This cast assumes the message carries a BrandAttachment; any other attachment type
        // throws ClassCastException.
        attachment = (BrandAttachment) message.getAttachment();
        String avatar = attachment.getLogoUrl();
        // The logo URL goes to GlideUtils for a rounded-corner load into iv_avatar.
        GlideUtils.loadRoundCornerImage(context, avatar, iv_avatar, 8);
        tv_name.setText(attachment.getBrandName());
        tv_price.setText(attachment.getBrandPrice());
        tv_country.setText(attachment.getBrandCountry());

        // Holders are reused, so the tags are cleared on every bind; otherwise a recycled row
        // would keep the previous brand's tags.
        flexBox_tags.removeAllViews();
        // A null or empty category list leaves the tag area empty; each category string becomes
        // one styled TextView.
        if (attachment.getMainCategoryList() != null && attachment.getMainCategoryList().size() > 0) {
            for (String tag : attachment.getMainCategoryList()) {
                TextView textView = FlexBoxFillUtil.createTextView(tag, R.color.color_666, R.drawable.bg_gary666_radius_20dp_nocontent, view.getContext());
                flexBox_tags.addView(textView);
            }
        }
    }

    /**
     * Delegates to the base class without change.
     */
    @Override
    public void onItemClick() {
        super.onItemClick();
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_brand;
    }


}
