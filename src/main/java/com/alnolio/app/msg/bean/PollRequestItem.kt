/*
 * Describes one poll option: required content text, with urls defaulting empty.
 */
package com.alnolio.app.msg.bean

data class PollRequestItem(
  val content: String,
  val urls: String = ""
)
