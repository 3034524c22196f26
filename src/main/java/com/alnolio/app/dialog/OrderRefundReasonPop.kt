/*
 * Shows a bottom popup that lists the refund reasons for one refund type and returns the chosen
 * reason to the caller. onCreate wires the close and next buttons, sets up the list, then requests
 * all reason types from NalaApi. bindView copies the children of the entry whose code equals
 * refundType into list, which the adapter and both click handlers share. Only one reason can be
 * selected at a time. The next button dismisses the popup and passes refundType with the selected
 * reason's code and name to nextClick.
 */
package com.alnolio.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.R
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.order.RefundReasonType
import com.alnolio.app.order.RefundType
import com.alnolio.app.util.Utils

@SuppressLint("ViewConstructor")
class OrderRefundReasonPop(
    context: Context,
    private val refundType: Int,
    private val nextClick: (Int, Int, String) -> Unit
) : BottomPopupView(context) {

    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler) }
    private val tvNext by lazy { findViewById<TextView>(R.id.tv_next) }

    /**
     * Backing data for the adapter. bindView hands this same instance to setNewData, so the
     * positions reported by click callbacks index straight into it.
     */
    private val list = arrayListOf<RefundReasonType>()

    private var loading: BasePopupView? = null

    private val adapter by lazy {
        object : BaseQuickAdapter<RefundReasonType, BaseViewHolder>(R.layout.item_order_refund_reason) {
            override fun convert(helper: BaseViewHolder, item: RefundReasonType) {
                helper.getView<TextView>(R.id.tv_reason).text = item.refundTypeName
                helper.getView<ImageView>(R.id.iv_reason).isSelected = item.selected
                // Only the selection icon is registered as a clickable child, so taps elsewhere on
                // a row do not change the selection.
                helper.addOnClickListener(R.id.iv_reason)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initClick()
        initView()
        queryType()
    }

    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (list[position].selected) {
                return@setOnItemChildClickListener
            }
            // Clearing every flag before setting one keeps at most one reason selected: with
            // reason 0 selected, tapping reason 2 leaves only reason 2 true.
            for (item in list) {
                item.selected = false
            }
            list[position].selected = true
            adapter.notifyDataSetChanged()
        }
        recyclerView.adapter = adapter
    }

    private fun initClick() {
        ivClose.setOnClickListener {
            dismiss()
        }
        tvNext.setOnClickListener {
            val selectedItem = list.firstOrNull { it.selected }
            if (null == selectedItem) {
                Utils.showToast("请选择售后原因")
                return@setOnClickListener
            }
            dismiss()
            // first cannot throw here, because the check above already found a selected item and
            // nothing in between changes list.
            list.first { it.selected }.let {
                nextClick.invoke(refundType, it.refundTypeCode, it.refundTypeName)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_order_refund_reason
    }

    private fun queryType() {
        showLoading()
        // The first two callbacks hide the loading popup, and the first also toasts the message it
        // receives. The third passes the fetched types to bindView.
        NalaApi.refundReasonTypeList().dispatchDefault().subscribeNext({
            hideLoading()
            Utils.showToast(it.message)
        }, {
            hideLoading()
        }, {
            bindView(it)
        })
    }

    private fun bindView(typeList: List<RefundType>){
        // When no group matches refundType, list and the adapter keep their previous contents,
        // which on the first load means an empty list.
        typeList.firstOrNull { it.refundTypeCode == refundType }?.let {
            list.clear()
            it.child.forEach { child ->
                list.add(child)
            }
            adapter.setNewData(list)
        }
    }

    private fun showLoading(){
        if(null == loading) {
            // The loading popup is built on the first call and reused on later calls.
            loading = XPopup.Builder(context).asLoading()
        }
        loading?.show()
    }

    private fun hideLoading(){
        loading?.dismiss()
    }
}
