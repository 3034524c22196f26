/*
 * Shows the invoice application form for the sub-orders passed in the launching intent and sums
 * their invoiceable and total amounts. The user picks one of three invoice kinds, held in
 * receiptType: 0 is ordinary personal, 1 is ordinary company and 2 is special company. On creation
 * the view is built first and the invoice history is fetched next; its first record sets
 * receiptType and is bound into the fields by bindReceiptPreference, which relies on
 * switchReceiptType to clear and relabel the shared content3/4/7/8 inputs. Choosing a kind or a
 * past name from the bottom popups updates receiptType and invoiceResponseVO together and rebinds
 * the form. Kind 0 is validated and posted from here after a confirmation dialog, while kinds 1
 * and 2 are validated and handed to EnterpriseReceiptConfirmActivity.
 */
package com.alnolio.app.receipt

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.loopj.android.http.RequestParams
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.isPhone
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.activity.AddressAreaPickActivity
import com.alnolio.app.activity.BaseActivity
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.bean.InvoiceEntity
import com.alnolio.app.bean.InvoiceModel
import com.alnolio.app.dialog.ReceiptDialog
import com.alnolio.app.home.my.commodity.ReceiptListActivity
import com.alnolio.app.http.HttpRequestManager
import com.alnolio.app.model.api.OldNalaApi
import com.alnolio.app.pop.StringListPopup
import com.alnolio.app.util.Utils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Form state lives in plain fields, so every handler reads and writes receiptType and
 * invoiceResponseVO directly, and the layout's content fields change meaning with the kind.
 */
class ApplyReceiptActivity : BaseActivity() {

