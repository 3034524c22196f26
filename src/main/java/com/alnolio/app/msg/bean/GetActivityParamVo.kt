/*
 * Carries one product's summary fields together with its nullable list of activity parameters.
 */
package com.alnolio.app.msg.bean

data class GetActivityParamVo(
    var colorNumber: String? = "", //总色号
    var name: String? = "", //商品名称
    var imgUrl: String? = "", //商品图片
    var activityParamList: List<ActivityParamVO>? = ArrayList()
)
