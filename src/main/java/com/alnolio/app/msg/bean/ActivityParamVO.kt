/*
 * Activity parameter entry whose string fields default to empty and whose nullable mustFlag
 * defaults to 0.
 */
package com.alnolio.app.msg.bean

data class ActivityParamVO(
    var paramId: String? = "",
    var paramTitle: String? = "",
        var paramValue: String? = "",
    var tipsContent: String? = "",
    var mustFlag:Int? = 0
)
