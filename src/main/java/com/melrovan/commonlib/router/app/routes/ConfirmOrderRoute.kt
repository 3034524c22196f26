/*
 * Every function here opens the same confirm-order route and puts a from value naming its entry
 * point: package, common, game, redeem, h5 or normal. The payload travels in a different form for
 * each source: a raw string, a Serializable bean, or JSON built here with Gson. The score and
 * member-day paths share the redeem keys, redeemSkuId and redeemActivityId, plus a one-item ids
 * list.
 */
package com.melrovan.commonlib.router.app.routes

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.utils.LogUtils
import java.io.Serializable
import java.util.ArrayList

/**
 * 从套装进入
 */
fun toConfirmOrderFromPackage(seq: String) {
    navActivityDefault("/app/confirmOrderActivity") {
        putString("from", "package")
        putString("seqStr", seq)
    }
}

fun toConfirmOrderFromCommon(seq: GoodsBuyNowRequestBean) {
    navActivityDefault("/app/confirmOrderActivity") {
        putString("from", "common")
        putSerializable("requestBean", seq)
    }
}

fun toConfirmOrderFromGame(
    count: Int,
    skuId: String,
    gamePrizeRecordId: String,
    gameType: String
) {
    navActivityDefault("/app/confirmOrderActivity") {
        // The four game fields are packed into one JSON object and sent as a single gameData
        // string, e.g. count 2 and skuId a give {"count":2,"skuId":"a",...}.
        val json = JsonObject()
        json.addProperty("count", count)
        json.addProperty("skuId", skuId)
        json.addProperty("gamePrizeRecordId", gamePrizeRecordId)
        json.addProperty("gameType", gameType)
        val gameData = Gson().toJson(json)
        putString("from", "game")
        putString("gameData", gameData)
    }
}

fun toConfirmOrderFromScore(
    pageSeq: PageConfirmOrderSeq,
) {
    navActivityDefault("/app/confirmOrderActivity") {
        LogUtils.i("toConfirm:${Gson().toJson(pageSeq)}")
        // The ids list holds only the redeemed SKU, as in the member-day path.
        putStringArrayList("ids", arrayListOf(pageSeq.skuId))
        putString("from", "redeem")
        putString("redeemSkuId", pageSeq.skuId)
        putString("redeemActivityId", pageSeq.activityPackageId)
        // The whole seq, including the child SKU list, also goes as JSON in seqStr.
        putString("seqStr", Gson().toJson(pageSeq))
    }
}

fun toConfirmOrderFromH5(reqStr: String) {
    navActivityDefault("/app/confirmOrderActivity") {
        putString("from", "h5")
        putString("reqStr", reqStr)
    }
}


fun toConfirmOrderFromMemberDay(
    skuId: String,
    activitySkuId: String?,
    activityPackageId: String,
    bindType: String,
    memberDayId: String,
    memberDayType:String="",
    integral:Int=0,
    seq:String="",
) {
    navActivityDefault("/app/confirmOrderActivity") {
        putStringArrayList("ids", arrayListOf(skuId))
        putString("from", "redeem")
        putString("redeemSkuId", skuId)
        putString("redeemActivityId", activityPackageId)
        putBoolean("isMemberDay", true)
        putString("bindType", bindType)
        putString("memberDayId", memberDayId)
        // A null activitySkuId is sent as an empty string.
        putString("activitySkuId", activitySkuId ?: "")
        LogUtils.i("2 confirm $memberDayType")
        // memberDayType and integral are added only for a non-empty type. With the default empty
        // type, a nonzero integral is dropped.
        if (memberDayType.isNotEmpty()){
            putString("memberDayType",memberDayType)
            putInt("integral",integral)
        }
        putString("seqStr",seq)
    }
}


/**
 * This is the only entry point that also sets action, and it puts both beans in as Serializable
 * extras.
 */
fun toConfirmOrderFromGoodDetail(ids: ArrayList<String>, cartListBean: Serializable,requestBean: Serializable) {
    navActivityDefault("/app/confirmOrderActivity") {
        putStringArrayList("ids", ids)
        putString("action", "normal")
        putString("from", "normal")
        putSerializable("data", cartListBean)
        putSerializable("requestBean", requestBean)

    }
}
