/*
 * A bottom sheet for confirming a refund on one ordered item. It shows the item's picture, title,
 * spec and count, the reason chosen before it opened, and a refund count prefilled with the full
 * quantity. The description field is limited to 200 characters and has a live counter. A
 * four-column image grid reads the shared pictures list, whose first slot is reserved for an
 * upload tile. Views are looked up lazily, so they resolve only after the popup layout exists in
 * onCreate.
 */
package com.alnolio.app.dialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.utis.GlideUtils
import com.alnolio.app.R
import com.alnolio.app.bean.OrderSkuBean
import com.alnolio.app.ext.GrideItemDecoration
import com.alnolio.app.util.InputLengthFilter

class OrderRefundConfirmPop(
    context: Context,
    private val orderSkuBean: OrderSkuBean,
    private val selectedReason: String
) : BottomPopupView(context) {
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val ivPic by lazy { findViewById<ImageView>(R.id.iv_pic) }
    private val tvName by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tvSpec by lazy { findViewById<TextView>(R.id.tv_spec) }
    private val tvCount by lazy { findViewById<TextView>(R.id.tv_count) }


    private val ivMore by lazy { findViewById<ImageView>(R.id.iv_reason_more) }
    private val tvReason by lazy { findViewById<TextView>(R.id.tv_reason) }

    private val tvRefundCount by lazy { findViewById<TextView>(R.id.tv_refund_count) }
    private val etRefundMoney by lazy { findViewById<EditText>(R.id.et_money) }

    private val etDesc by lazy { findViewById<EditText>(R.id.et_desc) }
    private val tvDescCount by lazy { findViewById<TextView>(R.id.tv_desc_count) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val tvNext by lazy { findViewById<TextView>(R.id.tv_next) }



    override fun getImplLayoutId(): Int {
        return R.layout.pop_order_refund_confirm
    }

    override fun onCreate() {
        super.onCreate()
        initClick()
        initView()
    }


    private fun initView() {
        GlideUtils.loadRoundCornerImage(context, orderSkuBean.skuPic, ivPic, 8)
        tvName.text = orderSkuBean.spuTitle
        tvSpec.text = orderSkuBean.specification
        tvCount.text = orderSkuBean.skuCount.toString()

        // The refund count starts at the whole purchased quantity, so buying 2 shows 2 here.
        tvRefundCount.text = orderSkuBean.skuCount.toString()
        tvReason.text = selectedReason

        etDesc.apply {
            filters = arrayOf<InputFilter>(
                InputLengthFilter(
                    this@OrderRefundConfirmPop.context as Activity,
                    200
                )
            )
        }
        etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter uses the same 200 limit as the filter above, so typing 57 characters
                // shows "57/200" and clearing the field shows "0/200".
                if (s.isNullOrEmpty()) {
                    tvDescCount.text = "0/200"
                } else {
                    tvDescCount.text = ("${s.length}/200")
                }


            }

        })

        initRecyclerview()
        // This placeholder at index 0 becomes the upload tile, because convert branches on
        // position and never reads the string's contents there.
        pictures.add("first")
        adapter.setNewData(pictures)
    }

    /**
     * This list is shared by initView and the adapter's delete handler, and index 0 always holds
     * the placeholder entry.
     */
    val pictures = mutableListOf<String>()
    private val adapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_refund_image) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val ivPic = helper.getView<ImageView>(R.id.iv_pic)
                val ivDelete = helper.getView<ImageView>(R.id.iv_delete)
                // The branch is chosen by position alone, so only row 0 loses its delete button
                // and the placeholder cannot be removed from the grid.
                if (helper.layoutPosition == 0) {
                    ivDelete.visibility = View.GONE
                    Glide.with(context).load(R.mipmap.ic_upload_image).into(ivPic)
                } else {
                    ivDelete.visibility = View.VISIBLE
                    GlideUtils.loadRoundCornerImage(context, item, ivPic, 8)
                }

                ivDelete.setOnClickListener {
                    // remove(item) drops the first equal string, so if the same path was added
                    // twice, the earlier copy goes.
                    pictures.remove(item)
                    // A full refresh is needed here because removing an entry shifts the positions
                    // of every later cell.
                    notifyDataSetChanged()

                }
            }

        }
    }

    private fun initRecyclerview() {
        // With four columns, the upload tile plus seven images fill exactly two rows.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.addItemDecoration(GrideItemDecoration(context, 4f))
        recyclerView.adapter = adapter
    }

    private fun initClick() {
        ivClose.setOnClickListener {
            dismiss()
        }
        ivMore.setOnClickListener {
        }
        tvNext.setOnClickListener {
        }
    }
}
