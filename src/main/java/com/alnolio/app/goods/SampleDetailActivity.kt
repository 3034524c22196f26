package com.alnolio.app.goods

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alnolio.app.activity.GoodsDetailActivity

/**
 * A sample's page: the sample is a goods item (its number in the "GOODS_ITEM_NUM_ID" extra), and
 * the button opens that item's goods detail.
 */
class SampleDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "样品详情"
        val numId = intent.getStringExtra("GOODS_ITEM_NUM_ID").orEmpty()
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val number = TextView(this)
        number.text = "商品编号：$numId"
        val detail = TextView(this)
        detail.text = "查看商品详情"
        detail.setPadding(0, 40, 0, 40)
        detail.setOnClickListener { GoodsDetailActivity.open(this, numId) }
        layout.addView(number)
        layout.addView(detail)
        setContentView(layout)
    }
}
