/*
 * Centered popup where the user enters a price and an integral amount, plus an all-set switch.
 * show() writes the starting values into a PriceSetResult before the popup is created. onCreate
 * copies those values into the input fields and trims edits to the integral field as the user
 * types. On confirm, it parses both fields back into the result and passes them to the callback
 * only if at least one is above zero. Cancel simply dismisses without calling the callback.
 */
package com.alnolio.app.mall.feature.goods.buyinconversation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.cursorMoveToLast
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.screenHeight
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.PopSetPriceForGroupCommodityBinding
import java.math.BigDecimal

class PopSetPriceForCommodity(context: Context) : CenterPopupView(context) {
    companion object {

        /**
         * Empty strings become zero. A non-empty string that is not a number makes the BigDecimal
         * constructor throw NumberFormatException before the popup is shown.
         */
        fun show(price: String = "", integral: String = "", callback: (BigDecimal, BigDecimal, Boolean) -> Unit) {
            val activity = topActivity()
            val pop = PopSetPriceForCommodity(activity).apply {
                // These must be set before show(), because onCreate reads them into the input
                // fields.
                this.result.price = BigDecimal(price.ifEmpty { "0" })
                this.result.integral = BigDecimal(integral.ifEmpty { "0" })
                this.callback = callback
            }
            XPopup.Builder(activity)
                .autoFocusEditText(false)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .asCustom(pop)
                .show()
        }
    }


    override fun getPopupHeight(): Int {
        // The height is 46% of the screen height, so a 2000 px screen gives 920 px.
        return (context.screenHeight * 0.46f).toInt()
    }

    private var callback: ((BigDecimal, BigDecimal, Boolean) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_set_price_for_group_commodity
    }

    private val result = PriceSetResult()

    private val binding by lazy { PopSetPriceForGroupCommodityBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()

        // toPlainString avoids exponent notation, so 1E+3 is shown as 1000.
        val price = result.price.toPlainString()
        val integral = result.integral.toPlainString()

        binding.etPrice.setText(price)
        binding.etIntegral.setText(integral)

        binding.etIntegral.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val integral = s.toString()
                // Single-character input is left as is, so a lone "0" stays.
                val longerThanOne = integral.length > 1
                if (longerThanOne) {
                    // Strip a leading zero unless it starts a decimal like "0.x"
                    if (integral.startsWith("0")) {
                        // "05" becomes "5", but "0.5" is kept because its dot is at index 1.
                        // setText fires this watcher again, so "005" goes to "05" and then to "5".
                        if (integral.indexOf(".") != 1) {
                            binding.etIntegral.setText(integral.substring(1))
                            binding.etIntegral.cursorMoveToLast()
                        }
                    } else if (integral.length > 5) {
                        // The length cap only applies when the text does not start with 0, so
                        // "123456" becomes "12345".
                        binding.etIntegral.setText(integral.substring(0, 5))
                        binding.etIntegral.cursorMoveToLast()
                    }
                }
            }

        })

        binding.tvCancel.clickSingle {
            dismiss()
        }
        binding.tvConfirm.clickSingle {
            val priceValue = binding.etPrice.text.toString().ifEmpty { "0" }
            // Text that cannot be parsed falls back to zero instead of failing.
            val price = priceValue.toBigDecimalOrNull() ?: BigDecimal.ZERO
            result.price = price

            val integralValue = binding.etIntegral.text.toString().ifEmpty { "0" }
            val integral = integralValue.toBigDecimalOrNull() ?: BigDecimal.ZERO
            result.integral = integral

            result.isAllSet = binding.swAll.isChecked

            val isValid =
                price.compareTo(BigDecimal.ZERO) == 1 || integral.compareTo(BigDecimal.ZERO) == 1
            if (!isValid) {
                "必须输入金额或学分".toast()
                return@clickSingle
            }

            callback?.invoke(result.price, result.integral, result.isAllSet)
            dismiss()
        }
    }
}
