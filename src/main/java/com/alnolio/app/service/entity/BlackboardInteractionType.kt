/*
 * Restricts annotated strings to the four interaction constants for lint. With SOURCE retention
 * nothing of it remains at runtime.
 */
package com.alnolio.app.service.entity

import androidx.annotation.StringDef

/**
 * 黑板报互动类型，取值见 [BlackboardInteractionConstants]
 */
@StringDef(
    BlackboardInteractionConstants.NONE,
    BlackboardInteractionConstants.ANSWER,
    BlackboardInteractionConstants.VOTE,
    BlackboardInteractionConstants.PK
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class BlackboardInteractionType
