/*
 * Shows a bottom sheet that lists the map apps passed in. Tapping a row sends that app and the
 * held address to MapNavigationUtils.navigateWithMapApp, and tapping Cancel closes the sheet. The
 * companion show builds the popup and displays it through XPopup. XPopup inflates getImplLayoutId
 * and then calls onCreate, which wires the list and the buttons, so the binding is only used after
 * popupImplView exists. The row clicks and the Cancel click use the same 800 ms guard, kept in
 * each view's tag.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.components

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.utils.SizeUtils
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ItemMapBinding
import com.alnolio.app.mall.databinding.PopSelectMapBinding
import com.alnolio.app.mall.feature.alurecycle.utils.MapNavigationUtils

class MapSelectPop(
    context: Context,
    val address: String,
    val maps: List<MapNavigationUtils.MapAppInfo>,
) : BottomPopupView(context) {
    companion object {
        fun show(context: Context, address: String, maps: List<MapNavigationUtils.MapAppInfo>) {
            val pop = MapSelectPop(context, address, maps)
            XPopup.Builder(context).asCustom(pop).show()
        }
    }

    /**
     * Lazy, so the bind happens on first use in initView, after the layout has been inflated.
     */
    private val binding by lazy { PopSelectMapBinding.bind(popupImplView) }


    override fun getImplLayoutId(): Int = R.layout.pop_select_map

    /**
     * Exactly one map caps the sheet at 160 dp. Any other count, zero included, caps it at 216 dp.
     */
    override fun getMaxHeight(): Int {
        return if (maps.size == 1) {
            SizeUtils.dp2px(160f)
        } else {
            SizeUtils.dp2px(216f)
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }


    private fun initView() {
        binding.recycler.linear().setup {
            addType<MapNavigationUtils.MapAppInfo>(R.layout.item_map)
            // Runs per created view holder, so the listener is attached once. getModel is read at
            // click time, so a recycled row acts on the item it currently shows.
            onCreate {
                itemView.setOnClickListener { view ->
                    val currentTime = System.currentTimeMillis()
                    val lastTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                    // ignore repeated clicks within 800 ms
                    if (lastTime is Long && currentTime - lastTime <= 800L) return@setOnClickListener
                    // Only accepted clicks update the tag, so the window counts from the last
                    // accepted click. For example, a click at t=1000 is accepted, one at 1700 is
                    // dropped, and one at 1900 is accepted.
                    view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTime)
                    val map = getModel<MapNavigationUtils.MapAppInfo>()
                    MapNavigationUtils.navigateWithMapApp(itemView.context, map, address)
                }
            }
            onBind {
                getBinding<ItemMapBinding>().tvMapName.text = getModel<MapNavigationUtils.MapAppInfo>().displayName
            }
        }.models = maps
        binding.tvCancel.setOnClickListener { view ->
            val currentTime = System.currentTimeMillis()
            val lastTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            // ignore repeated clicks within 800 ms
            if (lastTime is Long && currentTime - lastTime <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTime)
            dismiss()
        }
    }
}
