package com.alnolio.app.bean

/**
 * One property line of a goods detail (name and value).
 */
data class PropertityItemBean(
    val propName: String?,
    val propValue: String?
)
