/*
 * Carries one manufacturer's detail data, nesting a customer-service object and a list of brands.
 */
package com.alnolio.app.msg.bean

/**
 * Every property has a default, so a no-argument constructor exists; only the strings are
 * nullable.
 */
data class FactoryDetailVo(
    var factoryName: String? = "", //产家名称
    var factoryImage: String? = "", //产家logo
    var factoryRotation: String? = "", //产家轮播图
    var cityList: List<String> = ArrayList(), //所在城市
    var categoryList: List<String> = ArrayList(), //所在类目
    var introduction: String? = "", //产家简介
    var customerServiceVO: CustomerServiceVO = CustomerServiceVO(), //客服信息
    var brandList: List<SimpleBrandVO> = ArrayList() //品牌列表
)
