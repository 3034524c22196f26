/*
 * Lint accepts only the video or image constant where this is applied. With SOURCE retention there
 * is no runtime check.
 */
package com.alnolio.app.service.entity

import androidx.annotation.StringDef

/**
 * 黑板报内容媒体类型，取值见 [BlackBoardConstants]
 */
@StringDef(
    BlackBoardConstants.HBB_MEDIA_TYPE_VIDEO,
    BlackBoardConstants.HBB_MEDIA_TYPE_IMG
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class HbbContentMediaType
