/*
 * Holds one scaled node bitmap with its size, kind tag, display mode and draw bounds.
 */
package com.alnolio.app.service.feature.sgame

import android.graphics.Bitmap
import android.graphics.Rect

class ResourceNode {
    var width = 0
    var height = 0
    var tag = ""
    var mode = 0 //普通 暗淡 高亮 0 1 2
    lateinit var nodeResource: Bitmap
    var relation: ResourceRelation? = null
    val drawRect = Rect()
}
