/*
 * Shows a bottom popup with a list of strings and lets the user pick one. The companion show()
 * creates the popup, stores the callback and the starting selection, then hands it to XPopup. In
 * onCreate the starting selection goes to an OptionAdapter, and the adapter's callback writes each
 * tap back into selectItem. Confirm passes that value on and dismisses, or shows a toast when
 * nothing is chosen. The starting selection must be set before onCreate runs, because the adapter
 * receives it only once.
 */
package com.alnolio.app.usr.feature.extend

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.utils.kotlinext.getScreenHeight
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.R
import com.alnolio.app.usr.databinding.PopLayoutExtendOptionsBinding

class ExtendOptionPop(
    context: Context,
    private val options: List<String>
) : BottomPopupView(context) {

    /**
     * Integer division comes first, so a 1920-pixel screen gives 1920 / 3 * 2 = 1280, which caps
     * the popup at two thirds of the height.
     */
    override fun getMaxHeight(): Int = getScreenHeight(context) / 3 * 2

    override fun getImplLayoutId(): Int = R.layout.pop_layout_extend_options
    /**
     * Lazy, so the binding is made on first use in onCreate, after popupImplView has been inflated
     * from getImplLayoutId.
     */
    private val binding: PopLayoutExtendOptionsBinding by lazy { PopLayoutExtendOptionsBinding.bind(popupImplView) }

    private var selectItem: String? = null

    override fun onCreate() {
        super.onCreate()

        val optionAdapter = OptionAdapter(options, selectItem).apply {
            whenSelect {
                this@ExtendOptionPop.selectItem = it
            }
        }
        binding.tvConfirm.clickSingle {
            // An empty string counts as no choice, so it also gets the toast.
            if (selectItem.isNullOrEmpty().not()) {
                select?.invoke(selectItem!!)
                dismiss()
            } else {
                toast("选择不能为空")
            }
        }
        binding.tvCancel.clickSingle { dismiss() }

        binding.rvOptions.adapter = optionAdapter
        binding.rvOptions.layoutManager = LinearLayoutManager(context)

    }

    private var select: ((String) -> Unit)? = null

    fun whenSelect(block: (String) -> Unit) {
        select = block
    }

    companion object {
        fun show(
            context: Context,
            options: List<String>,
            selectItem: String? = null,
            block: (String) -> Unit
        ) {
            val xpopup = XPopup.Builder(context)
            val pop = ExtendOptionPop(context, options).apply {
                whenSelect(block)
                // Set before show(), so onCreate passes it to the adapter as the preselected row.
                this.selectItem = selectItem
            }
            xpopup.asCustom(pop).show()
        }
    }

}
