package com.alnolio.app.service.feature.blackboard.publishes

import kotlin.jvm.functions.Function1

class ItemsIndexedContentType(val items:List<Any?>):Function1<Int,Any?>{
    /**
     * The lookup still throws for an index outside items.
     */
    override fun invoke(p1: Int): Any? {
        // Index access only; no content type is assigned
        items[p1]
        return null
    }
}
