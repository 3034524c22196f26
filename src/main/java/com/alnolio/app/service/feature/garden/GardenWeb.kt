/*
 * Defines the intent extra keys and a Context extension that opens GardenWebActivity with a URL
 * and an optional title.
 */
package com.alnolio.app.service.feature.garden

import android.content.Context
import android.content.Intent
import android.os.Bundle

/***
 * 外部跳转的时候携带的数据的key
 */
const val webTitleKey = "webTitle"
const val webKey = "url"


/**
 * 根据上下文跳转网页
 * @param url 网页地址
 * @param title 标题
 */
fun Context.navGardenWeb(url: String, title: String? = null) {
    val intent = Intent(this, GardenWebActivity::class.java)
    intent.putExtras(Bundle().apply {
        // A null or empty title is left out, so the activity falls back to its layout without a
        // title bar.
        if (!title.isNullOrEmpty()) {
            putString(webTitleKey, title)
        }
        putString(webKey, url)


    })
    startActivity(intent)

}
