/*
 * Carries one immutable boolean, isOpenMessage, as a plain data holder.
 */
package com.alnolio.app.msg.bean

data class IMOpenStatue(
    val isOpenMessage: Boolean
)
