package com.alnolio.app.receipt

import android.os.Bundle
import android.widget.EditText
import com.alnolio.app.R
import com.alnolio.app.activity.BaseActivity

/**
 * Company invoice confirmation, opened by ApplyReceiptActivity: shows the company name, tax
 * number and (专票企业 only) the company address and phone it passed.
 */
class EnterpriseReceiptConfirmActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enterprise_receipt_confirm)
        title = "确认开票信息"
        findViewById<EditText>(R.id.content3).setText(intent.getStringExtra("companyName"))
        findViewById<EditText>(R.id.content4).setText(intent.getStringExtra("companyTaxNum"))
        findViewById<EditText>(R.id.content7).setText(intent.getStringExtra("companyAddress"))
        findViewById<EditText>(R.id.content8).setText(intent.getStringExtra("companyPhone"))
    }
}
