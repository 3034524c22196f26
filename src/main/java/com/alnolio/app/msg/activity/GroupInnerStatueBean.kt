/*
 * Holds an ended count and a not-ended count, both kept as strings.
 */
package com.alnolio.app.msg.activity

data class GroupInnerStatueBean(
        val endCount: String,
        val notEndCount: String
)
