/*
 * Shows a refund-confirmation screen for one purchase sub-order, opened through open() with the
 * order ids and an initially chosen refund reason. initView reads the reason extras, loads the
 * refund detail from NalaApi and prepares a four-column picture grid whose index 0 is always the
 * "add picture" tile. Picked images go through Album, then the editor launcher, then an upload
 * queue, and each uploaded URL is appended to pictures. Once the detail has loaded, bindView fills
 * the product, count and amount views, and moneyDescribe derives the summary text from them.
 * submit reads the same views back, rebuilds the postage decision, posts a RefundApplyRequestBean
 * and hands the response to OrderRefundDetailActivity.
 */
package com.alnolio.app.order

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.upload.UploadCallback
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.utils.UriUtils
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.media.Album
import com.alnolio.app.R
import com.alnolio.app.bean.RefundOrderApplyDetailBean
import com.alnolio.app.databinding.ActivityOrderRefundConfirmBinding
import com.alnolio.app.dialog.OrderRefundReasonPop
import com.alnolio.app.ext.GrideItemDecoration
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.InputLengthFilter
import com.alnolio.app.util.KeyboardUtils
import com.alnolio.app.util.Utils
import com.alnolio.medias.EditorActivity

class OrderRefundConfirmActivity : BaseVBActivity<ActivityOrderRefundConfirmBinding>() {
    companion object {
        const val CHOOSE_PICTURE_RESULT = 777

        /**
         * The extra keys written here must match the keys read by the lazy properties and by
         * initView; a misspelt key leaves the ids as "" and the codes as 0.
         */
        fun open(
            context: Context,
            purchaseSubOrderId: String,
            parentCode: Int,
            reasonCode: Int,
            selectedReason: String,
            batchOrderId: String
        ) {
            val intent = Intent(context, OrderRefundConfirmActivity::class.java)
            intent.putExtra("purchaseSubOrderId", purchaseSubOrderId)
            intent.putExtra("parentCode", parentCode)
            intent.putExtra("reasonCode", reasonCode)
            intent.putExtra("selectedReason", selectedReason)
            intent.putExtra("batchOrderId", batchOrderId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_order_refund_confirm
    /**
     * Stays null until refundOrderDetail succeeds, so submit and moneyRecaculate must tolerate it
     * being absent.
     */
    internal var detailBean: RefundOrderApplyDetailBean? = null
    internal val purchaseSubOrderId: String by lazy { intent.getStringExtra("purchaseSubOrderId") ?: "" }
    private val batchOrderId: String by lazy { intent.getStringExtra("batchOrderId") ?: "" }
    /**
     * Seeded from the intent in initView and overwritten whenever a reason is picked in
     * OrderRefundReasonPop; it is sent as the request type on submit.
     */
    private var parentCode = 0
    private var reasonCode = 0
    private var selectedReason = ""
    /**
     * FIFO queue of local URI strings waiting for upload; uploadFile removes the head right after
     * starting each upload, so a callback sees only the items still pending.
     */
    private val needUploadList = mutableListOf<String>()
    private var currentUploadIndex = 0
    /**
     * Registered in initView rather than lazily, because activity-result launchers have to be
     * registered before the activity is started.
     */
    private lateinit var photoEditorLauncher: ActivityResultLauncher<Uri>

    override fun initView() {
        parentCode = intent.getIntExtra("parentCode", 0)
        reasonCode = intent.getIntExtra("reasonCode", 0)
        selectedReason = intent.getStringExtra("selectedReason") ?: ""

        // A null result means the editor returned nothing, so no upload is queued; otherwise the
        // single edited Uri is uploaded.
        photoEditorLauncher = EditorActivity.registerEditorSingle(this) { intent ->
            if (intent == null) return@registerEditorSingle
            val resultUri = intent
            uploadPic(listOf(resultUri))
        }
        initClick()
        // Fires the detail request before the rest of the views are set up; bindView runs only
        // when the response arrives.
        refundOrderDetail()
        mBinding.tvReason.text = selectedReason
        mBinding.etDesc.filters = arrayOf<InputFilter>(
            InputLengthFilter(
                this,
                200
            )
        )
        mBinding.etDesc.addTextChangedListener(DescTextWatcher(mBinding))
        initRecyclerview()
        // The first item is a placeholder for the "add picture" button
        pictures.add("first")
        adapter.setNewData(pictures)
        KeyboardUtils.registerKeyboard(this)
    }

    /**
     * Each cell is chosen by layout position rather than by content: position 0 always shows the
     * upload icon without a delete button, and every other position loads its item as a URL with
     * rounded corners.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_refund_image) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val imageView = helper.getView<ImageView>(R.id.iv_pic)
                val deleteView = helper.getView<ImageView>(R.id.iv_delete)
                if (helper.layoutPosition == 0) {
                    deleteView.visibility = View.GONE
                    Glide.with(this@OrderRefundConfirmActivity)
                        .load(R.mipmap.ic_upload_image)
                        .into(imageView)
                } else {
                    deleteView.visibility = View.VISIBLE
                    GlideUtils.loadRoundCornerImage(
                        this@OrderRefundConfirmActivity,
                        item,
                        imageView,
                        8
                    )
                }
                // remove drops the first entry equal to this URL, so if the same URL appears
                // twice, the earlier copy is the one removed.
                deleteView.setOnClickListener {
                    pictures.remove(item)
                    notifyDataSetChanged()
                }
                helper.addOnClickListener(R.id.iv_pic)
            }
        }
    }

    private fun initRecyclerview() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        mBinding.recyclerView.addItemDecoration(GrideItemDecoration(this, 4f))
        // The size check comes first, so when pictures holds 10 entries (placeholder plus 9
        // images), tapping any cell, not only the add tile, shows the limit toast.
        adapter.setOnItemChildClickListener { _, _, position ->
            if (10 - pictures.size == 0) {
                toast("最多选择9张")
                return@setOnItemChildClickListener
            }
            if (position == 0) {
                selectPic()
            }
        }
        mBinding.recyclerView.adapter = adapter
    }

    private fun initClick() {
        // An empty listener still marks the root as clickable, so taps on the root are consumed
        // there.
        mBinding.ccRoot.setOnClickListener { }
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        mBinding.ivReasonMore.setOnClickListener {
            // The picked values replace the codes sent on submit, but the refund count that
            // bindView derived from parentCode is not recalculated here.
            val pop =
                OrderRefundReasonPop(this@OrderRefundConfirmActivity, parentCode) { a, b, c ->
                    parentCode = a
                    reasonCode = b
                    selectedReason = c
                    mBinding.tvReason.text = c
                }
            XPopup.Builder(this@OrderRefundConfirmActivity)
                .asCustom(pop)
                .show()
        }
        mBinding.tvNext.setOnClickListener {
            submit()
        }
    }

    private fun refundOrderDetail() {
        val body = NalaApi.refundOrderApplyDetail(
            purchaseSubOrderId, batchOrderId
        ).dispatchDefault()
        // Callbacks are, in order, the error handler, a no-argument handler and the value handler;
        // detailBean is set only in the last one.
        body.subscribeNext({
            it.printStackTrace()
            Utils.showToast(it.message)
            hideLoading()
        }, {
            hideLoading()
        }, {
            detailBean = it
            bindView(it)
        })
    }

    /**
     * The refund count and amount are written before moneyDescribe is called, because
     * moneyDescribe parses them back from these same views.
     */
    private fun bindView(it: RefundOrderApplyDetailBean) {
        GlideUtils.loadRoundCornerImage(this, it.picUrl, mBinding.ivPic,8)
        mBinding.tvName.text = it.itemTitle
        mBinding.tvSpec.text = it.specification
        mBinding.tvCount.text = it.skuCount.toString()
        // For parentCode 3 the refund count starts at 0; for any other code it starts at the
        // bean's realCount.
        val tempRefundCount = if (parentCode == 3) {
            "0"
        } else {
            it.realCount.toString()
        }
        mBinding.tvRefundCount.text = tempRefundCount
        mBinding.tvMoney.text = it.realPrice
        if (it.orderType == "PACKAGE") {
            mBinding.tvMoney.isEnabled = false
            mBinding.tvMoney.isClickable = false
        } else {
            mBinding.tvMoney.isEnabled = true
            mBinding.tvMoney.isClickable = true
        }
        moneyDescribe(it)

        if (it.isPackage()) {
            mBinding.ivEdit.invisible()
        }

        val keySingleClick = com.melrovan.commonlib.R.id.key_single_click
        val clickSingle = ClickSingleListener(keySingleClick, 800L, mBinding.tvMoney,this)
        mBinding.tvMoney.setOnClickListener(clickSingle)
    }

    /**
     * Postage is mentioned unless postagePrice is null, or unless both the count differs from
     * realCount and the amount differs from realPrice. Example: realCount 2 and count 2 keep the
     * postage text whatever the amount is, while count 0 with amount 10 against realPrice 20 drops
     * it.
     */
    private fun moneyDescribe(it: RefundOrderApplyDetailBean) {
        val moneyDescStr = StringBuilder()
        val count = Integer.parseInt(mBinding.tvRefundCount.text.toString())
        var money = try {
            mBinding.tvMoney.text.toString().toDouble()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0.0
        }

        if (it.postagePrice == null ||
            (count != it.realCount && money != it.realPrice.toDouble())
        ) {
            moneyDescStr.append("退款金额最多¥${it.realPrice}")
        } else {
            moneyDescStr.append("退款金额最多￥${it.realPrice} 退回运费¥${it.postagePrice}")
        }

        // integral is parsed with toInt, so a non-integer string would throw here.
        if (it.integral != null && it.integral.toInt() > 0) {
            moneyDescStr.append(" 退回学分${it.integral}分")
        }
        mBinding.tvMoreInfo.text = moneyDescStr.toString()
    }

    /**
     * Builds the same text as moneyDescribe, but takes the credit amount from the argument instead
     * of the bean; it does nothing until the detail has loaded.
     */
    fun moneyRecaculate(integralStr: String) {
        if (detailBean == null) {
            return
        }
        val it = detailBean!!
        val moneyDescStr = StringBuilder()
        val count = Integer.parseInt(mBinding.tvRefundCount.text.toString())
        var money = try {
            mBinding.tvMoney.text.toString().toDouble()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0.0
        }

        if (it.postagePrice == null ||
            (count != it.realCount && money != it.realPrice.toDouble())
        ) {
            moneyDescStr.append("退款金额最多¥${it.realPrice}")
        } else {
            moneyDescStr.append("退款金额最多￥${it.realPrice} 退回运费¥${it.postagePrice}")
        }

        // The credit suffix is added only when isNotZero accepts the given string.
        if(integralStr.isNotZero()){
            moneyDescStr.append(" 退回学分${integralStr}分")
        }
        mBinding.tvMoreInfo.text = moneyDescStr.toString()
    }


    /**
     * A refund amount that cannot be parsed becomes 0.0 and is still submitted.
     */
    private fun submit() {
        var realRefundMoney = mBinding.tvMoney.text.toString()
        val realRefundMoneyDouble = try {
            realRefundMoney.toDouble()
        } catch (e: Exception) {
            0.0
        }

        val realPrice = detailBean?.realPrice?:"0"
        // Without a loaded detail the limit falls back to "0", so any positive amount is rejected.
        // Example: realPrice "50.00" and an entered 60 show the limit toast and send nothing.
        if (realRefundMoneyDouble > realPrice.toDouble()) {
            Utils.showToast("退款金额不能超过可退款最大金额")
            return
        }

        val realRefundCount = mBinding.tvRefundCount.text.toString()
        val count = Integer.parseInt(mBinding.tvRefundCount.text.toString())
        var money = try {
            mBinding.tvMoney.text.toString().toDouble()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0.0
        }

        // Uses the same rule as moneyDescribe, so the postage in the request matches what the
        // summary line showed: 0.0 when the postage text was left out.
        val postagePrice = detailBean?.let {
            if (it.postagePrice == null ||
                (count != it.realCount && money != it.realPrice.toDouble())
            ) {
                0.0
            } else {
                it.postagePrice.toDouble()
            }
        } ?: 0.0

        val localBatchOrderId = detailBean?.batchOrderId ?: ""
        val localPurchaseSubOrderId = detailBean?.purchaseSubOrderId ?: ""
        val localRequestType = parentCode
        val localRemark = mBinding.etDesc.text.toString()
        // Skip the "add picture" placeholder at index 0
        val IDWithComma = pictures.filterIndexed { index, s ->
            index > 0
        }.joinToString(",")
        val localReason = reasonCode
        val count2 = Integer.parseInt(realRefundCount)

        // With pictures ["first", "u1", "u2"] the image field becomes "u1,u2"; with no uploaded
        // images it is an empty string.
        val bean = RefundApplyRequestBean(
            localBatchOrderId, localPurchaseSubOrderId, localRequestType,
            localRemark, IDWithComma, localReason, count2, realRefundMoneyDouble, postagePrice
        )
        // The loading indicator is cleared in both the error and the no-argument callbacks, so it
        // is cleared on either outcome.
        showLoading()
        val body = NalaApi.refundApply(bean).dispatchDefault()
        body.subscribeNext({
            hideLoading()
            Utils.showToast(it.message)
            it.printStackTrace()
        }, {
            hideLoading()
        }, {
            Utils.showToast("提交成功")
            // The response of the apply call is passed on to the detail screen, and this screen
            // closes so that back navigation skips it.
            OrderRefundDetailActivity.open(this, it)
            finish()
        })
    }

    private val pictures = mutableListOf<String>()
    /**
     * Every selected image is routed through the editor, and only the edited result gets uploaded.
     */
    private fun selectPic() {
        Album.selectImage { result ->
            val uri = Uri.parse(result)
            toEditor(uri)
        }
    }

    private fun toEditor(uri: Uri) {
        photoEditorLauncher.launch(uri)
    }

    /**
     * Starts the queue only with its head; each later item is started from the previous item's
     * callback in uploadFile.
     */
    private fun uploadPic(list: List<Uri>) {
        list.forEach { uri: Uri ->
            needUploadList.add(uri.toString())
        }

        if (needUploadList.size > 0) {
            showLoading()
            uploadFile(needUploadList.first())
        }

        // Refreshes the grid right away, before any upload has finished; new URLs appear when
        // onSuccess calls setNewData again.
        adapter.setNewData(pictures)
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.unregisterKeyboard(this)
    }

    /**
     * The uri-to-file result is asserted non-null, so a Uri that cannot be turned into a file
     * throws before any upload starts.
     */
    private fun uploadFile(url: String) {
        val file = UriUtils.uri2File(Uri.parse(url))
        appService.uploadFile(
            file!!, this, object : UploadCallback {
                override fun onSuccess(url: String) {
                    // If the screen has been destroyed when the upload returns, the URL is dropped
                    // and the queue stops.
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
                    hideLoading()
                    pictures.add(url)
                    // The next head is uploaded only after this one completes, so uploads run one
                    // at a time in queue order.
                    if (needUploadList.size > 0) {
                        uploadFile(needUploadList.first())
                    } else {
                        hideLoading()
                    }
                    adapter.setNewData(pictures)
                }

                override fun onFailed(msg: String) {
                    Log.e("dididi","currentState = ${lifecycle.currentState}")
                    // Same rule as onSuccess: a failure that arrives after the screen is
                    // destroyed stops the queue without a message.
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
                    Toaster.show(msg)
                    // A failed image is skipped rather than retried; its URL is never added to
                    // pictures, and the queue moves on to the next entry.
                    if (needUploadList.size > 0) {
                        uploadFile(needUploadList.first())
                    } else {
                        hideLoading()
                    }
                }
            }
        )
        // Removing the head after starting the upload keeps the callbacks from picking the same
        // item again, provided they run after this line.
        needUploadList.removeAt(0)
    }
}