    companion object {
        /**
         * Key under which the caller supplies the InvoiceEntity list; the same key forwards the
         * list to the confirmation screen.
         */
        const val EXTRA_LIST = "extraList"
        /**
         * Only coarse location is asked for before opening the area picker, using request code 2.
         */
        private val PERMISSIONS_LOCATION = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Index into RECEIPT_TYPES and into the branches of switchReceiptType, so it is 0, 1 or 2. It
     * starts at 0, so without history the form acts as the personal kind.
     */
    private var receiptType = 0
    /**
     * All three totals are recomputed in initView from the entity amount strings, and
     * totalRefundMoney is derived as totalMoney minus totalApplyMoney.
     */
    private var totalApplyMoney = 0.0
    private var totalRefundMoney = 0.0
    private var totalMoney = 0.0

    /**
     * Set only by bindAddressCityArea, which assigns all three together, so checking mProvince's
     * initialisation covers mCity and mArea as well.
     */
    private lateinit var mProvince: String
    private lateinit var mCity: String
    private lateinit var mArea: String

    private lateinit var typeListClickListener: View.OnClickListener
    private lateinit var companyListClickListener: View.OnClickListener
    /**
     * Rebuilt on every opening of the name list so it shows companyHistory as it is at that
     * moment.
     */
    private lateinit var namePopup: StringListPopup
    /**
     * Lazy, so the popup is created only on first display; by then RECEIPT_TYPES, declared further
     * down, has been initialised.
     */
    private val typePopup by lazy {
        StringListPopup(this, RECEIPT_TYPES.asList())
    }
    /**
     * Nullable: if the intent lacks the extra, the loops in initView and buildOrderNums are
     * skipped and the totals stay at zero.
     */
    private val invoiceList by lazy {
        intent.getParcelableArrayListExtra<InvoiceEntity>(EXTRA_LIST)
    }
    /**
     * Kept parallel to invoiceHistory: entry i is the display name of history record i, so a
     * tapped position in the name popup indexes both lists.
     */
    private val companyHistory = ArrayList<String>()

    private var invoiceHistory = listOf<InvoiceModel>()
    /**
     * The selected history record. It stays uninitialised when the history is empty or the request
     * fails, which is why callers test isInitialized.
     */
    private lateinit var invoiceResponseVO: InvoiceModel

    /**
     * Labels for the three kinds in receiptType order: ordinary personal, ordinary company,
     * special company.
     */
    private val RECEIPT_TYPES = arrayOf("普票个人", "普票企业", "专票企业")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_receipt)
        // initView has to run before the history request, because the history callback writes into
        // the views it sets up.
        initView()
        requestReceiptDetail()
    }

    private fun initView() {
        val baseMenu = findViewById<TextView>(R.id.base_menu_tv)
        baseMenu.text = "开票须知"
        baseMenu.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("load_type", 3)
            intent.putExtra("url", "http://www.shop.example/app/cms/view?mark=kp-app")
            startActivity(intent)
        }
        baseMenu.visibility = View.VISIBLE
        // The order date shown is the device's current time when the screen opens.
        val date = Date(System.currentTimeMillis())
        findViewById<TextView>(R.id.supplier_order_date)
            .text = SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(date)
        //初始化子订单编号
        totalApplyMoney = 0.0
        totalRefundMoney = 0.0
        totalMoney = 0.0
        val inflater = LayoutInflater.from(this)
        invoiceList?.let {
            for (i in 0 until it.size) {
                val invoiceEntity = it[i]
                val subOrderView = inflater.inflate(R.layout.item_sub_order, null)
                val orderNum = subOrderView.findViewById<TextView>(R.id.order_num)
                val orderPrice = subOrderView.findViewById<TextView>(R.id.order_price)
                orderNum.text = invoiceEntity.purchaseBatchOrderNum
                orderPrice.text = "¥" + invoiceEntity.canInvoiceMoney
                findViewById<LinearLayout>(R.id.suborder_container).addView(subOrderView)
                //计算当次申请金额
                totalApplyMoney += invoiceEntity.canInvoiceMoney.toDouble()
                //计算订单总金额
                totalMoney += invoiceEntity.totalPrice.toDouble()
                if (i == 0) {
                    findViewById<TextView>(R.id.supplier_name)
                        .text = invoiceEntity.suppliersName
                }
            }
        }
        // The part of the order total that is not invoiceable; it is sent only with the personal
        // request.
        totalRefundMoney = totalMoney - totalApplyMoney
        findViewById<TextView>(R.id.receipt_total_money)
            .text = "¥" + Utils.formatMoney(totalApplyMoney)
        findViewById<TextView>(R.id.receipt_total_money)
            .text = "¥" + Utils.formatMoney(totalApplyMoney)
        // Kind 0 submits from this screen; kinds 1 and 2 go on to the confirmation screen.
        findViewById<TextView>(R.id.apply_receipt_btn).setOnClickListener {
            if (receiptType == 0) {
                sendApplyReceiptRequest()
            } else {
                gotoNextPageIfNeeded()
            }
        }
        findViewById<ConstraintLayout>(R.id.apply_type_layout).setOnClickListener {
            displayTypeSelectDialog()
        }
        // layout6 is the area picker row, which switchReceiptType shows only for kind 0.
        findViewById<ConstraintLayout>(R.id.layout6).setOnClickListener {
            // 地址地区选择，检查权限
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The user's answer arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_LOCATION,
                    2
                )
            } else {
                gotoAddressAreaPickActivity()
            }
        }
        findViewById<ImageView>(R.id.account_select).setOnClickListener {
            companySelectDialog()
        }
    }

    /**
     * Validates the company name (content3) and tax number (content4) for both company kinds, and
     * for kind 2 also the address (content7) and phone (content8). It then forwards them with the
     * sub-orders, the kind and the selected history record. Any missing field shows a toast and
     * stops without navigating.
     */
    private fun gotoNextPageIfNeeded() {
        val companyName = findViewById<EditText>(R.id.content3).text.toString()
        val taxNum = findViewById<EditText>(R.id.content4).text.toString()
        if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(taxNum)) {
            toast("请完善公司信息")
            return
        }
        val intent = Intent(this, EnterpriseReceiptConfirmActivity::class.java)
        if (receiptType == 2) {
            //特殊企业发票，校验公司地址、公司电话
            val address = findViewById<EditText>(R.id.content7).text.toString()
            val phone = findViewById<EditText>(R.id.content8).text.toString()
            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(phone)) {
                toast("请完善公司信息")
                return
            }
            intent.putExtra("companyAddress", address)
            intent.putExtra("companyPhone", phone)
        }
        intent.putExtra("companyName", companyName)
        intent.putExtra("companyTaxNum", taxNum)
        // Forwards the same list that was read from the incoming intent.
        intent.putParcelableArrayListExtra(EXTRA_LIST, invoiceList)
        intent.putExtra("extraType", receiptType)
        intent.putExtra("extraDetail", invoiceResponseVO as Serializable)
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A granted first entry opens the area picker; a denial shows a toast asking the user to
        // enable location.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            gotoAddressAreaPickActivity()
        } else {
            toast("请打开位置权限后再试")
        }
    }

    private fun gotoAddressAreaPickActivity() {
        val intent = Intent(this, AddressAreaPickActivity::class.java)
        // Request code 1000 ties the picker's result to onActivityResult.
        startActivityForResult(intent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick is ignored silently, while any other non-OK result shows a failure
        // toast.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            toast("地址选择失败")
            return
        }
        if (requestCode == 1000) {
            if (data != null) {
                // Missing extras become empty strings, which bindAddressCityArea then rejects with
                // an error toast.
                val province = data.getStringExtra("province") ?: ""
                val city = data.getStringExtra("city") ?: ""
                val area = data.getStringExtra("area") ?: ""
                bindAddressCityArea(province, city, area)
            }
        }
    }

    /**
     * Stores the three parts before validating them, so an incomplete pick still overwrites the
     * stored values while the label keeps its old text. Example: "P", "C", "" sets all three
     * fields but only shows the error toast.
     */
    private fun bindAddressCityArea(province: String, city: String, area: String) {
        mProvince = province
        mCity = city
        mArea = area
        if (TextUtils.isEmpty(province)
            || TextUtils.isEmpty(mCity)
            || TextUtils.isEmpty(mArea)
        ) {
            toast(R.string.error_address_pick)
            return
        }
        // The label joins the parts with no separator, while sendApplyReceiptRequest joins them
        // with semicolons.
        val address = mProvince + mCity + mArea
        findViewById<TextView>(R.id.address_textview).text = address
        findViewById<TextView>(R.id.address_textview)
            .setTextColor(ContextCompat.getColor(this, R.color.text_c1))
    }

    /**
     * 普票个人：发送发票申请
     */
    private fun sendApplyReceiptRequest() {
        // For kind 0, content3 is the personal name, content4 the recipient, content5 the mobile,
        // content7 the detailed address and content8 a remark; the remark alone is optional.
        val userName = findViewById<EditText>(R.id.content3).text.toString()
        val reciver = findViewById<EditText>(R.id.content4).text.toString()
        val mobile = findViewById<EditText>(R.id.content5).text.toString()
        val location = findViewById<EditText>(R.id.content7).text.toString()
        val content = findViewById<EditText>(R.id.content8).text.toString()
        if (TextUtils.isEmpty(userName)
            || TextUtils.isEmpty(reciver)
            || TextUtils.isEmpty(mobile)
        ) {
            toast("请完善个人信息")
            return
        }
        // A mobile that fails the isPhone check stops the request before any address check.
        if (!mobile.isPhone()) {
            toast("手机号码输入错误")
            return
        }
        // The isInitialized test comes first so mProvince is never read before an area has been
        // bound.
        if (!::mProvince.isInitialized || TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(location)) {
            toast("请完善地址信息")
            return
        }
        // Money values go through Utils.formatMoney, and batchOrderNums is the comma-joined list
        // from buildOrderNums.
        val rp = RequestParams()
        val orderNum = buildOrderNums()
        rp.put("batchOrderNums", orderNum)
        rp.put("type", "COMMONPERSON")
        rp.put("userName", userName)
        rp.put("applyMoney", Utils.formatMoney(totalApplyMoney))
        rp.put("reciver", reciver)
        rp.put("mobile", mobile)
        rp.put("address", "$mProvince;$mCity;$mArea")
        rp.put("location", location)
        rp.put("invoiceContent", content)
        rp.put("totalRefundMoney", Utils.formatMoney(totalRefundMoney))
        rp.put("totalMoney", Utils.formatMoney(totalMoney))
        // Nothing is sent until the user confirms in ReceiptDialog, whose listener captures rp.
        val dialog = ReceiptDialog(this@ApplyReceiptActivity)
        dialog.setConfirmListener {
            sendReceiptRequest(rp)
        }
        dialog.show()
    }

    private fun sendReceiptRequest(rp: RequestParams) {
        // Posts the parameters to the upload endpoint behind a progress dialog; on success it
        // opens the receipt list, and on error it shows the server's message.
        startProgressDialog()
        HttpRequestManager.sendRequestTask("app/invoice/upload", rp, false, 1) { data, _ ->
            if (data.isErrorCaught) {
                Utils.showToast(data.errorMessage)
            } else {
                startActivity(Intent(this@ApplyReceiptActivity, ReceiptListActivity::class.java))
            }
        }
    }

    /**
     * 获取开票历史信息
     */
    @SuppressLint("CheckResult")
    private fun requestReceiptDetail() {
        // A failure only shows a toast and leaves invoiceHistory empty, so the form keeps the
        // kind-0 defaults. On success every record fills companyHistory first, and then the first
        // record decides the kind and fills the form.
        OldNalaApi
            .invoiceHistory()
            .dispatchDefault()
            .subscribeNext({
                toast("获取开票信息失败")
            }) {
                invoiceHistory = it
                // Personal records supply userName and the others companyName; nulls become empty
                // strings so positions stay aligned with invoiceHistory.
                for (invoice in invoiceHistory) {
                    if ("COMMONPERSON" == invoice.invoiceType) {
                        companyHistory.add(invoice.userName ?: "")
                    } else {
                        companyHistory.add(invoice.companyName ?: "")
                    }
                }
                // With no records, invoiceResponseVO stays uninitialised and nothing is bound.
                if (it.isEmpty()) return@subscribeNext
                invoiceResponseVO = it[0]
                // An unknown invoiceType leaves receiptType at its current value.
                when {
                    "COMMONPERSON" == invoiceResponseVO.invoiceType -> receiptType = 0
                    "COMMONCOMPANY" == invoiceResponseVO.invoiceType -> receiptType = 1
                    "SPACIALCOMPANY" == invoiceResponseVO.invoiceType -> receiptType = 2
                }
                bindReceiptPreference()
            }
    }

    /**
     * 组装子订单编号
     */
    private fun buildOrderNums(): String {
        // Joins purchaseBatchOrderNum values with commas and no trailing separator: ["A1", "B2"]
        // gives "A1,B2", and a missing or empty list gives an empty string.
        val builder = StringBuilder()
        invoiceList?.let {
            for (index in 0 until it.size) {
                val invoiceEntity = it[index]
                if (index == 0) {
                    builder.append(invoiceEntity.purchaseBatchOrderNum)
                } else {
                    builder.append(",").append(invoiceEntity.purchaseBatchOrderNum)
                }
            }
        }
        return builder.toString()
    }

    /**
     * 绑定发票偏好
     */
    private fun bindReceiptPreference() {
        // Clears the fields for the current kind, then fills in only the non-empty values of
        // invoiceResponseVO, so the caller must have set both the kind and the record. Only kinds
        // 1 and 2 set receipt_type_tv here.
        if (receiptType == 0) {
            //普票个人
            switchReceiptType(0)
            // The filling has to follow switchReceiptType, because that call clears content3,
            // content4, content7 and content8.
            if (!TextUtils.isEmpty(invoiceResponseVO.userName)) {
                findViewById<EditText>(R.id.content3).setText(invoiceResponseVO.userName)
            }
            if (!TextUtils.isEmpty(invoiceResponseVO.reciver)) {
                findViewById<EditText>(R.id.content4).setText(invoiceResponseVO.reciver)
            }
            if (!TextUtils.isEmpty(invoiceResponseVO.mobile)) {
                findViewById<EditText>(R.id.content5).setText(invoiceResponseVO.mobile)
            }
            // The area goes through bindAddressCityArea so mProvince, mCity and mArea are set just
            // as for a manual pick.
            if (!TextUtils.isEmpty(invoiceResponseVO.province)) {
                bindAddressCityArea(
                    invoiceResponseVO.province ?: "",
                    invoiceResponseVO.city ?: "",
                    invoiceResponseVO.area ?: ""
                )
            }
            if (!TextUtils.isEmpty(invoiceResponseVO.location)) {
                findViewById<EditText>(R.id.content7).setText(invoiceResponseVO.location)
            }
        } else if (receiptType == 1) {
            //普票企业
            findViewById<TextView>(R.id.receipt_type_tv).text = RECEIPT_TYPES[receiptType]
            switchReceiptType(1)
            // Ordinary company invoices use only the name and the tax number, since rows 5 to 8
            // are hidden.
            if (!TextUtils.isEmpty(invoiceResponseVO.companyName)) {
                findViewById<EditText>(R.id.content3).setText(invoiceResponseVO.companyName)
            }
            if (!TextUtils.isEmpty(invoiceResponseVO.companyNum)) {
                findViewById<EditText>(R.id.content4).setText(invoiceResponseVO.companyNum)
            }
        } else if (receiptType == 2) {
            //专票企业
            findViewById<TextView>(R.id.receipt_type_tv).text = RECEIPT_TYPES[receiptType]
            switchReceiptType(2)
            if (!TextUtils.isEmpty(invoiceResponseVO.companyName)) {
                findViewById<EditText>(R.id.content3).setText(invoiceResponseVO.companyName)
            }
            if (!TextUtils.isEmpty(invoiceResponseVO.companyNum)) {
                findViewById<EditText>(R.id.content4).setText(invoiceResponseVO.companyNum)
            }
            // Special invoices reuse content7 and content8 for the company address and phone.
            if (!TextUtils.isEmpty(invoiceResponseVO.companyAddress)) {
                findViewById<EditText>(R.id.content7).setText(invoiceResponseVO.companyAddress)
            }
            if (!TextUtils.isEmpty(invoiceResponseVO.companyPhone)) {
                findViewById<EditText>(R.id.content8).setText(invoiceResponseVO.companyPhone)
            }
        }
    }

    /**
     * 选择发票种类
     */
    private fun displayTypeSelectDialog() {
        // The window is dimmed to alpha 0.3 while the popup shows, and this listener restores it
        // to 1.0 on dismiss.
        typePopup.setOnDismissListener {
            val layoutParams = window.attributes
            layoutParams.alpha = 1.0f
            window.attributes = layoutParams
        }
        // Row views carry their index as a tag, which is parsed into the kind number; choosing the
        // current kind changes nothing.
        typeListClickListener = View.OnClickListener {
            typePopup.dismiss()
            val selected = it.tag.toString().toInt()
            if (receiptType != selected) {
                receiptType = selected
                findViewById<TextView>(R.id.receipt_type_tv).text = RECEIPT_TYPES[selected]
                // Selects the first history record of the new kind. If none matches,
                // invoiceResponseVO keeps its earlier record and bindReceiptPreference reads the
                // new kind's fields from it. If no record was ever set, only the empty layout for
                // the kind is shown.
                initInvoiceResponseVO(selected)
                if (::invoiceResponseVO.isInitialized) bindReceiptPreference() else switchReceiptType(selected)
            }
        }
        // The click listener is replaced on every opening.
        typePopup.onItemClick(typeListClickListener)
        val layoutParams = window.attributes
        layoutParams.alpha = 0.3f
        window.attributes = layoutParams
        typePopup.showAtLocation(findViewById<View>(R.id.receipt_root),
            Gravity.BOTTOM, 0, 0)
    }

    /**
     * 按当前发票类型选取历史发票信息
     */
    private fun initInvoiceResponseVO(position: Int) {
        // Scans the history in order and stops at the first record whose invoiceType matches
        // receiptType, which the caller has already updated.
        for (invoice in invoiceHistory) {
            when {
                receiptType == 0 && "COMMONPERSON" == invoice.invoiceType -> {
                    invoiceResponseVO = invoice
                    break
                }
                receiptType == 1 && "COMMONCOMPANY" == invoice.invoiceType -> {
                    invoiceResponseVO = invoice
                    break
                }
                receiptType == 2 && "SPACIALCOMPANY" == invoice.invoiceType -> {
                    invoiceResponseVO = invoice
                    break
                }
            }
        }
    }

    /**
     * 公司列表弹框
     */
    private fun companySelectDialog() {
        // Builds a fresh popup from companyHistory on each opening. Since that list mirrors
        // invoiceHistory, the tapped position selects the matching record, whose invoiceType sets
        // the kind before the form is rebound.
        namePopup = StringListPopup(this, companyHistory)
        namePopup.setOnDismissListener {
            val layoutParams = window.attributes
            layoutParams.alpha = 1.0f
            window.attributes = layoutParams
        }
        companyListClickListener = View.OnClickListener {
            namePopup.dismiss()
            val position = it.tag.toString().toInt()
            // bindReceiptPreference clears this name again through switchReceiptType and refills
            // it from the record when that name is non-empty.
            findViewById<EditText>(R.id.content3).setText(companyHistory[position])
            invoiceResponseVO = invoiceHistory[position]
            initInvoiceType(invoiceResponseVO.invoiceType ?: "")
            bindReceiptPreference()
        }
        namePopup.onItemClick(companyListClickListener)
        val layoutParams = window.attributes
        layoutParams.alpha = 0.3f
        window.attributes = layoutParams
        namePopup.showAtLocation(findViewById<View>(R.id.receipt_root),
            Gravity.BOTTOM, 0, 0)
    }

    /**
     * 初始化发票类型名
     */
    private fun initInvoiceType(invoiceType: String) {
        // An unknown or empty type keeps the current receiptType before the label is read from
        // RECEIPT_TYPES.
        when {
            "COMMONPERSON" == invoiceType -> receiptType = 0
            "COMMONCOMPANY" == invoiceType -> receiptType = 1
            "SPACIALCOMPANY" == invoiceType -> receiptType = 2
        }
        findViewById<TextView>(R.id.receipt_type_tv).text = RECEIPT_TYPES[receiptType]
    }

    /**
     * Clears the four shared inputs and sets the rows, titles, hints, keyboard actions and button
     * text for the given kind, because each content field means something different per kind.
     * content5 is not cleared here.
     */
    private fun switchReceiptType(position: Int) {
        findViewById<EditText>(R.id.content3).setText("")
        findViewById<EditText>(R.id.content4).setText("")
        findViewById<EditText>(R.id.content7).setText("")
        findViewById<EditText>(R.id.content8).setText("")
        when (position) {
            //普票个人
            0 -> {
                findViewById<ConstraintLayout>(R.id.layout5).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.layout6).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.layout7).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.layout8).visibility = View.VISIBLE
                findViewById<View>(R.id.line5).visibility = View.VISIBLE
                findViewById<View>(R.id.line6).visibility = View.VISIBLE
                findViewById<View>(R.id.line7).visibility = View.VISIBLE
                findViewById<View>(R.id.line8).visibility = View.VISIBLE
                findViewById<TextView>(R.id.title3).text = "个人名称"
                findViewById<TextView>(R.id.title4).text = "收货人姓名"
                findViewById<EditText>(R.id.content3).hint = "请输入个人名称"
                findViewById<EditText>(R.id.content4).hint = "请输入收货人姓名"
                // With IME_ACTION_NEXT the keyboard moves on to the next visible field; kind 1
                // ends at content4 with DONE instead.
                findViewById<EditText>(R.id.content4).imeOptions = EditorInfo.IME_ACTION_NEXT
                findViewById<TextView>(R.id.title7).text = "详细地址"
                findViewById<TextView>(R.id.title8).text = "备注"
                findViewById<EditText>(R.id.content7).hint = "请输入详细地址"
                findViewById<EditText>(R.id.content8).hint = "请输入备注"
                findViewById<EditText>(R.id.content8).inputType = InputType.TYPE_CLASS_TEXT
                findViewById<TextView>(R.id.apply_receipt_btn).text = "发起申请"
            }
            //普票企业
            1 -> {
                // Kind 1 leaves title7, title8, their hints and content8's input type unchanged,
                // because those rows are hidden.
                findViewById<ConstraintLayout>(R.id.layout5).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout6).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout7).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout8).visibility = View.GONE
                findViewById<View>(R.id.line5).visibility = View.GONE
                findViewById<View>(R.id.line6).visibility = View.GONE
                findViewById<View>(R.id.line7).visibility = View.GONE
                findViewById<View>(R.id.line8).visibility = View.GONE
                findViewById<TextView>(R.id.title3).text = "企业名称"
                findViewById<TextView>(R.id.title4).text = "公司税号"
                findViewById<EditText>(R.id.content3).hint = "请输入企业名称"
                findViewById<EditText>(R.id.content4).hint = "请输入公司税号"
                findViewById<EditText>(R.id.content4).imeOptions = EditorInfo.IME_ACTION_DONE
                findViewById<TextView>(R.id.apply_receipt_btn).text = "下一步"
            }
            //专票企业
            2 -> {
                findViewById<ConstraintLayout>(R.id.layout5).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout6).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout7).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.layout8).visibility = View.VISIBLE
                findViewById<View>(R.id.line5).visibility = View.GONE
                findViewById<View>(R.id.line6).visibility = View.GONE
                findViewById<View>(R.id.line7).visibility = View.VISIBLE
                findViewById<View>(R.id.line8).visibility = View.VISIBLE
                findViewById<TextView>(R.id.title3).text = "企业名称"
                findViewById<TextView>(R.id.title4).text = "公司税号"
                findViewById<EditText>(R.id.content3).hint = "请输入企业名称"
                findViewById<EditText>(R.id.content4).hint = "请输入公司税号"
                findViewById<EditText>(R.id.content4).imeOptions = EditorInfo.IME_ACTION_NEXT
                findViewById<TextView>(R.id.title7).text = "公司地址"
                findViewById<TextView>(R.id.title8).text = "公司电话"
                findViewById<EditText>(R.id.content7).hint = "请输入公司地址"
                findViewById<EditText>(R.id.content8).hint = "请输入公司电话"
                // A phone keyboard for the company phone; kind 0 switches back to plain text for
                // its remark.
                findViewById<EditText>(R.id.content8).inputType = InputType.TYPE_CLASS_PHONE
                findViewById<TextView>(R.id.apply_receipt_btn).text = "下一步"
            }
        }
    }

}
