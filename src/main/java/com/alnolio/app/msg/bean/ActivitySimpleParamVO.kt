/*
 * Activity parameter holding only id, title and value, each defaulting to an empty string.
 */
package com.alnolio.app.msg.bean

data class ActivitySimpleParamVO(
    var paramId: String? = "",
    var paramTitle: String? = "",
    var paramValue: String? = "",
)
