/*
 * Binds product rows for a quick adapter, showing each item's title, its minimum price with the
 * app-wide price typeface, and its main picture with a default placeholder. Tapping a row opens
 * the goods detail screen for the item's numId when the app reports a logged-in user, and the
 * login screen otherwise.
 */
package com.alnolio.app.home.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.account.LoginActivity
import com.alnolio.app.bean.MerChatDetailSuppliersItemInfoVOS
import com.alnolio.app.goods.WxGoodsDetailActivity
import com.alnolio.app.util.ImageLoaderUtil
import com.alnolio.app.util.Utils

class HomeProductAdapter(layoutResId: Int, data: MutableList<MerChatDetailSuppliersItemInfoVOS>):BaseQuickAdapter<MerChatDetailSuppliersItemInfoVOS,BaseViewHolder>(layoutResId,data) {



    override fun convert(helper: BaseViewHolder, item: MerChatDetailSuppliersItemInfoVOS) {

        val tv_product_avger=helper.getView<TextView>(R.id.good_name)
        val good_price=helper.getView<TextView>(R.id.good_price)
        val good_image= helper.getView<ImageView>(R.id.good_image)

        // The price is the item's minPrice passed through Utils.formatMoney and prefixed with "¥
        // ".
        good_price.text = "¥ " + Utils.formatMoney(item.minPrice)
        good_price.typeface = MzdkApplication.getInstance().getPriceTextType()
        tv_product_avger.text=item.title
        ImageLoaderUtil.displayImage(item.mainPicUrl,good_image, R.drawable.img_default_icon)

        helper.getView<ConstraintLayout>(R.id.rootView).setOnClickListener {
            // Login state is read when the row is tapped, not when it is bound, so a row bound
            // before login routes to the detail screen once the user has logged in.
            if (MzdkApplication.getInstance().isLogin()) {
                var intent = Intent(mContext, WxGoodsDetailActivity::class.java)
                intent.putExtra("GOODS_ITEM_NUM_ID", item.numId)
                mContext.startActivity(intent)
            } else {
                var intent = Intent(mContext, LoginActivity::class.java)
                mContext.startActivity(intent)
            }
        }


    }


}
