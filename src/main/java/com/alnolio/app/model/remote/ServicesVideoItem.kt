/*
 * Pairs a video URL with a message URL; either can be left out when constructing.
 */
package com.alnolio.app.model.remote

data class ServicesVideoItem(
    val videoUrl:String = "",
    val msgUrl:String = "",
)
