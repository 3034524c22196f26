package com.melrovan.commonlib.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale

/**
 * VISIBLE when show is true, else GONE.
 */
fun View.isShow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * dp to px with the screen's density, rounded.
 */
fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Context.getCompactColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getCompactDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * Loads the image at url into this view with Glide.
 */
fun ImageView.loadUrl(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun BaseViewHolder.setImageUrl(@IdRes viewId: Int, url: String?): BaseViewHolder {
    getView<ImageView>(viewId).loadUrl(url)
    return this
}

/**
 * Shows a price as "¥" and the amount.
 */
fun TextView.setPrice(price: String?) {
    text = "¥${price.orEmpty()}"
}

fun TextView.setPrice(price: Double) {
    text = String.format(Locale.CHINA, "¥%.2f", price)
}

/**
 * A vertical list with the adapter.
 */
fun RecyclerView.bindAdapter(adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

@JvmName("bindAdapterTo")
fun bindAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
    recyclerView.bindAdapter(adapter)
}

/**
 * Debug log tagged with the caller's class name.
 */
fun Any.logD(msg: String) {
    Log.d(javaClass.simpleName, msg)
}
