package com.alnolio.app.home.my.commodity

import android.os.Bundle
import com.alnolio.app.R
import com.alnolio.app.activity.BaseActivity

/**
 * 发票管理: opened from the Me tab and after an invoice request is sent.
 */
class ReceiptListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt_list)
        title = "发票管理"
    }
}
