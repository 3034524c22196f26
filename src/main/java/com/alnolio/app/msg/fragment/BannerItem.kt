/*
 * Holds one banner entry: an image URL with an optional id and title.
 */
package com.alnolio.app.msg.fragment

data class BannerItem(
    val id: String = "",
    val imageUrl: String,
    val title: String? = null
)
