/*
 * Shows one fragrance record in a bottom sheet with its name, collect count, description, a
 * collect toggle and a three-column grid of related goods. The show helper builds the popup and
 * hands it to XPopup, and onCreate fills the header and then the grid. Tapping the collect area
 * does not change the icon directly. It reports the requested status to the caller, and the icon
 * and count change only when a matching update arrives on the event bus. Tapping a grid cell opens
 * the goods detail page for that item's itemNumId.
 */
package com.alnolio.app.mall.feature.fragrancehall

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.bean.mall.CommodityBean
import com.melrovan.commonlib.ext.formatCount
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.getScreenHeight
import com.melrovan.utils.kotlinext.getScreenWidth
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ItemFragranceGoodsBinding
import com.alnolio.app.mall.databinding.PopFragranceDetailBinding

class FragranceDetailPop(
    context: Context,
    val bean: FragranceHallDetailRsp,
    val onCollectChange: (id: String, collectStatus: Boolean) -> Unit
) : BottomPopupView(context) {

    companion object {
        fun show(
            context: Context,
            bean: FragranceHallDetailRsp,
            block: (id: String, collectStatus: Boolean) -> Unit,
        ) {
            val pop = FragranceDetailPop(context, bean, block)
            XPopup.Builder(context).asCustom(pop).show()
        }
    }

    /**
     * Lazy because popupImplView holds the inflated layout only once the popup is created, so the
     * binding is first touched from onCreate.
     */
    private val binding by lazy { PopFragranceDetailBinding.bind(popupImplView) }

    override fun getMaxHeight(): Int {
        // For example, a 2400 px tall screen caps the sheet at 1440 px, since toInt truncates the
        // float product.
        return (getScreenHeight(context) * 0.6f).toInt()
    }

    override fun getImplLayoutId() = R.layout.pop_fragrance_detail

    override fun onCreate() {
        super.onCreate()
        initView()
        LogUtils.e("FragranceDetailPop..", "list.size = "+bean.itemList)
        initRv()
    }

    private fun initView() {
        binding.tvName.text = bean.name
        binding.tvCount.text = bean.collectNum
        binding.tvDesc.text = bean.fragranceDesc
        if (bean.collectStatus) {
            binding.ivCollect.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ic_frag_detail_collect)
            )
        } else {
            binding.ivCollect.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ic_frag_detail_uncollect)
            )
        }

        // Ignore repeated clicks within 800 ms
        binding.ccCollectStatue.setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val tag = view.getTag(key)
            val now = System.currentTimeMillis()
            // The first tap has no Long tag and goes through. If a tap was stored at 1000 ms, one
            // at 1500 is dropped and one at 1801 passes, and dropped taps do not move the stored
            // time.
            if (tag is Long && now - tag <= 800L) return@setOnClickListener
            view.setTag(key, now)
            // Sends the negation of the status held in bean, and leaves the icon to the bus
            // observer below.
            onCollectChange(bean.id, !bean.collectStatus)
        }

        LiveEventBus.get<FragranceHallCollectRsp>("key_fragrance_collect_update").observe(this) {
            // Updates for other fragrance ids are ignored, and a null collectNum shows as 0.
            if (it.id != bean.id) return@observe

            if (it.collectStatus) {
                binding.ivCollect.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_frag_detail_collect)
                )
            } else {
                binding.ivCollect.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_frag_detail_uncollect)
                )
            }
            binding.tvCount.text = (it.collectNum ?: 0).formatCount()
        }
    }

    private fun initRv() {

        //RV间距
        val space = SizeUtils.dp2px(6f)
        val spanCount = 3

        //计算item宽高
        val rvWidth = getScreenWidth(context) - space * 2 - space * spanCount * 2
        val itemWidth = rvWidth / spanCount
        val itemHeight = (itemWidth * 1.6f).toInt()

        binding.recycler.marginDecoration(SizeUtils.dp2px(7f),space,space,SizeUtils.dp2px(7f))
        binding.recycler.grid(spanCount).setup {
            addType<CommodityBean>(R.layout.item_fragrance_goods)
            // Size and click listener are set once per created holder. getModel is read at click
            // time, so a recycled cell opens the item it currently shows.
            onCreate {
                getBinding<ItemFragranceGoodsBinding>().root.apply {
                    layoutParams.width = itemWidth
                    layoutParams.height = itemHeight
                }

                // Ignore repeated clicks within 800 ms
                itemView.setOnClickListener { view ->
                    val key = com.melrovan.commonlib.R.id.key_single_click
                    val tag = view.getTag(key)
                    val now = System.currentTimeMillis()
                    if (tag is Long && now - tag <= 800L) return@setOnClickListener
                    view.setTag(key, now)
                    val model = getModel<CommodityBean>()
                    navActivityDefault("/app/goodsDetail") {
                        putString("itemNumId", model.itemNumId)
                    }
                }
            }

            onBind {
                getBinding<ItemFragranceGoodsBinding>().apply {
                    val model = getModel<CommodityBean>()

                    GlideUtils.loadImage(context, model.mainPicUrl, ivIcon)
                    tvName.text = model.flavorName
                    tvCategory.text = model.categoryName.orEmpty()

                    // Only an explicit true keeps the badge, and a null or false newStatus hides
                    // it.
                    ivNew.goneIf { model.newStatus != true }
                }
            }
        }.models = bean.itemList
    }
}
