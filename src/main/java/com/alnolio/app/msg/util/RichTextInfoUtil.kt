/*
 * Builds the URL of a rich-text introduction page from the B2C host, a fixed path and two query
 * parameters: one of the nine type codes and an id.
 */
package com.alnolio.app.msg.util

import com.melrovan.commonlib.config.urls.apiHostB2C

object RichTextInfoUtil {
    /**
     * Ends with '?' because the query is appended directly; GOODS_DETAIL with id "42" gives
     * apiHostB2C + "sm/cms/introduction?richTextCode=1&id=42", and a null id appears as "null".
     */
    const val url = "sm/cms/introduction?"
    const val GOODS_DETAIL = "1"//商品详情	                1
    const val MEMBER_DETAIL = "2"//会员详情	                2
    const val ACTIVITY_DETAIL = "3"//活动详情	                3
    const val NETRED_DETAIL = "4"//网红详情	                4
    const val SHOP_DETAIL = "5"//个人商家主页介绍	        5
    const val BRAND_DETAIL = "6"//品牌详情	                6
    const val RESEARCH_DETAIL = "7"//市场调研	                7
    const val FACTORY_DETAIL = "8"//工厂详情	                8
    const val SERVICE_DETAIL = "9"//服务详情	                9

    /**
     * 获取富文本信息
     */
    fun getIntroductionRitchText(type: String, id: String?): String = apiHostB2C + url + "richTextCode=${type}&id=${id}"
}
