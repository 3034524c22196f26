/*
 * Bridges payment and order requests to a Java-friendly callback. Each method fires one NalaApi
 * call and runs it through dispatchDefault. It then relays the error, completion and data outcomes
 * to reqError, onFinish and bindPayResponseData on the given IKtNetToJava. The caller's tag is
 * passed back with each outcome, so one listener can tell several requests apart.
 */
package com.alnolio.app.pay

import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.bean.req.PayParamReq
import com.alnolio.app.bean.req.UNPayParamReq
import com.alnolio.app.model.api.NalaApi

class KtNetToJava {
    companion object {
        fun getApplyPayId(orderNum: String, payType: String, payMoney: String, call: IKtNetToJava, tag: Int) {
            // PayParamReq takes payType, orderNum, payMoney, which is not the order of this
            // method's parameters.
            NalaApi.applyPay(PayParamReq(payType, orderNum, payMoney)).dispatchDefault()
                    .subscribeNext({ call.reqError(it, tag) },
                            { call.onFinish(tag) },
                            { call.bindPayResponseData(it, tag) })
        }

        fun getApplePay(orderNum: String, channel: String, payMoney: String, bizCode:String,payBanks:String,banksNum:String, orderType: String,isReserveOrderTail:Boolean, call: IKtNetToJava, tag: Int) {

            NalaApi.applePay(UNPayParamReq(orderNum, channel, payMoney,bizCode,payBanks,banksNum, orderType,isReserveOrderTail)).dispatchDefault()
                    .subscribeNext({ call.reqError(it, tag) },
                            { call.onFinish(tag) },
                            { call.bindPayResponseData(it, tag) })
        }

        fun getOrderDetail(orderNumStr: String,  call: IKtNetToJava, tag: Int) {
            // The order number is sent under the key orderId.
            NalaApi.orderDetail(hashMapOf("orderId" to orderNumStr)).dispatchDefault()
                    .subscribeNext({ call.reqError(it, tag) },
                            { call.onFinish(tag) },
                            { call.bindPayResponseData(it, tag) })
        }

        //获取微信openid
        fun getOpenId(call: IKtNetToJava) {
            // There is no tag parameter here, so every callback for this request reports -1.
            NalaApi.getOpenWXId().dispatchDefault()
                    .subscribeNext({ call.reqError(it, -1) },
                            { call.onFinish(-1) },
                            { call.bindPayResponseData(it, -1) })
        }
    }
}
