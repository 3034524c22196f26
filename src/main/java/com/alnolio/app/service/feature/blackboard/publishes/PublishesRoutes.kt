package com.alnolio.app.service.feature.blackboard.publishes

/**
 * 发布到空中黑板模块路由
 */
object PublishesRoutes {

    /** 发布主页 */
    const val PUBLISHES = "publishes"

    /** 选择视频封面 */
    const val VIDEO_COVER_SELECT = "videoCoverSelect"

    /** 视频预览 */
    const val VIDEO_PREVIEW = "videoPreview"
}
