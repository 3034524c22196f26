/*
 * Shows a bottom popup where the user picks one preset time range from a list or a custom
 * start/end date range, then hands the shared list back through the callback. Every item's
 * selected flag lives in the constructor list, and the list, the recycler and the header views all
 * mutate it. The recycler shows every item except the "custom" one, which is driven by the start,
 * end, range and clear views instead. Confirm passes the mutated list to the callback only after
 * checking that a selected custom range has both dates.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.applikeysolutions.cosmocalendar.dialog.CalendarDialog
import com.applikeysolutions.cosmocalendar.dialog.OnDaysSelectionListener
import com.applikeysolutions.cosmocalendar.model.Day
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.utils.TimeUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.databinding.ItemTimeRangPickerBinding

/**
 * The list is mutated in place and the same instance is given to the callback, so the caller sees
 * every selection change.
 */
class CalendarPop(
    context: Context,
    val list: MutableList<ItemTimeBean>,
    val block: (MutableList<ItemTimeBean>) -> Unit
) : BottomPopupView(context) {

    /**
     * The views are looked up lazily, so they only resolve after the popup layout from
     * getImplLayoutId has been inflated.
     */
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tv_confirm) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler) }
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val tvStart by lazy { findViewById<TextView>(R.id.tv_start) }
    private val tvEnd by lazy { findViewById<TextView>(R.id.tv_end) }
    private val tvRange by lazy { findViewById<TextView>(R.id.tv_range) }
    private val ivRange by lazy { findViewById<ImageView>(R.id.iv_range) }
    private val tvClear by lazy { findViewById<TextView>(R.id.tv_clear) }

    /**
     * setRangView runs last so the labels reflect the custom item's stored state when the popup
     * opens.
     */
    override fun onCreate() {
        initClick()
        initRecycler()
        setRangView()
    }

    /**
     * This does nothing when no item has content "custom". For example, a selected custom item
     * with start 0 and end set updates only the end label.
     */
    private fun setRangView() {
        val find = list.filter { it.content == "custom" }
        if (find.isNotEmpty()) {
            val item = find[0]
            if (item.selected) {
                if (item.start != 0L) {
                    tvStart.text = TimeUtils.millis2String(find[0].start, "yyyy年MM月dd日")
                }
                if (item.end != 0L) {
                    tvEnd.text = TimeUtils.millis2String(find[0].end, "yyyy年MM月dd日")
                }
            } else {
                tvStart.text = "开始日期"
                tvEnd.text = "结束日期"
            }
            // The range indicator is tied to whether the custom item is selected.
            ivRange.visibility = if (item.selected) View.VISIBLE else View.GONE
        }
    }

    private fun initClick() {
        ivClose.clickSingle {
            dismiss()
        }

        tvConfirm.clickSingle {
            // Validation compares the label text with the placeholders set in setRangView. A label
            // still showing its placeholder means that date was never picked.
            val find = list.filter { it.content == "custom" }
            if (find.isNotEmpty()) {
                if (find[0].selected) {
                    if ("开始日期" == tvStart.text.toString()) {
                        "请选择开始日期".toast()
                        return@clickSingle
                    }
                    if ("结束日期" == tvEnd.text.toString()) {
                        "请选择结束日期".toast()
                        return@clickSingle
                    }
                }
            }
            // An unselected custom range skips the checks, so a preset choice or nothing selected
            // is passed through as is.
            block(list)
            dismiss()
        }

        //开始时间
        tvStart.clickSingle {
            // The selection changes below run as soon as the label is tapped, before any day is
            // picked. The listener fires later.
            val dialog = CalendarDialog(tvStart.context)
            dialog.show()
            dialog.setSelectionType(0)
            dialog.setOnDaysSelectionListener(object : OnDaysSelectionListener {
                override fun onDaysSelected(p0: MutableList<Day>?) {
                    if (p0.isNullOrEmpty()) return
                    // The picked day's millis are stored on the last list entry, and the label
                    // shows the same value formatted.
                    list.last().start = p0[0].calendar.timeInMillis
                    tvStart.text = TimeUtils.millis2String(p0[0].calendar.timeInMillis, "yyyy年MM月dd日")
                    dialog.dismiss()
                }
            })
            //取消上面所有选中
            list.forEach {
                it.selected = false
            }
            list.filter { it.content == "custom" }.apply {
                if (isNotEmpty()) {
                    val find = get(0)
                    find.selected = true
                    setRangView()
                    ivRange.goneIf { !find.selected }
                    recyclerView.bindingAdapter.notifyDataSetChanged()
                }
            }
        }

        //结束时间
        tvEnd.clickSingle {
            //结束时间
            val dialog = CalendarDialog(tvEnd.context)
            dialog.show()
            dialog.setSelectionType(0)
            dialog.setOnDaysSelectionListener(object : OnDaysSelectionListener {
                override fun onDaysSelected(p0: MutableList<Day>?) {
                    if (p0.isNullOrEmpty()) return
                    // Same flow as the start picker, but this writes the end millis.
                    list.last().end = p0[0].calendar.timeInMillis
                    tvEnd.text = TimeUtils.millis2String(p0[0].calendar.timeInMillis, "yyyy年MM月dd日")
                    dialog.dismiss()
                }
            })
            //取消上面所有选中
            list.forEach {
                it.selected = false
            }
            list.filter { it.content == "custom" }.apply {
                if (isNotEmpty()) {
                    val find = get(0)
                    find.selected = true
                    setRangView()
                    ivRange.goneIf { !find.selected }
                    recyclerView.bindingAdapter.notifyDataSetChanged()
                }
            }
        }

        //自定义
        tvRange.clickSingle {
            //取消上面所有选中
            list.forEach {
                it.selected = false
            }
            list.first { it.content == "custom" }.apply {
                selected = true
                ivRange.visible()
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        //清空
        tvClear.clickSingle {
            //取消所有选中
            list.forEach {
                it.selected = false
            }
            list.filter { it.content == "custom" }.apply {
                if (isNotEmpty()) {
                    val find = get(0)
                    find.start = 0
                    find.end = 0
                    ivRange.goneIf { !find.selected }
                }
            }
            setRangView()
            recyclerView.bindingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only non-custom items are bound, and each row's checkmark follows the item's selected flag.
     */
    private fun initRecycler() {
        recyclerView.linear().setup {
            addType<ItemTimeBean>(R.layout.item_time_rang_picker)
            onCreate {
                getBinding<ItemTimeRangPickerBinding>().root.clickSingle {
                    val model = getModel<ItemTimeBean>()
                    //取消所有选中
                    models?.forEach {
                        if (it is ItemTimeBean) {
                            it.selected = false
                        }
                    }
                    model.selected = true

                    list.last().apply {
                        selected = false
                        ivRange.goneIf { !selected }
                    }

                    notifyDataSetChanged()
                }
                onBind {
                    val model = getModel<ItemTimeBean>()
                    getBinding<ItemTimeRangPickerBinding>().apply {
                        tv.text = model.content
                        ivCheck.goneIf { !model.selected }
                    }
                }
            }
        }.setModels(list.filter {
            it.content != "custom"
        })
    }

    /**
     * This layout must contain every view id looked up above.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_calendar
    }
}
