/*
 * Pairs a group type with a group id, both non-null strings.
 */
package com.melrovan.commonlib.utils

data class MessageScene(val groupType: String, val groupId: String)
