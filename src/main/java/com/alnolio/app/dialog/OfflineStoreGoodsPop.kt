/*
 * A bottom sheet that lists goods, one row per entry showing its title and its count. show wraps a
 * new instance in an XPopup builder and displays it. When the popup is created, onCreate sets up a
 * vertical RecyclerView with 12 dp spacing and hands it the list given to the constructor. The
 * sheet is capped at 60% of the screen height.
 */
package com.alnolio.app.dialog

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.getScreenHeight
import com.alnolio.app.R
import com.alnolio.app.bean.Goods
import com.alnolio.app.databinding.ItemGoodsOfflineBinding
import com.alnolio.app.databinding.PopOfflineStoreGoodsBinding

//商品列表
class OfflineStoreGoodsPop(context: Context, private val goods: List<Goods>) : BottomPopupView(context) {
    companion object {
        fun show(context: Context, goods: List<Goods>) {
            val pop = OfflineStoreGoodsPop(context, goods)
            XPopup.Builder(context)
                .asCustom(pop)
                .show()
        }
    }

    /**
     * Lazy because popupImplView only exists once the layout from getImplLayoutId has been
     * inflated, which happens before onCreate reads the binding.
     */
    private val binding by lazy { PopOfflineStoreGoodsBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_offline_store_goods
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000 px tall screen gives a 1200 px cap, and longer lists scroll inside
        // it.
        return (getScreenHeight(context) * 0.6).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.e("goods size = ${goods.size}")
        binding.rv.linear().setup {
            it.marginDecoration(SizeUtils.dp2px(12f))
            addType<Goods>(R.layout.item_goods_offline)

            onCreate {
            }
            onBind {
                val binding = getBinding<ItemGoodsOfflineBinding>()
                val model = getModel<Goods>()
                binding.tvGoodName.text = model.spuTitle
                // For example, a skuCount of 3 shows as "*3".
                binding.tvGoodCount.text = "*${model.skuCount}"
            }
        }.models = goods
    }
}
