/*
 * Shows the detail of one after-sales refund, identified by the refundId extra that open puts into
 * the launching Intent. initView sets up the click handlers and the image grid, then fetches the
 * detail through NalaApi.refundOrderDetail. On success the bean is stored in orderDetail, and
 * bindView passes it to binders that each show or hide views according to refundStatus and
 * refundCause. User actions call other NalaApi endpoints: cancelling the refund, submitting return
 * logistics through a popup, and opening a customer-service chat; copying the return address stays
 * local. orderDetail stays null until the first fetch succeeds, so the logistics upload and the
 * chat fall back to an empty id before then.
 */
package com.alnolio.app.order

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.utis.CopyLinkTextHelper
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.alnolio.app.R
import com.alnolio.app.bean.RefundDetailBean
import com.alnolio.app.bean.UploadLogisticsRequest
import com.alnolio.app.databinding.ActivityOrderRefundDetailBinding
import com.alnolio.app.dialog.LogisticsFillInPop
import com.alnolio.app.ext.GrideItemDecoration
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.Utils
import kotlin.jvm.JvmStatic

class OrderRefundDetailActivity : BaseVBActivity<ActivityOrderRefundDetailBinding>()
{

    companion object
    {

        // Values of refundCause that bindView switches on; only REFUND_TYPE_2 can keep the address
        // and package sections visible, while the other two hide them through hideComponent.
        const val REFUND_TYPE_1 = "1"
        const val REFUND_TYPE_2 = "2"
        const val REFUND_TYPE_3 = "3"

        // Values of refundStatus compared by every binder; a status matching none of them gets an
        // empty title and none of the status-specific views.
        const val ORDER_STATUE_RETURN_APPLYING = "RETURN_APPLYING"
        const val ORDER_STATUE_REJECTED = "REJECTED"
        const val ORDER_STATUE_REFUNDED = "REFUNDED"

        const val ORDER_STATUE_REFUNDAPPLYING = "REFUNDAPPLYING"
        const val ORDER_STATUE_TERMINATE = "TERMINATE"

        // The "refundId" key written here must match the key that the refundId property reads
        // back.
        @JvmStatic
        fun open(context: Context, refundId: String)
        {
            val intent = Intent(context, OrderRefundDetailActivity::class.java)
            intent.putExtra("refundId", refundId)

            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_order_refund_detail
    /**
     * Read lazily from the launching Intent; a missing extra becomes an empty string, which is
     * still sent to the detail and cancel endpoints.
     */
    private val refundId by lazy {
        intent.getStringExtra("refundId") ?: ""
    }

    /**
     * Last successfully loaded detail, replaced on each refresh; uploadLogistics and
     * getServiceClient read their ids from it.
     */
    private var orderDetail: RefundDetailBean? = null
    /**
     * Read-only grid of the customer's refund photos, so the item's delete button is hidden; each
     * URL is loaded with 8 as the corner argument.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_refund_image)
        {
            override fun convert(helper: BaseViewHolder, item: String)
            {
                helper.getView<ImageView>(R.id.iv_delete).visibility = View.GONE
                GlideUtils.loadRoundCornerImage(
                    mContext,
                    item,
                    helper.getView<ImageView>(R.id.iv_pic),
                    8
                )
            }

        }
    }

    override fun initView()
    {
        ImmersionBar.with(this).statusBarColor(R.color.white_f7).fitsSystemWindows(true).init()
        // Listeners and the RecyclerView are ready before the request starts, so bindView can hand
        // pictures straight to the adapter.
        initClick()

        initRecyclerView()
        orderDetail(refundId)
    }

    private fun initRecyclerView()
    {
        // Four columns per row, with the decoration given 4f for cell spacing.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        mBinding.recyclerView.addItemDecoration(GrideItemDecoration(this, 4f))
        mBinding.recyclerView.adapter = adapter
    }

    private fun initClick()
    {

        mBinding.ivBack.setOnClickListener {

            finish()
        }

        // Upload and reload both open the same popup; the submitted pair is sent as a new upload
        // request.
        mBinding.tvUploadLogistics.setOnClickListener {

            uploadLogistics()
        }

        mBinding.tvReloadLogistics.setOnClickListener {

            uploadLogistics()
        }

        mBinding.tvCancel.setOnClickListener {

            // On success the screen finishes instead of refreshing.
            NalaApi.orderRefundCancel(refundId)
                .dispatchTotal()
                .subscribeNext({
                    hideLoading()
                    Utils.showToast(it.message)
                    it.printStackTrace()
                }, {
                    hideLoading()
                }) {
                    finish()
                }
        }

        mBinding.ivCopy.setOnClickListener {
            // Copies whatever tvAddress currently shows, which bindLogisticsInfo fills only in the
            // REFUNDAPPLYING state.
            CopyLinkTextHelper.getInstance(this)
                .CopyText(mBinding.tvAddress.text.toString())
            ToastHelper.showToast(this, "复制成功")
        }
        mBinding.tvKefu.setOnClickListener { view ->
            // Ignore repeated clicks within 800 ms
            val key = com.melrovan.commonlib.R.id.key_single_click
            val tag = view.getTag(key)
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a tap at t=1000 stores 1000; a tap at 1700 differs by 700 and returns
            // before setTag, so the tag stays 1000; a tap at 1900 differs by 900 and goes through,
            // storing 1900.
            if (tag is Long && currentTimeMillis - tag <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, currentTimeMillis)
            getServiceClient()
        }
    }

    private fun refresh()
    {
        orderDetail(refundId)
    }
    private fun orderDetail(refundId: String)
    {
        // Both the error and the completion callbacks hide this loading indicator.
        showLoading()
        NalaApi.refundOrderDetail(refundId)
            .dispatchDefault()
            .subscribeNext({
                hideLoading()
                Utils.showToast(it.message)
                it.printStackTrace()
            }, {
                hideLoading()
            }) {
                // Stored before binding, so later actions use the loaded refundId and refundNum.
                orderDetail = it
                bindView(it)
            }
    }

    private fun bindView(detailBean: RefundDetailBean)
    {
        // Order matters: bindLogisticsInfo may show ccAddressInfo, and the refundCause switch
        // below can hide it again through hideComponent, so the switch runs last and decides the
        // final visibility.
        bindTitleStatue(detailBean.refundStatus)
        bindLogisticsInfo(detailBean)
        bindBottomStatue(detailBean.refundStatus)
        bindOrderInfo(detailBean)
        bindExtraInfo(detailBean)
        showFinishTime(detailBean)
        when(detailBean.refundCause){
            REFUND_TYPE_1 -> hideComponent()
            REFUND_TYPE_2 -> {
                when(detailBean.refundStatus){
                    // RETURN_APPLYING leaves these sections as the layout and the earlier binders
                    // set them.
                    ORDER_STATUE_RETURN_APPLYING->{
                    }
                    ORDER_STATUE_TERMINATE,
                    ORDER_STATUE_REFUNDED, ORDER_STATUE_REJECTED->{
                        hideComponent()
                    }
                    // Once both logisticsCompany and logisticsCode are non-empty, the package
                    // section replaces cc2. For example, a company with an empty code still shows
                    // cc2.
                    ORDER_STATUE_REFUNDAPPLYING->{
                        when {
                            detailBean.refundStatus.equals(ORDER_STATUE_REFUNDAPPLYING) -> {
                                if (!TextUtils.isEmpty(detailBean.logisticsCompany) && !TextUtils.isEmpty(detailBean.logisticsCode)
                                ) {
                                    mBinding.cc2.visibility = View.GONE
                                    mBinding.ccPackageInfo.visibility = View.VISIBLE
                                    mBinding.tvLogisticsCompany.text =
                                        detailBean.logisticsCompany ?: ""
                                    mBinding.tvLogisticsNumber.text =
                                        detailBean.logisticsCode ?: ""
                                } else {
                                    mBinding.cc2.visibility = View.VISIBLE
                                    mBinding.ccPackageInfo.visibility = View.GONE

                                }
                            }
                        }
                    }
                }
            }
            REFUND_TYPE_3->{
                hideComponent()
            }
        }

    }

    private fun bindTitleStatue(statue:String)
    {
        // Both applying states map to the same in-review title; unknown statuses blank it.
        mBinding.tvStatue.text = when (statue) {
            ORDER_STATUE_RETURN_APPLYING -> {
                "审核中"
            }
            ORDER_STATUE_REFUNDED -> {
                "售后完成"
            }
            ORDER_STATUE_REJECTED -> {
                "售后拒绝"
            }
            ORDER_STATUE_REFUNDAPPLYING -> {
                "审核中"
            }
            ORDER_STATUE_TERMINATE -> {
                "售后关闭"
            }
            else -> {
                ""
            }
        }
    }

    private fun bindBottomStatue(statue:String)
    {

        // Cancel is offered only while the refund is in one of the two applying states.
        if (statue == ORDER_STATUE_RETURN_APPLYING || statue == ORDER_STATUE_REFUNDAPPLYING) {
            mBinding.tvCancel.visibility = View.VISIBLE
        } else {
            mBinding.tvCancel.visibility = View.GONE
        }
    }

    private fun bindOrderInfo(bean: RefundDetailBean)
    {
        mBinding.tvReason.text = bean.refundCauseDesc
        GlideUtils.loadRoundCornerImage(this, bean.skuPic, mBinding.ivPic, 8)
        mBinding.tvGoodsName.text = bean.itemName
        mBinding.tvGoodsSpec.text = bean.specification
        mBinding.tvGoodsMoney.text = "¥" + bean.price
        mBinding.tvGoodsCount.text = "x" + bean.skuCount

        // Shown only when postage is non-null and not the exact string "0.00"; a value such as "0"
        // would still be displayed.
        if (bean.postagePrice != null && bean.postagePrice != "0.00"){
            mBinding.tvPost.visibility = View.VISIBLE
            mBinding.tvPost.text = "（含运费）¥"+bean.postagePrice+")"
        }

        // The "¥" prefix is added before singlePrice is applied to the whole string.
        mBinding.tvRefundMoney.text = ("¥"+ bean.refundMoney).singlePrice()
        mBinding.tvRefundReason.text = bean.refundLabelDesc
        mBinding.tvRefundCreateTime.text = bean.refundCreateTime
        mBinding.tvRefundOrderNumber.text = bean.refundNum
        mBinding.tvBatchOrderNum.text = bean.batchOrderNum
        // The block is hidden only when the description is empty and there are no pictures; either
        // one alone shows it.
        if (TextUtils.isEmpty(bean.refundDescription) && bean.refundPicUrlList.isEmpty())
        {
            mBinding.llLiuyanPic.visibility = View.GONE
        }
        else
        {
            mBinding.llLiuyanPic.visibility = View.VISIBLE
            mBinding.tvDesc.text = bean.refundDescription ?: ""
            adapter.setNewData(bean.refundPicUrlList)
        }

        val ll = bean.integral
        // integral is a string here; the row appears unless it is null or exactly "0".
        if (ll != null && ll != "0") {
            mBinding.tvRefundIntegeral1.visibility = View.VISIBLE
            mBinding.tvRefundIntegeral.visibility = View.VISIBLE
            mBinding.tvRefundIntegeral.text = bean.integral

        }
        // At most two labels are shown; a list of three shows only the first two.
        if (!bean.typeList.isNullOrEmpty()) {
            val labels = bean.typeList
            val orderTag = mBinding.llOrderTag
            labels?.let {
                orderTag.tvOrderTag1.visible()
                orderTag.tvOrderTag1.text = labels[0]
                if (labels.size > 1) {
                    orderTag.tvOrderTag2.visible()
                    orderTag.tvOrderTag2.text = labels[1]
                }
            }
        }
    }

    private fun bindLogisticsInfo(bean: RefundDetailBean)
    {

        // The address appears only in REFUNDAPPLYING and only when name, phone and address are all
        // non-null; every other status hides it.
        if (bean.refundStatus == ORDER_STATUE_REFUNDAPPLYING)
        {
            if (bean.receiverName != null && bean.receiverPhone != null && bean.receiverAddress != null)
            {
                mBinding.ccAddressInfo.visibility = View.VISIBLE
                mBinding.tvUserNamePhone.text = "${bean.receiverName} ${bean.receiverPhone}"
                mBinding.tvAddress.text = "${bean.receiverAddress}"
            }
        }
        else
        {
            mBinding.ccAddressInfo.visibility = View.GONE
        }

    }

    private fun bindExtraInfo(bean: RefundDetailBean)
    {
        // Only REFUNDED and REJECTED show extra text: gray for REFUNDED, red for REJECTED. The
        // rejection text is set only when refuseReason is non-empty.
        when (bean.refundStatus)
        {
            ORDER_STATUE_REFUNDED -> {
                mBinding.tvExtraInfo.visibility = View.VISIBLE
                mBinding.tvExtraInfo.setTextColor(this.resources.getColor(R.color.text_gray))
                mBinding.tvExtraInfo.text = "售后退款已原路退回您的账户"
            }
            ORDER_STATUE_REJECTED -> {
                mBinding.tvExtraInfo.visibility = View.VISIBLE
                mBinding.tvExtraInfo.setTextColor(this.resources.getColor(R.color.red_normal))
                bean.refuseReason?.let {
                    if (it.isNotEmpty())
                    {
                        mBinding.tvExtraInfo.text = "拒绝原因:$it"
                    }
                }

            }
        }
    }
    /**
     * Called by bindView for causes and states where no return shipment is shown.
     */
    private fun hideComponent()
    {
        mBinding.cc2.visibility = View.GONE
        mBinding.ccPackageInfo.visibility = View.GONE
        mBinding.ccAddressInfo.visibility = View.GONE
    }
    private fun uploadLogistics(){
        val pop = LogisticsFillInPop(this){
                name:String, no:String->
            showLoading()
            // The id comes from the loaded detail, not the Intent extra. A successful upload calls
            // refresh, so bindView can swap cc2 for the package section.
            NalaApi.uploadLogisticsInfo(UploadLogisticsRequest(refundId = orderDetail?.refundId?:"",logisticsCompany = name,logisticsCode = no))
                .dispatchTotal()
                .subscribeNext({
                    hideLoading()
                    Utils.showToast(it.message)
                    it.printStackTrace()
                }, {
                    hideLoading()
                }) {
                    refresh()
                }
        }

        XPopup.Builder(this).asCustom(pop).show()
    }
    private fun showFinishTime(bean: RefundDetailBean){

        // Completed and rejected refunds label the row as completion time, terminated ones as
        // closing time; other statuses leave the row untouched.
        when{
            bean.refundStatus == ORDER_STATUE_REFUNDED || bean.refundStatus == ORDER_STATUE_REJECTED -> {
                mBinding.tvFinishTime1.visibility = View.VISIBLE
                mBinding.tvFinishTime.visibility = View.VISIBLE
                mBinding.tvFinishTime1.text = "完成时间"
                mBinding.tvFinishTime.text = bean.finishTime?: ""
            }
            bean.refundStatus == ORDER_STATUE_TERMINATE -> {
                mBinding.tvFinishTime1.visibility = View.VISIBLE
                mBinding.tvFinishTime.visibility = View.VISIBLE
                mBinding.tvFinishTime1.text = "关闭时间"
                mBinding.tvFinishTime.text = bean.finishTime?: ""
            }
        }
    }
    internal fun getServiceClient(){
        showLoading()
        // Asks the server for a service account for the current NIM user; the returned value
        // becomes the P2P chat target.
        NalaApi.getServiceClient(NimUIKit.getAccount())
            .dispatchDefault()
            .subscribeNext({
                hideLoading()
                it.message.toast()
                it.printStackTrace()
            }, {
                hideLoading()
            }) {
                // The extra is the map's toString form, for example {type=refund, id=...}; HashMap
                // does not fix the order of the two entries.
                val map = HashMap<String,String>()
                map["type"] = "refund"
                map["id"] = orderDetail?.refundNum?:""
                NimUIKitImpl.startP2PSessionExt(this,it,map.toString())
            }
    }
}
