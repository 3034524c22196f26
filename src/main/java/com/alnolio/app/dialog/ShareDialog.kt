/*
 * Bottom popup offering three share targets: a WeChat friend, WeChat Moments, and copying the
 * link. onCreate looks up each option's view and attaches a separate click listener to it.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.alnolio.app.R

/**
 * 分享弹窗
 */
class ShareDialog(ctx: Context): BottomPopupView(ctx) {
    override fun getImplLayoutId(): Int {
      return R.layout.dialog_share
    }

    override fun onCreate() {
        super.onCreate()
        val shareFriends = findViewById<TextView>(R.id.share_friends)
        val shareMoments = findViewById<TextView>(R.id.share_moments)
        val shareCopyurl = findViewById<TextView>(R.id.share_copyurl)
        shareFriends.setOnClickListener {
            // 微信好友

        }

        shareMoments.setOnClickListener {
            // 微信朋友圈
        }

        shareCopyurl.setOnClickListener {
            // 复制链接
        }
    }
}
