/*
 * Holds extra tags for a blackboard item, defaulting to an empty string.
 */
package com.alnolio.app.service.feature.blackboard.model

data class BlackboardExtrasInfo(
    val extraTags: String = "", // 附加标签
)
