/*
 * Groups the normal, dark and light nodes of one kind; each setter points a non-null node's
 * relation back here, so every node can reach its siblings.
 */
package com.alnolio.app.service.feature.sgame

class ResourceRelation {
    var darkResource: ResourceNode? = null
        set(value) {
            field = value
            value?.let {
                it.relation = this
            }
        }
    var lightResource: ResourceNode? = null
        set(value) {
            field = value
            value?.let {
                it.relation = this
            }
        }
    var normalResource: ResourceNode? = null
        set(value) {
            field = value
            value?.let {
                it.relation = this
            }
        }
}
