/*
 * Holds one picture's url, width and height, each a nullable string defaulting to empty.
 */
package com.alnolio.app.service.feature.blackboard.model

data class PicInfoParam(
    val url: String? = "",
    val width: String? = "",
    val height: String? = "",
)
