/*
 * Runs an after-sales refund request for one sub-order: it loads the sub-order's details, lets the
 * user pick a refund type, quantity, amount, description and photos, and submits them. Loading
 * starts from initView; the response fills the views, stores the sub-order id and wires every
 * listener that needs the loaded bean, so the type picker, quantity buttons and amount clamping
 * only work once that call returns. Photos go through a pick-then-upload loop: photoPick opens the
 * picker, onActivityResult uploads the chosen file, and callback binds the returned URL into the
 * photo view. Submission reads everything back from the views, checks it, and finishes the
 * activity on success.
 */
package com.alnolio.app.order

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.loopj.android.http.RequestParams
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.loadUrl
import com.melrovan.commonlib.ext.setPrice
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.activity.PhotoPickActivity
import com.alnolio.app.bean.RefundApplyInfoBean
import com.alnolio.app.bean.req.RefundApplyReq
import com.alnolio.app.http.HttpRequestManager
import com.alnolio.app.http.IRequestCallback
import com.alnolio.app.http.ResponseData
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.OnSoftKeyBoardChangeListener
import com.alnolio.app.util.SoftKeyBoardListener
import com.alnolio.app.util.Utils
import com.alnolio.app.util.WheelViewDialog
import com.alnolio.app.widget.PhotoUploadView
import kotlinx.android.synthetic.main.activity_tuikuan_apply.*
import java.io.File
import java.io.FileNotFoundException

/**
 * Acts as its own upload listener and HTTP callback, and resolves synthetic view references
 * through the kace cache delegate at the bottom.
 */
class TuikuanApplyActivity : BaseCommonActivity(), PhotoUploadView.OnPhotoUploadListener, IRequestCallback, AndroidExtensions {

    override fun getLayoutResID() = R.layout.activity_tuikuan_apply

    /**
     * Read lazily from the launching intent, so it is only evaluated when netWorkRequest first
     * uses it.
     */
    private val orderNum by lazy { intent.getStringExtra("orderNum") }
    /**
     * Set only from the refundApply response; submit refuses to proceed while it is still empty.
     */
    private var purchaseSubOrderId: String? = null
    /**
     * Local path of the last picked photo, kept so callback can pair it with the URL the upload
     * returns.
     */
    private var mPhotoFile: String? = null

    override fun initView() {
        photo_upload.setPhotoUploadListener(this)
        action_submit.setOnClickListener {
            // Blocks submission until the detail request has returned a sub-order id.
            if (TextUtils.isEmpty(purchaseSubOrderId)) {
                toast(getString(R.string.error_child_order_noenough, 1))
                return@setOnClickListener
            }

            val reason = apply_reason.text.toString()
            // "请选择" is the placeholder text for the type picker, so it counts as no selection.
            if (TextUtils.isEmpty(reason) || TextUtils.equals("请选择", reason)) {
                toast("请选择售后类型")
                return@setOnClickListener
            }

            val desc = ed_shouhou_desc.text.toString()
            if (TextUtils.isEmpty(desc)) {
                toast("请输入售后说明")
                return@setOnClickListener
            }
            val money = fl_refund_money.text.toString()
            if (TextUtils.isEmpty(money)) {
                toast("请输入售后金额")
                return@setOnClickListener
            }
            val count = item_sku_number.text.toString()
            if (TextUtils.isEmpty(count)) {
                toast("请输入售后数量")
                return@setOnClickListener
            }
            val photoList = photo_upload.getPhotoList()
            if (null == photoList || photoList.size <= 0) {
                toast(getString(R.string.error_upload_photo_noenough, 1))
                return@setOnClickListener
            }
            // Maps the chosen label to the server's refund type code, e.g. "退差价" gives 3; any
            // unmatched text gives 0.
            val refundType = when (reason) {
                "退货退款" -> 2
                "退差价" -> 3
                "特殊问题退款" -> 5
                "未发货退款" -> 1
                else -> 0
            }
            val images = getPhotoFiles(photoList)

            // The emptiness check at the top ensures purchaseSubOrderId is non-null here; on
            // success the activity shows a toast and closes.
            NalaApi.applyOrderRefund(RefundApplyReq(desc, images, count, money, refundType, purchaseSubOrderId!!)).dispatchDefault().subscribeNext {
                toast(R.string.refund_upload_success)
                finish()
            }
        }
        netWorkRequest()
    }

