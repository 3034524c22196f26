/*
 * Media URL with its width and height held as strings that default to empty.
 */
package com.alnolio.app.service.entity

data class BlackboardMedia constructor(
    val url: String = "",
    val width: String = "",
    val height: String = ""
)
