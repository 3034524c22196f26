package com.alnolio.app.goods

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity centre a store link opens; the "ACTIVITY_TYPE" extra (PACKAGE, BUYGIFT, or none for
 * all) names which activities it is for.
 */
class ActivityCenterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = when (intent.getStringExtra("ACTIVITY_TYPE")) {
            "PACKAGE" -> "套餐活动"
            "BUYGIFT" -> "买赠活动"
            else -> "活动中心"
        }
        val text = TextView(this)
        text.gravity = Gravity.CENTER
        text.text = title
        setContentView(text)
    }
}
