/*
 * Shows a store coupon in a bottom popup: its name, joined store list, end time, a status badge,
 * and a QR code made from the coupon code with the app logo. The popup's base class calls onCreate
 * once the layout from getImplLayoutId is inflated; initView then fills the views through the
 * binding.
 */
package com.alnolio.app.feature.coupons

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.feature.qrcode.generateQRCodeV2
import com.melrovan.data.model.CouponInfo
import com.melrovan.utils.kotlinext.getScreenHeight
import com.alnolio.app.R
import com.alnolio.app.databinding.PopCouponStoreBinding

@SuppressLint("ViewConstructor")
class StoreCouponPop(context: Context, private val storeCoupon: CouponInfo) :
    BottomPopupView(context) {
    /**
     * Bound lazily on first use in initView, which runs after popupImplView has been inflated.
     */
    private val binding by lazy { PopCouponStoreBinding.bind(popupImplView) }
    override fun getMaxHeight(): Int {
        // For example, a 2000 px screen caps the popup at 1200 px.
        return (context.getScreenHeight() * 0.6).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        binding.tvCouponInfo.text = storeCoupon.name
        // A null store list leaves the address text as set in the layout; entries are joined with
        // the default ", " separator.
        storeCoupon.storeList?.let {
            binding.tvAddress.text = it.joinToString {
                it
            }
        }
        binding.tvValidTime.text = storeCoupon.endTime()
        // Any status other than the three listed maps to an empty label, which hides the badge
        // below.
        val status = when (storeCoupon.unionStatus) {
            "USED" -> {
                "已使用"
            }

            "EXPIRED" -> {
                "已过期"
            }

            "INVALID" -> {
                "无效"
            }

            else -> {
                ""
            }
        }
        binding.tvStatue.text = status
        binding.tvStatue.goneIf { status == "" }
        generateCode(storeCoupon.code)
    }

    private fun generateCode(qrCodeData: String) {
        // 24dp logo placed in the middle of the QR code
        val size = (24 * resources.displayMetrics.density).toInt()
        val logo = ContextCompat.getDrawable(context, R.drawable.ic_logo)
            ?.toBitmap(size, size)
        val b = qrCodeData.generateQRCodeV2(200f, logo)
        binding.ivCouponCode.setImageBitmap(b)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_coupon_store
    }

    companion object {
        fun show(context: Context, storeCoupon: CouponInfo) {
            val pop = StoreCouponPop(context, storeCoupon)
            XPopup.Builder(context).asCustom(pop).show()
        }
    }
}
