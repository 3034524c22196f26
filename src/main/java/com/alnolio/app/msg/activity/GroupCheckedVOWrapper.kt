/*
 * Wraps a list of GroupCheckedVO records in one value holder.
 */
package com.alnolio.app.msg.activity

data class GroupCheckedVOWrapper(val records: List<GroupCheckedVO>)
