/*
 * Identifies a group and optional message, with helpers for checking the group type.
 */
package com.melrovan.utils

data class MessageScene(val groupType: String?, val groupId: String, val messageId: String?) {

    fun hasType(): Boolean {
        return !groupType.isNullOrEmpty()
    }

    fun equalsType(type: String) = groupType == type
}
