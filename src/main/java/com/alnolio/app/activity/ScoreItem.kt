/*
 * Holds the values of one score entry, with every field stored as a String.
 */
package com.alnolio.app.activity

data class ScoreItem(
        val id: String,
        val quantity: String,
        val recordType: String,
        val recordTypeDesc: String,
        val createTime: String,
)
