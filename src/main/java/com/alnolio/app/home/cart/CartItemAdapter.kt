/*
 * Binds each cart line item to its row and wires the row's controls back to the owning
 * CartTabFragment, which holds the selection state and makes the server calls. Listeners are
 * attached once per holder in onCreateDefViewHolder and look up the item through the holder's
 * position when clicked, so a recycled row acts on whatever item it currently shows. Selection
 * lives in fragment.checkList and is indexed by row position: onBindViewHolder reads it, and the
 * checkbox click writes it and then asks the fragment to recompute the all-select flag and the
 * totals. Count and spec changes go through cartAdd and end in fragment.initCalculate, which
 * reloads the list.
 */
package com.alnolio.app.home.cart

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.component.VerticalImageSpan
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.setImageUrl
import com.melrovan.commonlib.ext.string2Boolean
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.singlePrice
import com.alnolio.app.R
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.bean.req.CartAddReq
import com.alnolio.app.bean.req.CartDelReq
import com.alnolio.app.bean.req.CartDetailReq
import com.alnolio.app.dialog.GoodsBuyGuigeDialog
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.api.OldNalaApi
import com.alnolio.app.model.remote.ItemX
import com.alnolio.app.util.Utils

/**
 * Takes the fragment itself rather than callbacks because the handlers read and write its fields
 * directly (checkList, isCartEditCount, loadingPop, mOrderType, supplierId) and call its internal
 * methods.
 */