    /**
     * Offers only the refund types allowed for the sub-order status, e.g. "待收货" allows returning
     * goods while "待发货" allows the unshipped refund instead.
     */
    private fun initWheelDialog(bean: RefundApplyInfoBean) {
        val list = arrayListOf<String>()
        when (bean.subOrderStatus) {
            "已付款", "待发货" -> {
                list.clear()
                list.apply {
                    add("退差价")
                    add("特殊问题退款")
                    add("未发货退款")
                }
            }
            "已完成", "待收货" -> {
                list.clear()
                list.apply {
                    add("退货退款")
                    add("退差价")
                    add("特殊问题退款")
                }
            }
            else -> {
                list.apply {
                    add("退差价")
                    add("特殊问题退款")
                }
            }
        }
        // Shows the list with the first entry preselected under the "申请理由" title.
        val wheelViewDialog = WheelViewDialog(this@TuikuanApplyActivity, "申请理由", list, 0)
        wheelViewDialog.setOnSelectListener { _, item ->
            apply_reason.text = item
            // A real choice removes the cover and reapplies the quantity rules for that type,
            // resetting the count as a cover click would.
            if ("请选择" != item) {
                cover.visibility = View.GONE
                hasRefundType(bean)
            }
        }
        wheelViewDialog.show()
    }

    /**
     * Applies the quantity rules for the selected type and returns true only when the user may
     * change the count by hand, i.e. for "退货退款", "特殊问题退款" or unmatched text.
     */
    private fun hasRefundType(bean: RefundApplyInfoBean, isCoverClick: Boolean = true): Boolean {
        val select = apply_reason.getText()
        // With no type chosen, the cover stays up so the quantity area can't be used.
        if (select == "请选择" || select == "") {
            cover.visibility = View.VISIBLE
            Utils.showToast("请先选择售后类型")
            return false
        } else {
            when (select) {
                "退货退款" -> {
                    item_sku_number_down.isClickable = true
                    item_sku_number_up.isClickable = true
                    cover.visibility = View.GONE
                }
                "退差价" -> {
                    cover.visibility = View.GONE
                    item_sku_number_down.isClickable = false
                    item_sku_number_up.isClickable = false
                    // Price-difference refunds carry no goods, so the count is forced to 0 and the
                    // buttons are locked.
                    item_sku_number.setText("0")
                    return false
                }
                "特殊问题退款" -> {
                    item_sku_number_down.isClickable = true
                    item_sku_number_up.isClickable = true
                    // Callers pass false from the +/- buttons so tapping them keeps the current
                    // count; other callers reset it to 0.
                    if (isCoverClick) {
                        item_sku_number.setText("0")
                    }
                    cover.visibility = View.GONE
                }
                "未发货退款" -> {
                    item_sku_number_down.isClickable = false
                    item_sku_number_up.isClickable = false
                    // Unshipped refunds always cover the whole refundable quantity.
                    item_sku_number.setText(bean.realCount.toString())
                    cover.visibility = View.GONE
                    return false
                }
            }
            return true
        }
    }

