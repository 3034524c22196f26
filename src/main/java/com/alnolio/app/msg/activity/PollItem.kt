/*
 * Poll entry whose content, urls text and deletable flag are all mutable with defaults.
 */
package com.alnolio.app.msg.activity

data class PollItem(var content:String = "",var urls:String = "",var deleteAble:Boolean = false)
