/*
 * Shows tracking data for a shipment. open() puts a company name and ids into the intent. onCreate
 * binds the layout, starts the refresh spinner and sends the first request, and a pull-to-refresh
 * asks again. isRequesting stops requestLogisticsData from overlapping itself, and the refresh
 * listener clears it first so a manual pull always goes out. A non-empty response is shown through
 * a new LogisticsAdapter.
 */
package com.alnolio.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.R
import com.alnolio.app.adapter.LogisticsAdapter
import com.alnolio.app.bean.req.LogisticReq
import com.alnolio.app.databinding.ActivityWxLogisticsBinding
import com.alnolio.app.model.api.NalaApi

/***
 * 物流跟踪
 */
class WxLogisticsTrackActivity : BaseCommonActivity() {

    companion object {
        /**
         * The extra keys must match the ones read by mLogisticsCompanyName and mLogisticsIds.
         */
        fun open(context: Context, companyName: String, logisticsId: String) {
            val intent = Intent(context, WxLogisticsTrackActivity::class.java)
            intent.putExtra("logisticsCompanyName", companyName)
            intent.putExtra("logisticsIds", logisticsId)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent on first access; a missing extra gives an empty value instead of null.
     */
    private val mLogisticsCompanyName: String by lazy {
        intent.getStringExtra("logisticsCompanyName") ?: ""
    }

    private val mLogisticsIds: String by lazy {
        intent.getStringExtra("logisticsIds") ?: ""
    }

    private var  isRequesting=false
    private lateinit var binding: ActivityWxLogisticsBinding

    override fun getLayoutResID(): Int = R.layout.activity_wx_logistics
    /**
     * These getters read binding each time, so they work only after onCreate assigns it; an
     * earlier call throws from the lateinit.
     */
    private val logistic_refresh:SwipeRefreshLayout
        get() = binding.logisticRefresh
    private val logistic_recyclerview:RecyclerView
        get()  = binding.logisticRecyclerview
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! makes a null content view fail here.
        binding= ActivityWxLogisticsBinding.bind(mContentView!!)
        logistic_refresh.setColorSchemeResources(R.color.colorPink)
        // Posted to the view's queue rather than set at once.
        logistic_refresh.post { logistic_refresh.isRefreshing = true }
        logistic_refresh.setOnRefreshListener {
            isRequesting=false
            requestLogisticsData()
        }

        logistic_recyclerview.layoutManager = LinearLayoutManager(this)
        requestLogisticsData()
    }

    private fun requestLogisticsData(){
        if (isRequesting){
            return
        }
        isRequesting=true
        val req= LogisticReq(mLogisticsIds)
        addDispose(NalaApi.getLogistics(req)
                .dispatchDefault()
                .subscribeNext { t ->
                    logistic_refresh.isRefreshing = false
                    // The spinner stops either way. An empty response leaves any earlier adapter
                    // and its rows in place.
                    if (t.isNotEmpty()){
                        val logisticsAdapter = LogisticsAdapter(R.layout.wx_item_logistics_track)
                        logisticsAdapter.setContext(this)
                        logistic_recyclerview.adapter = logisticsAdapter
                        logisticsAdapter.setNewData(t)
                    }
                }
        )
    }
}
