/*
 * Binds one goods row of the group chat's goods bar. convert picks between the raffle label and
 * the price block from the activity type, and builds the price and buyer-count text.
 */
package com.netease.nim.uikit.custom.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrovan.commonlib.utis.GlideUtils;
import com.netease.nim.uikit.custom.bean.GroupGoodsBean;
import com.netease.nim.uikit.databinding.ItemGoodsItemChatBinding;

import java.util.List;

/**
 * Goods bar of a group chat: picture, in-group price and buyers; raffle activities show
 * "抽奖中" instead of a price.
 */
public class ChatGoodsAdapter extends BaseQuickAdapter<GroupGoodsBean, BaseViewHolder> {

    public ChatGoodsAdapter(int layoutResId, List<GroupGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupGoodsBean item) {
        // Binds the row's existing view on every convert, so recycled rows reuse the same views.
        ItemGoodsItemChatBinding binding = ItemGoodsItemChatBinding.bind(helper.itemView);
        GlideUtils.INSTANCE.loadRoundCornerImage(mContext, item.getPicUrl(), binding.ivPic, 4);
        // The activity type "GROUP" alone marks a raffle. It shows the raffle label and hides the
        // price block, though the price text is still filled.
        boolean raffle = "GROUP".equals(item.getActivityType());
        binding.tvRaffling.setVisibility(raffle ? View.VISIBLE : View.GONE);
        binding.llPrice.setVisibility(raffle ? View.GONE : View.VISIBLE);
        // The in-group minimum price is used unless it is null or empty; then the plain minimum
        // price is used.
        String price = TextUtils.isEmpty(item.getGroupInnerMinPrice()) ? item.getMinPrice() : item.getGroupInnerMinPrice();
        binding.tvRealPrice.setText("¥" + price);
        binding.tvSaleCount.setText(item.getPayCustomerCount() + "人已买");
    }
}
