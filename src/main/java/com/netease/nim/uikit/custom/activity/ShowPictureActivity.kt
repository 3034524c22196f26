/*
 * Displays one picture from a given address. The companion's open starts the activity with that
 * address as the "url" extra, and onCreate reads the extra back and loads it into the content view
 * with Glide. Tapping the close view finishes the activity.
 */
package com.netease.nim.uikit.custom.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.netease.nim.uikit.R

class ShowPictureActivity : AppCompatActivity() {
    /**
     * A missing "url" extra gives an empty path instead of null.
     */
    private val path: String by lazy { intent.getStringExtra("url") ?: "" }
    /**
     * These lazy lookups run on first use, so they must come after setContentView in onCreate or
     * findViewById finds no view.
     */
    private val ivClose: ImageView by lazy { findViewById(R.id.iv_close) }
    private val ivContent: ImageView by lazy { findViewById(R.id.iv_content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_picture)
        ivClose.setOnClickListener { finish() }
        Glide.with(this).load(path).into(ivContent)
    }

    companion object {
        fun open(context: Context, picUrl: String) {
            val intent = Intent(context, ShowPictureActivity::class.java)
            intent.putExtra("url", picUrl)
            context.startActivity(intent)
        }
    }
}
