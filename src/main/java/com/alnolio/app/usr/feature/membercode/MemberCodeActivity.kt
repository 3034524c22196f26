/*
 * Shows the signed-in user's store member code as a QR image, or an error panel when no code can
 * be shown. loadNet asks the view model for the code by user id. Each codeBean result either draws
 * its number as a QR bitmap with the app logo, or shows a prompt to scan the store registration
 * code when customerUid is null or empty. A viewStatus of ERROR shows a reload message instead.
 * showError and showMemberCode each hide the code image or the error panel and show the other.
 */
package com.alnolio.app.usr.feature.membercode

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.base.activity.BaseVmVbActivity
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.constants.IConstants
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.feature.qrcode.generateQRCodeV2
import com.melrovan.commonlib.hybird.act.navWeb
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.router.usr.userApi
import com.alnolio.app.usr.R
import com.alnolio.app.usr.databinding.ActivityMemberCodeBinding
import com.melrovan.commonlib.router.usr.UserPath
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 会员码页面Activity
 */
@Route(path = UserPath.ACTIVITY_MEMBER_CODE)
class MemberCodeActivity :
    BaseVmVbActivity<MemberCodeVM, ActivityMemberCodeBinding>() {

    override fun initStatueBar() {
        ImmersionBar.with(this).fullScreen(true).init()
    }

    override fun initView() {
        mBinding.apply {
            ivBack.clickSingle {
                finish()
            }
            // Retrying works only while the panel is enabled, and the observers enable it only
            // after a load failure.
            llError.clickSingle {
                loadNet()
            }
            tvCoupons.clickSingle {
                navActivityDefault("/app/couponActivity") {
                    putString("destination", "STORE_COUPON")
                }
            }
            tvRule.clickSingle {
                gotoWeb()
            }
        }
    }

    override fun needUIMode(): Boolean {
        return false
    }


    override fun initObserve() {
        mViewModel.codeBean.observe(this) {
            // Both observers call hideLoading, so the loading indicator clears whether data or an
            // error arrives.
            hideLoading()
            if (it.customerUid.isNullOrEmpty()) {
                showError("请扫门店会员注册码获取")
                mBinding.llError.isEnabled = false
            } else {
                // A non-empty customerUid with a null number leaves both the image and the panel
                // as they were.
                it.number?.let { number ->
                    showMemberCode(number)
                }
            }
        }
        mViewModel.viewStatus.observe(this) {
            hideLoading()
            if (it == ViewStatusEnum.ERROR) {
                showError("加载失败 点击重新加载")
                mBinding.llError.isEnabled = true
            }

        }
    }

    override fun loadNet() {
        super.loadNet()
        mViewModel.fetchCode(userApi.usrId())
    }

    private fun showError(errotstr: String) {
        mBinding.ivCode.gone()
        mBinding.llError.visible()
        mBinding.tvError.text = errotstr
    }

    private fun showMemberCode(codeStr: String) {
        mBinding.llError.gone()
        mBinding.ivCode.visible()
        generateCode(codeStr)
    }

    private fun generateCode(qrCodeData: String) {
        val logoBitmap = ContextCompat.getDrawable(this, R.drawable.ic_logo)?.let {
            // The size is 24dp in pixels; for example, a density of 3.0 gives a 72px square
            // bitmap. A missing drawable passes a null logo.
            val size = (24 * resources.displayMetrics.density).toInt()
            it.toBitmap(size, size)
        }
        val qrBitmap = qrCodeData.generateQRCodeV2(200f, logoBitmap)
        mBinding.ivCode.setImageBitmap(qrBitmap)
    }

    internal fun gotoWeb() {
        // The path "credit" is appended directly, so the base web URL must already end with a
        // separator.
        val url = IConstants.baseWebUrl() + "credit"
        navWeb(url, "示例书院学分规则")
    }

}
