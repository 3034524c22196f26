/*
 * Bottom popup listing the parcels an order was split into. The secondary constructor stores the
 * list, and onCreate binds it to a ParcelAdapter in a vertical RecyclerView. It also sets a title
 * with the parcel count. Tapping a row opens logistics tracking for that parcel's company and id.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.alnolio.app.R
import com.alnolio.app.activity.WxLogisticsTrackActivity
import com.alnolio.app.bean.Parcel

class ParcelDialog(context: Context): BottomPopupView(context) {
    private var parcels: List<Parcel> = ArrayList()
    /**
     * Starts empty; the parcels reach it through setNewData in onCreate.
     */
    private val adapter by lazy { ParcelAdapter(listOf()) }

    constructor(context: Context, parcelList: List<Parcel>): this(context) {
        this.parcels = parcelList
    }

    override fun getImplLayoutId(): Int {
       return R.layout.dialog_parcel
    }

    override fun onCreate() {
        super.onCreate()
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.adapter = adapter

        // position indexes parcels directly, which lines up because the adapter was given this
        // same list.
        adapter.setOnItemClickListener { adapter, view, position ->
            val parcel = parcels[position]
           WxLogisticsTrackActivity.open(context, parcel.logisticsCompany, parcel.logisticsId)
        }

        ivClose.setOnClickListener {
            dismiss()
        }
        // With no parcels, the title keeps the layout's text and the list stays empty.
        if (parcels.isNotEmpty()) {
            tvTitle.text = "该订单拆分成${parcels.size}个包裹"
            adapter.setNewData(parcels)
        }

    }
}
