package com.alnolio.app.msg.bean

/**
 * String fields start empty but may be set null; lists cannot.
 */
data class FactoryVo(
    var id: String? = "", //产家id
    var cityList: List<String> = ArrayList(), //所在城市
    var categoryList: List<String> = ArrayList(), //所在类目
    var name: String? = "", //产家名称
    var image: String? = "" //产家图片
)
