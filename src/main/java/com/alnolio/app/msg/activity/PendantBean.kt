/*
 * Pendant record with id, name, picture URL and a mutable selection flag.
 */
package com.alnolio.app.msg.activity

data class PendantBean(
        val id:String,
        val name:String,
        val picUrl:String,
        var selected:Boolean = false
)
