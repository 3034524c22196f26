/*
 * Holds the fields of a request to set a chat background; toAccountId and groupId may be null.
 */
package com.alnolio.app.bean

data class ChatBackgroundSetRequestBean(val fromAccountId: String,
                                        val toAccountId: String?,
                                        val groupId: String?,
                                        val backgroundId: String,
                                        val type: Int)