internal class CartItemAdapter(private val fragment: CartTabFragment)
  : BaseAdapter<ItemX>(R.layout.item_cart_item) {

  /**
   * Every listener resolves its item at click time, and when getItem yields null for the holder's
   * position, the let block skips the click.
   */
  override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val holder = super.onCreateDefViewHolder(parent, viewType)
    holder.getView<ImageView>(R.id.item_good_checkbox).apply {
      setOnClickListener {
        getItem(holder.adapterPosition)?.let {
          // A row whose count exceeds stock cannot be toggled. This matches setData, which forces
          // such rows unchecked, and checkSelectAllState, which leaves them out of the select-all
          // check.
          if (it.skuCount <= it.storage) {
            // The view tag mirrors the checked state written in onBindViewHolder; flipping it and
            // isSelected gives immediate feedback before the whole list is redrawn.
            val checked = !(tag as Boolean)
            tag = checked
            isSelected = checked
            // Writes to the first supplier's skuList at the row's layout position, which is the
            // same slot onBindViewHolder reads, so both places must use the same indexing.
            fragment.checkList[0].skuList[holder.layoutPosition].skuChecked = checked
            // Recomputes the supplier and select-all flags, redraws the list and triggers a server
            // recalculation.
            fragment.checkSelectAllState()
          }
        }
      }
    }

    holder.getView<View>(R.id.iv_good).setOnClickListener { view ->
      // ignore repeated clicks within 800 ms
      val key = com.melrovan.commonlib.R.id.key_single_click
      val tag = view.getTag(key)
      val currentTimeMillis = System.currentTimeMillis()
      // The tag stores the time of the last accepted click. For example, after a click at t=1000,
      // a click at t=1500 is dropped (500 ≤ 800) and a click at t=1900 is accepted. Dropped clicks
      // don't update the stamp, so the window counts from the last accepted click.
      if (tag is Long && currentTimeMillis - tag <= 800L) {
        return@setOnClickListener
      }
      view.setTag(key, currentTimeMillis)
      getItem(holder.adapterPosition)?.let {
        GoodsDetailActivity.open(fragment.requireActivity(), it.numId)
      }
    }
    holder.getView<TextView>(R.id.tv_menu1).setOnClickListener {
      // Deletes only this line's cartDetailId, sent under the first supplier's id, then reloads
      // the whole cart with initDate; addDispose ties the request to the fragment.
      getItem(holder.adapterPosition)?.let { sku ->
        fragment.addDispose(
          NalaApi.cartDelete(
            CartDelReq(
              "normal",
              listOf(sku.cartDetailId),
              mutableListOf(fragment.supplierId)
            )
          ).dispatchTotal().subscribeNext {
            fragment.initDate()
          })
      }
    }
    holder.getView<TextView>(R.id.tv_reSelected).setOnClickListener {
      getItem(holder.adapterPosition)?.let { sku ->
        OldNalaApi.goodsDetailV3(mapOf("itemNumId" to sku.numId)).dispatchDefault().subscribeNext({}, {}) {
          val skuId = sku.skuId
          XPopup.Builder(fragment.requireContext())
            .asCustom(GoodsBuyGuigeDialog(mContext, skuId, it.skuAVOList,
              callBack = { count, bean, _ ->
                NalaApi.cartAdd(
                  CartAddReq(
                    fragment.mOrderType,
                    CartDetailReq(count, sku.cartDetailId, bean!!.id),
                    null
                  )
                ).dispatchTotal().subscribeNext(onComplete = {}) {
                  // Reloads totals and the list; the string only ends up in the log.
                  fragment.initCalculate("reselect")
                }
              }))
            .show()
        }
      }
    }


    // Tapping the spec text runs the same fetch, dialog and cartAdd flow as the reselect button;
    // only the log tag passed to initCalculate differs.
    holder.getView<TextView>(R.id.tv_good_mim_type).setOnClickListener {
      getItem(holder.adapterPosition)?.let { sku ->
        OldNalaApi.goodsDetailV3(mapOf("itemNumId" to sku.numId)).dispatchDefault().subscribeNext({}, {}) {
          val skuId = sku.skuId

          XPopup.Builder(fragment.requireContext())
            .asCustom(GoodsBuyGuigeDialog(mContext,
              skuId,
              it.skuAVOList,
              callBack = { count, bean, _ ->
                NalaApi.cartAdd(
                  CartAddReq(
                    fragment.mOrderType,
                    CartDetailReq(
                      count, sku.cartDetailId, bean!!.id,
                    ),
                    null
                  )
                ).dispatchTotal().subscribeNext(onComplete = {}) {
                  fragment.initCalculate("change size")
                }
              }
            ))
            .show()
        }
      }
    }
    holder.getView<ImageView>(R.id.item_sku_number_down).let { ivDown ->
      ivDown.setOnClickListener { view ->
        // ignore repeated clicks within 800 ms
        val key = com.melrovan.commonlib.R.id.key_single_click
        val tag = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        if (tag is Long && currentTimeMillis - tag <= 800L) {
          return@setOnClickListener
        }
        view.setTag(key, currentTimeMillis)
        // While an earlier count change is still in flight (the flag is set below and cleared by
        // setData and initCalculate), further decrements are ignored; the up button has no such
        // check.
        if (fragment.isCartEditCount) return@setOnClickListener
        getItem(holder.adapterPosition)?.let { sku ->
          val skuNumber = holder.getView<EditText>(R.id.item_sku_number)
          // Reads the count from the EditText so that a typed value is used; an empty or
          // non-numeric field falls back to the bound skuCount.
          var skuCount = skuNumber.text.toString().toIntOrNull() ?: sku.skuCount
          val tvCountTip = holder.getView<TextView>(R.id.tv_count_tip)
          // At a count of 1 the value is not lowered, but the add request below is still sent with
          // the unchanged count.
          if (skuCount > 1) {
            skuCount -= 1
            skuNumber.setText(skuCount.toString())
            fragment.isCartEditCount = true
            // Marks the field red when the new count is below mininum, for example mininum 5 and
            // count 4.
            fragment.checkCount(tvCountTip, skuNumber, skuCount < sku.mininum)
            fragment.loadingPop.show()
          }
          // The button stays disabled until add's recalculation returns; the callback then
          // re-enables it only when the count is above 1.
          ivDown.isEnabled = false
          fragment.add(skuCount, sku.cartDetailId, sku.skuId) {
            ivDown.isEnabled = skuCount > 1
          }
        }
      }
    }
    holder.getView<ImageView>(R.id.item_sku_number_up).let { ivUp ->
      ivUp.setOnClickListener { view ->
        // ignore repeated clicks within 800 ms
        val key = com.melrovan.commonlib.R.id.key_single_click
        val tag = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        if (tag is Long && currentTimeMillis - tag <= 800L) {
          return@setOnClickListener
        }
        view.setTag(key, currentTimeMillis)
        getItem(holder.adapterPosition)?.let { sku ->
          val skuNumber = holder.getView<EditText>(R.id.item_sku_number)
          var skuCount = skuNumber.text.toString().toIntOrNull() ?: sku.skuCount
          val tvCountTip = holder.getView<TextView>(R.id.tv_count_tip)
          // The count only goes up while it is below storage. For example, with storage 3 and
          // count 3 the stock toast is shown instead, and the add request is still sent with count
          // 3.
          if (skuCount < sku.storage) {
            skuCount += 1
            skuNumber.setText(skuCount.toString())
            fragment.isCartEditCount = true
            // After an increment the count is at least 2, so decrementing becomes possible again.
            holder.getView<ImageView>(R.id.item_sku_number_down).isEnabled = true
            fragment.checkCount(tvCountTip, skuNumber, skuCount < sku.mininum)
            fragment.loadingPop.show()
          } else {
            Utils.showToast("库存不足")
          }
          // Disabled while the request runs and re-enabled in the callback after the recalculation
          // returns.
          ivUp.isEnabled = false
          fragment.add(skuCount, sku.cartDetailId, sku.skuId) {
            ivUp.isEnabled = true
          }
        }
      }
    }
    return holder
  }

  override fun onBindViewHolder(helper: BaseViewHolder, item: ItemX) {
    helper.getView<ImageView>(R.id.item_good_checkbox).apply {
      // Checked state comes from fragment.checkList rather than from the item, so local toggles
      // survive rebinding; the tag is what the checkbox click flips.
      val isChecked = fragment.checkList[0].skuList[helper.layoutPosition].skuChecked
      tag = isChecked
      isSelected = isChecked
    }

    // The leading space is a placeholder that the image span over [0,1) replaces with the box
    // icon. This text is used only when isBox parses as true; otherwise the plain title is shown
    // without the specification.
    val mSpanableStringBuilder = SpannableStringBuilder(" ${item.title}${item.specification}")

    mSpanableStringBuilder.setSpan(VerticalImageSpan(mContext, R.mipmap.cart_box), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    helper.getView<TextView>(R.id.item_good_name).setText(
      if (item.isBox.string2Boolean()) mSpanableStringBuilder else item.title
    )

    // A count of 1 disables decrement until a count change re-enables it.
    helper.getView<ImageView>(R.id.item_sku_number_down).isEnabled = item.skuCount > 1

    helper.getView<TextView>(R.id.item_price).text = "¥${item.price}".singlePrice()
    helper.setText(R.id.tv_good_mim_type, item.specification)
      .setText(R.id.item_sku_number, item.skuCount.toString())
      .setImageUrl(R.id.iv_good, item.skuPicUrl)

    val tvCountTip = helper.getView<TextView>(R.id.tv_count_tip)
    val skuNumber = helper.getView<EditText>(R.id.item_sku_number)

    val ccReSelected = helper.getView<ConstraintLayout>(R.id.cc_reSelected)

    // Rows whose count exceeds storage show the reselect panel; these are the same rows whose
    // checkbox refuses to toggle.
    if (item.skuCount > item.storage) {
      ccReSelected.visibility = View.VISIBLE
    } else {
      ccReSelected.visibility = View.GONE
    }
    // The field turns red when this item's cartDetailId appears in either error list. doCompute
    // fills those lists after a failed checkout, and initDate clears them.
    fragment.checkCount(tvCountTip, skuNumber, !(fragment.notEnoughList.indexOf(item.cartDetailId) == -1 && fragment.notTotalEnoughList.indexOf(item.cartDetailId) == -1))
  }
}
