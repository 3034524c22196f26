package com.alnolio.app.bean.req

import com.melrovan.commonlib.bean.mall.CouponMultiBean
import com.alnolio.app.model.remote.DeductionInfoMapBean

//订单提交请求参数
data class OrderCreateReq(
    val addressId: String,
    val randomNum: String,
    val remark: String,
    val orderType: String,
    val isSingle: Boolean,
    val skuBaseInfoList: List<SkuItemReq> = emptyList(),
    val couponBaseInfoMap: CouponMultiBean? = null,
    val gameBuyReqList: List<GameReqItem>? = null,
    val deductionInfoMap: DeductionInfoMapBean? = null,
    var deduction: Boolean = false,//是否使用纳币
    var postageCouponDetailId: String="",//邮券
)
