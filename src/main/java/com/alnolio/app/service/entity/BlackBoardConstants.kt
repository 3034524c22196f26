/*
 * Media type strings for blackboard items; isVideo compares against the video one.
 */
package com.alnolio.app.service.entity

object BlackBoardConstants {

    /**
     * 黑板报视频类型
     */
    const val HBB_MEDIA_TYPE_VIDEO = "VIDEO"

    /**
     * 黑板报图文类型
     */
    const val HBB_MEDIA_TYPE_IMG = "IMAGE_TEXT"
}
