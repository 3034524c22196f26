/*
 * Shows a centered popup that lists products in a two-column grid, and debounces every click it
 * wires. The companion show builds the popup and passes it to XPopup with back-press dismissal
 * turned off. When the popup is created, onCreate wires the close icon, fills the grid from list,
 * and links the all-products text to a confirmation dialog. Confirming posts an event string,
 * dismisses the popup and finishes the host Activity if the context is one. Tapping a grid cell
 * opens product detail by itemNumId and skuId.
 */
package com.alnolio.app.service.feature.sheep

import android.app.Activity
import android.content.Context
import android.view.View
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.ext.loadUrl
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.utils.event.stringPost
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.ItemSheepProductBinding
import com.alnolio.app.service.databinding.PopSheepProductBinding

/**
 * Ignores clicks that follow the last accepted click on the same view within 800 ms.
 */
private inline fun <T : View> T.onSingleClick(crossinline block: T.() -> Unit) {
    setOnClickListener { view ->
        val key = com.melrovan.commonlib.R.id.key_single_click
        val currentTimeMillis = System.currentTimeMillis()
        val lastClick = view.getTag(key)
        // The tag holds the time of the last accepted click. With a last click at 1000 and now
        // 1700, the gap is 700 ≤ 800, so the click is ignored; at 1801 it passes. A missing or
        // non-Long tag always lets the click through.
        if (lastClick is Long && currentTimeMillis - lastClick <= 800L) {
            return@setOnClickListener
        }
        // Only accepted clicks update the stamp, so the window counts from the last click that
        // ran.
        view.setTag(key, currentTimeMillis)
        block()
    }
}

class SheepProductPop(context: Context, val list: List<SheepProduct>) : CenterPopupView(context) {
    /**
     * Lazy, so bind first runs in onCreate, after super.onCreate().
     */
    private val binding by lazy { PopSheepProductBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_sheep_product
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.onSingleClick {
            dismiss()
        }
        initRv()
        binding.tvAllProduct.onSingleClick {
            ConfirmPop.show(
                binding.tvAllProduct.context,
                "确定离开？",
                "下次进入将开启新游戏，连胜数不会中断",
            ) {
                stringPost("MAIN_TAB_STORE_HOT")
                dismiss()
                (binding.tvAllProduct.context as? Activity)?.finish()
            }
        }
    }

    private fun initRv() {
        // models is assigned last, after the layout manager and item setup are configured.
        binding.rvProduct
            .grid(2)
            .setup {
                addType<SheepProduct> { com.alnolio.app.service.R.layout.item_sheep_product }

                onCreate {
                    // The listener is set once per view holder, and getModel is read at click
                    // time, so a recycled holder opens the product it is bound to now.
                    itemView.onSingleClick {
                        val model = getModel<SheepProduct>()
                        appTempService
                            .openGoodDetail(
                                itemView.context,
                                model.itemNumId,
                                model.skuId,
                            )
                    }
                }

                onBind {
                    val viewBind = getBinding<ItemSheepProductBinding>()
                    val model = getModel<SheepProduct>()
                    viewBind.ivProduct.loadUrl(model.skuUrl)
                    // Brackets appear only around a present category; a null or empty category
                    // shows blank text.
                    viewBind.tvCategory.text = if (model.categoryName.isNullOrEmpty()) {
                        ""
                    } else {
                        "【${model.categoryName}】"
                    }
                    // Null labels become empty strings, so a recycled view never keeps the
                    // previous item's text.
                    viewBind.tvType.text = model.flavorName ?: ""
                    viewBind.tvCapacity.text = model.units ?: ""
                    viewBind.tvXiang.text = model.flavorTuneName ?: ""
                }
            }
            .models = list
    }


    companion object {
        fun show(context: Context, list: List<SheepProduct>) {
            val pop = SheepProductPop(context, list)
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .asCustom(pop).show()
        }
    }
}
