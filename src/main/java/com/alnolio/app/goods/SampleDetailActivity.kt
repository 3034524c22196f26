/*
 * Shows one sample's title and price and lets the user apply for it. The same item id from the
 * launching intent goes to both requests: detailV2 as itemNumId, the apply endpoint as numId. Both
 * are sent through HttpRequestManager, and their callbacks write straight into this screen's
 * views.
 */
package com.alnolio.app.goods

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.loopj.android.http.RequestParams
import com.alnolio.app.R
import com.alnolio.app.bean.GoodsDetailData
import com.alnolio.app.http.HttpRequestManager
import com.alnolio.app.util.Utils

/**
 * A sample of the sample centre (GOODS_ITEM_NUM_ID): the goods' title and price from the goods
 * detail, and the apply button, which sends the sample application.
 */
class SampleDetailActivity : AppCompatActivity() {

    /**
     * Read lazily, so the intent is only touched once onCreate sends the first request.
     */
    private val numId by lazy { intent.getStringExtra(WxGoodsDetailActivity.GOODS_ITEMID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sample_detail)
        findViewById<View>(R.id.close).setOnClickListener { finish() }
        val apply = findViewById<TextView>(R.id.apply_tj)
        apply.text = "立即申请"
        apply.setOnClickListener { applySample() }
        val params = RequestParams()
        params.put("itemNumId", numId)
        HttpRequestManager.sendRequestTask("app/item/detailV2", params, 1) { data, _ ->
            if (isFinishing) return@sendRequestTask
            // A caught error or a missing result body both end with the server's message as a
            // toast, leaving title and price unset.
            if (data.isErrorCaught || data.jsonResult == null) {
                Utils.showToast(data.errorMessage)
                return@sendRequestTask
            }
            val detail = GoodsDetailData(data.jsonResult.optBaseJSONObject("model"))
            findViewById<TextView>(R.id.detail_title).text = detail.itemVO.title
            findViewById<TextView>(R.id.detail_price).text = "¥" + Utils.formatMoney(detail.itemVO.minPrice)
        }
    }

    /** Applies for the sample; the server's message tells a refusal. */
    private fun applySample() {
        val params = RequestParams()
        params.put("numId", numId)
        // On success the button reads "已申请", but it is not disabled, so tapping again sends
        // another application.
        HttpRequestManager.sendRequestTask("app/purchase/sample/check/apply", params, 2) { data, _ ->
            if (data.isErrorCaught) {
                Utils.showToast(data.errorMessage)
            } else {
                Utils.showSuccessToast("申请已提交")
                findViewById<TextView>(R.id.apply_tj).text = "已申请"
            }
        }
    }
}
