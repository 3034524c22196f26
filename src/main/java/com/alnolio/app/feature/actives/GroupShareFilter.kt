/*
 * Predicate that accepts a string only if groupsCanShare contains an equal entry.
 */
package com.alnolio.app.feature.actives

class GroupShareFilter(private val groupsCanShare: List<String>) : (String) -> Boolean {

    override fun invoke(p1: String): Boolean {
        return p1 in groupsCanShare
    }


}
