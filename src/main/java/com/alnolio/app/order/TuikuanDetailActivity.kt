/*
 * Shows the details of one refund, chosen by the "refundId" extra, and lets the user withdraw it
 * while it awaits approval. initView checks the id and uses the "type" extra to run either the
 * order or the freight loader. Each loader requests the refund info, decides whether the cancel
 * button shows, and fills the shared views. A cancel call reloads through the same type switch, so
 * the screen refreshes after a withdrawal. If the type is not recognised, no request is made and
 * the layout stays unfilled.
 */
package com.alnolio.app.order

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.loadUrl
import com.melrovan.commonlib.ext.setPrice
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.ImageLoaderUtil
import com.alnolio.app.util.Utils
import kotlinx.android.synthetic.main.activity_tuikuan_detail.*

class TuikuanDetailActivity : BaseCommonActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    // Read lazily from the intent on first access and null when the extra is absent. initView
    // finishes the screen when this is null or empty, so the loaders only run with a real value;
    // the `?: ""` there only satisfies the map's String type.
    private val refundId by lazy { intent.getStringExtra("refundId") }

    // Only the freight request uses this, sending it as "batchOrderNum". A missing extra is sent
    // as an empty string.
    private val orderNum by lazy { intent.getStringExtra("orderNum") }

    // Chooses the loader both in initView and after a cancel. Any value other than "order" or
    // "freight", including null, matches no branch.
    internal val type by lazy { intent.getStringExtra("type") }

    // Defaults to "N" when the extra is absent. During approval, only the exact value "N" hides
    // the cancel button; any other value, such as "Y" or "", shows it.
    private val isExternalSupplier by lazy { intent.getStringExtra("isExternalSupplier") ?: "N" }

    // An empty id shows a toast and returns right after finish(), so no request is sent for a
    // blank refund.
    override fun initView() {
        if (refundId.isNullOrEmpty()) {
            toast(R.string.error_ordernum_empty)
            finish()
            return
        }
        when (type) {
            "order" -> requestOrderInfo()
            "freight" -> requestFreightInfo()
        }
    }


    override fun getLayoutResID() = R.layout.activity_tuikuan_detail


    ///退款信息 order
    internal fun requestOrderInfo() {
        // The lambda below only handles a successful response; no onError handler is given here.
        NalaApi.getOrderRefundInfo(hashMapOf("refundId" to (refundId ?: "")))
            .dispatchDefault()
            .subscribeNext { refundInfo ->
                //商家审批中：展示撤销按钮
                if (refundInfo.refundStatusDesc == "审批中") {
                    // Both branches set visibility explicitly. Without this, a view reused across
                    // reloads could keep the state from the previous response.
                    if (isExternalSupplier == "N") {
                        tv_cancel.visibility = View.GONE
                    } else {
                        tv_cancel.visibility = View.VISIBLE
                        // Each reload attaches a new listener that replaces the old one. The
                        // listener captures refundId from the latest response.
                        tv_cancel.setOnClickListener {
                            // The dialog is stopped on both the error and success paths, so a
                            // failed cancel does not leave it showing.
                            startProgressDialog()
                            NalaApi.cancelOrderRefund(mapOf("refundId" to refundInfo.refundId))
                                .dispatchTotal()
                                .subscribeNext(onError = {
                                    stopProgressDialog()
                                }) {
                                    stopProgressDialog()
                                    // Reloading by type refreshes the status and runs the button
                                    // visibility check again against the new response.
                                    when (type) {
                                        "order" -> requestOrderInfo()
                                        "freight" -> requestFreightInfo()
                                    }
                                }
                        }
                    }
                } else {
                    tv_cancel.visibility = View.GONE
                }
                if (type == "order") {
                    cc_order_info.visibility = View.VISIBLE
                    tv_refund_num.text = refundInfo.refundNum
                    tv_order_num.text = refundInfo.orderNum
                    // The name and specification are joined with no separator.
                    item_good_name.text = refundInfo.itemName + refundInfo.specification
                    iv_good.loadUrl(refundInfo.skuPic)
                    item_refund_state.text = refundInfo.orderStatusDesc
                    // For example, a skuCount of 2 displays "x2".
                    tv_good_count.text = "x${refundInfo.skuCount}"
                    tv_good_refund_type.setPrice(refundInfo.price)
                    item_price.setPrice(refundInfo.payPrice)
                    tv_refund_type.text = refundInfo.refundCauseDesc
                    tv_refund_time.text = refundInfo.refundCreateTime
                    tv_refund_statue.text = refundInfo.refundStatusDesc
                    tv_refund_count.text = refundInfo.refundCount.toString()
                    // A null refundMoney becomes 0.0 before formatting, so the field is never
                    // blank.
                    tv_refund_money.text = "￥" + Utils.formatMoney(refundInfo.refundMoney?.toDouble() ?: 0.0)
                    tv_refund_remark.text = refundInfo.refundDescription
                    // A null fee shows "￥0". This value is not passed through formatMoney, so it
                    // shows in its raw toString form.
                    tv_trans_fee.text = "￥" + (refundInfo.transactionFees ?: 0).toString()
                    // Clearing first keeps a reload from appending a second copy of every photo.
                    photo_container.removeAllViews()
                    for ((i, picUrl) in refundInfo.refundPicUrlList.withIndex()) {
                        photo_container.addView(getPhotoView(picUrl, i))
                    }
                }
            }
    }

    ///退款信息 freight
    internal fun requestFreightInfo() {
        Log.e("wuuuuuuuuuuu", "refundID=" + refundId + "  orderNum = " + orderNum + " ")
        // The freight endpoint needs the batch order number as well as the refund id.
        NalaApi.getFreightRefundInfo(hashMapOf("refundId" to (refundId ?: ""), "batchOrderNum" to (orderNum ?: "")))
            .dispatchDefault()
            .subscribeNext { refundInfo ->

                //商家审批中：展示撤销按钮
                if (refundInfo.refundStatusDesc == "审批中") {

                    if (isExternalSupplier == "N") {
                        tv_cancel.visibility = View.GONE
                    } else {
                        tv_cancel.visibility = View.VISIBLE
                        tv_cancel.setOnClickListener {
                            startProgressDialog()
                            NalaApi.cancelOrderRefund(mapOf("refundId" to refundInfo.refundId))
                                .dispatchTotal()
                                .subscribeNext(onError = {
                                    stopProgressDialog()
                                }) {
                                    stopProgressDialog()
                                    when (type) {
                                        "order" -> requestOrderInfo()
                                        "freight" -> requestFreightInfo()
                                    }
                                }
                        }
                    }
                } else {
                    tv_cancel.visibility = View.GONE
                }
                if (type == "freight") {
                    // Freight refunds have no product line, so the product block and count row are
                    // hidden and their fields are never set.
                    cc_order_info.visibility = View.GONE
                    tv_refund_num.text = refundInfo.refundNum
                    tv_order_num.text = refundInfo.orderNum
                    tv_refund_type.text = refundInfo.refundCauseDesc
                    tv_refund_time.text = refundInfo.refundCreateTime
                    tv_refund_statue.text = refundInfo.refundStatusDesc
                    ll_count.visibility = View.GONE
                    tv_refund_money.text = "￥" + Utils.formatMoney(refundInfo.refundMoney?.toDouble() ?: 0.0)
                    tv_refund_remark.text = refundInfo.refundDescription
                    tv_trans_fee.text = "￥" + (refundInfo.transactionFees ?: 0).toString()
                    photo_container.removeAllViews()
                    for ((i, picUrl) in refundInfo.refundPicUrlList.withIndex()) {
                        photo_container.addView(getPhotoView(picUrl, i))
                    }
                }
            }
    }


    // Inflated with a null parent, so any layout params on the root of layout_tuikuan_photo are
    // ignored when the view is added to photo_container.
    private fun getPhotoView(picUrl: String, position: Int): View {

        val inflate = LayoutInflater.from(this).inflate(R.layout.layout_tuikuan_photo, null)
        val dividerView: View = inflate.findViewById(R.id.divider)
        val photoImage: ImageView = inflate.findViewById(R.id.photo)

        // The divider only appears between photos: index 0 hides it, and indices 1 and 2 show it.
        dividerView.visibility = if (position == 0) View.GONE else View.VISIBLE

        // img_default_icon is shown as the placeholder image.
        ImageLoaderUtil.displayImage(picUrl, photoImage, R.drawable.img_default_icon)

        return inflate
    }
}
