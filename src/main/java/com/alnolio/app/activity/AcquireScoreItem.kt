/*
 * Data holder pairing a resource id, content text, button text and type.
 */
package com.alnolio.app.activity

data class AcquireScoreItem(val resId: Int, val content: String, val btnText: String, val type: Int)
