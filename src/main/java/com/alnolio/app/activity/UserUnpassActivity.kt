package com.alnolio.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alnolio.app.account.AuthEnterpriseActivity
import com.alnolio.app.databinding.ActivityUserUnpassBinding

/**
 * Tells a user whose shop details have not been submitted for review yet to complete them: the
 * button opens the shop verification form with the extras this screen was given (action, source,
 * token); the back icon closes.
 */
class UserUnpassActivity : AppCompatActivity() {

    private val binding by lazy { ActivityUserUnpassBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.textView20.text = "资料未提交审核"
        binding.textView21.text = "请完善门店资料并提交审核，审核通过后即可使用全部功能"
        binding.textView22.text = "去完善资料"
        binding.imageView4.setOnClickListener { finish() }
        binding.textView22.setOnClickListener {
            startActivity(Intent(this, AuthEnterpriseActivity::class.java).putExtras(intent))
            finish()
        }
    }
}