    private fun netWorkRequest() {
        // Without an order number nothing can be loaded, so the screen closes at once.
        if (TextUtils.isEmpty(orderNum)) {
            toast(R.string.error_ordernum_empty)
            finish()
            return
        }

        // The intent's orderNum is sent under the key purchaseSubOrderId; the returned id is the
        // one used for submission.
        NalaApi.refundApply(hashMapOf("purchaseSubOrderId" to (orderNum ?: ""))).dispatchDefault().subscribeNext {
            purchaseSubOrderId = it.purchaseSubOrderId
            item_good_name.text = it.itemTitle + it.specification
            iv_good.loadUrl(it.picUrl)
            tv_good_count.text = "x" + it.skuCount
            tv_good_refund_type.setPrice(it.price)
            item_price.setPrice(it.totalPrice)
            fl_refund_money.hint = "请输入，不超过¥" + Utils.formatMoney(it.realPrice.toDouble())
            item_sku_number.hint = "请输入，不超过¥" + it.realCount

            tv_order_num.text = it.purchaseSubOrderNum
            tv_order_status.text = it.subOrderStatus
            tv_order_create_time.text = "下单时间:" + it.createTime

            apply_reason.setOnClickListener { _ ->
                initWheelDialog(it)
            }

            // Pending or just-paid orders refund the full quantity, and TYPE_NULL keeps the
            // keyboard from editing it.
            when (it.subOrderStatus) {
                "待发货", "已付款" -> {
                    item_sku_number.setText(it.realCount.toString())
                    item_sku_number.inputType = InputType.TYPE_NULL
                }
                "已完成", "待收货" -> {
                    fl_refund_money.hint = "请输入，不超过¥" + Utils.formatMoney(it.realPrice.toDouble())
                    item_sku_number.hint = "请输入，不超过¥" + it.realCount
                }
                else -> {
                }
            }

            //售后数量减
            item_sku_number_down.setOnClickListener { _ ->
                if(hasRefundType(it,false)){
                    // Non-numeric or empty text parses as 0, and the count never drops below 0.
                    val sku_num = item_sku_number.text.toString().toIntOrNull() ?: 0
                    if (sku_num >= 1) {
                        item_sku_number.setText((sku_num - 1).toString())
                    }
                }
            }

            //售后数量加
            item_sku_number_up.setOnClickListener { _ ->
                if(hasRefundType(it,false)){
                    // Caps the count at realCount, e.g. with realCount 3 a value of 3 stays 3.
                    val sku_num = item_sku_number.text.toString().toIntOrNull() ?: 0
                    if (sku_num < it.realCount) {
                        item_sku_number.setText((sku_num + 1).toString())
                        item_sku_number_down.isEnabled = true
                    }
                }
            }

            //售后数量点击
            item_sku_number.setOnClickListener { _ ->
                hasRefundType(it)
            }

            //遮罩点击
            cover.setOnClickListener { _ ->
                hasRefundType(it)
            }

            //售后金额失去焦点
            fl_refund_money.setOnFocusChangeListener { v, hasFocus ->
                if(!hasFocus){
                    try {
                        // Clamps the amount to the refundable total, e.g. realPrice 50 and input
                        // 80 give -30, so the field is reset to 50; non-numeric text throws and is
                        // only logged.
                        val msum = it.realPrice.toDouble() - fl_refund_money.text.toString().toDouble()
                        if (msum < 0) {
                            fl_refund_money.setText(Utils.formatMoney(it.realPrice.toDouble()))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            //键盘隐藏
            SoftKeyBoardListener.setListener(this@TuikuanApplyActivity, object : OnSoftKeyBoardChangeListener {
                override fun keyBoardShow() {
                }

                // Runs the same clamp as losing focus, because hiding the keyboard need not move
                // focus off the field.
                override fun keyBoardHide() {
                    try {
                        val msum = it.realPrice.toDouble() - fl_refund_money.text.toString().toDouble()

                        if (msum < 0) {
                            fl_refund_money.setText(Utils.formatMoney(it.realPrice.toDouble()))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
        }
    }

    override fun photoPick() {
        val intent = Intent(this, PhotoPickActivity::class.java)
        intent.putExtra("isCropImage", false)
        // Request code 1000 is matched in onActivityResult; cropping is turned off.
        startActivityForResult(intent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker is ignored silently, while any other non-OK result shows a failure
        // toast.
        if (Activity.RESULT_CANCELED == resultCode) {
            return
        }

        if (Activity.RESULT_OK != resultCode) {
            toast(R.string.get_data_failed)
            return
        }

        if (requestCode == 1000) {
            // The picker returns the chosen image as a serializable File under "imageResult".
            val result = data!!.getSerializableExtra("imageResult") as File
            mPhotoFile = result.path
            startProgressDialog()
            try {
                val params = RequestParams()
                params.put("Filedata", result)
                // Tag 1 routes the upload reply to the photo branch of callback; the progress
                // dialog stays up until that reply arrives or the file can't be read.
                HttpRequestManager.sendRequestTask("uploadPic/picYunUpload", params, false, 1, this)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                stopProgressDialog()
            }
        }
    }

    /**
     * 拼接图片，以;分隔
     */
    private fun getPhotoFiles(photos: List<String>): String {
        // Joins paths with ";" between them, e.g. ["a","b","c"] gives "a;b;c"; an empty list gives
        // "".
        val result = StringBuffer()
        var i = 0
        for (info in photos) {
            if (i > 0) {
                result.append(";")
            }
            result.append(info)
            i++
        }
        return result.toString()
    }

    override fun callback(data: ResponseData, tag: Int) {
        // The dialog is dismissed before the finishing check so it never outlives the upload, even
        // if the screen is closing.
        stopProgressDialog()
        if (isFinishing) {
            return
        }
        if (tag == 1) {
            if (!data.isErrorCaught) {
                // The uploaded image URL comes back in the "model" field and is bound next to the
                // local file it came from.
                val photoUrl = data.getJsonResult().optString("model")
                photo_upload.bindPhoto(mPhotoFile, photoUrl)
            } else {
                toast(data.getErrorMessage())
            }
        }
    }

    /**
     * Caches view lookups for the synthetic properties used throughout this class.
     */
    private var androidExtensionsImpl = AndroidExtensionsImpl()

    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
    }

}
