package com.alnolio.app.service.feature.blackboard.publishes

// Default per-item function; yields null for every item.
object SelectedItemsDefaultContentType : (Any?) -> Nothing? {
    /**
     * The argument is ignored, so no item can change the result.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
