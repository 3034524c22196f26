/*
 * Carries a poll's title, type, account, group and option list, all required.
 */
package com.alnolio.app.msg.bean

data class PollRequestBean(
  val title: String,
  val type: String,
  val accountId:String,
  val groupId: String,
  val voteOptions: List<PollRequestItem>
)
