/*
 * A bottom popup that lists the goods in an order package. show copies a non-empty list into a new
 * popup attached to the top activity. onCreate wires the close button and a linear list; each row
 * shows a name, a cover and a count, and tapping a cover opens a photo viewer. Clicks go through
 * clickSingle, which keeps the time of the last accepted click in a view tag and ignores quick
 * repeats.
 */
package com.alnolio.app.order

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.data.IOrderPackageGoods
import com.melrovan.data.model.PackageGoods
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.getScreenHeight
import com.alnolio.app.R
import com.alnolio.app.databinding.PopOrderPackageBinding
import com.alnolio.app.databinding.RvItemOrderPackageBinding
import com.melrovan.commonlib.R as CommonR

// Ignores clicks that come within intervalTime of the last accepted one.
private inline fun View.clickSingle(
    key: Int = CommonR.id.key_single_click,
    intervalTime: Long = 800L,
    crossinline block: () -> Unit
) {
    // Example: a click at t=1000 is accepted and the tag is set to 1000. A click at 1500 is
    // ignored because 500 ≤ 800, and it does not update the tag. A click at 1900 is accepted
    // because 900 > 800.
    setOnClickListener { view ->
        val tag = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        if (tag is Long && currentTimeMillis - tag <= intervalTime) {
            return@setOnClickListener
        }
        view.setTag(key, currentTimeMillis)
        block()
    }
}

class PopPackageList(context: Context) : BottomPopupView(context) {
    companion object {
        fun show(list: List<IOrderPackageGoods>?) {
            // A null or empty list returns before any popup is created.
            if (list.isNullOrEmpty()) {
                return
            }

            val context = topActivity()
            val pop = PopPackageList(context)
            // The list is filled before show, so when onCreate hands it to the adapter it already
            // holds the items.
            pop.list.clear()
            pop.list.addAll(list)
            XPopup.Builder(context).asCustom(pop).show()
        }
    }

    private val list: MutableList<IOrderPackageGoods> by lazy { mutableListOf() }

    /**
     * Bound on first use in onCreate to popupImplView, the view built from getImplLayoutId.
     */
    private val binding: PopOrderPackageBinding by lazy { PopOrderPackageBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.pop_order_package

    override fun getMaxHeight(): Int {
        // The popup can be at most 60% of the screen height; for example, a 2000 px screen gives
        // 1200 px.
        return (context.getScreenHeight() * 0.6F).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.clickSingle {
            dismiss()
        }

        binding.rvContent.linear().setup { rv ->
            val padding = SizeUtils.dp2px(12F)
            // Items get 12 dp of padding and half that as spacing; at density 2 that is 24 px and
            // 12 px.
            val spacing = padding / 2
            rv.marginDecoration(spacing, padding, padding, spacing)

            addType<IOrderPackageGoods>(R.layout.rv_item_order_package)

            // The click listener is attached once per view holder. It reads the model only when
            // tapped, so a recycled row opens the cover of the item it shows at that moment.
            onCreate {
                val itemBinding = getBinding<RvItemOrderPackageBinding>()
                itemBinding.ivCover.clickSingle {
                    val params = getModel<IOrderPackageGoods>()
                    showDetailPhoto(params.cover())
                }
            }

            onBind {
                val model = getModel<IOrderPackageGoods>()
                getBinding<RvItemOrderPackageBinding>().apply {
                    // For a PackageGoods item the name is followed by its specification; any other
                    // item shows only its name.
                    tvName.text =
                        if (model is PackageGoods) "${model.name()} ${model.specification}" else model.name()
                    Glide.with(context).load(model.cover())
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .transform(RoundedCorners(SizeUtils.dp2px(8F)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivCover)
                    // count() is set directly as the row's text.
                    tvCount.text = model.count()
                }
            }
        }
        binding.rvContent.models = list
    }
}
