/*
 * Holds one tryout activity's detail from a remote response and turns its raw fields into display
 * text and flags for the UI. Most fields default to an empty string, zero or null, so missing data
 * falls back to those values. The exceptions are raffleConditions and isNeedCommand, which callers
 * must always supply. Status integers and the single-letter question-button codes become labels or
 * booleans. The address parts, confirmation tips and raffle conditions are joined into strings,
 * each with its own fallback when the data is null or empty.
 */
package com.alnolio.app.model.remote

import com.melrovan.data.model.isTrue

data class TryoutDetailInfo(
        val activityPackageId: String = "",
        //1.未开始 2.进行中
        val activityStatusEnum: Int = 0,
        //活动开始前, 前测问卷地址
        val beforeQuestionUrl: String = "",
        val endTime: String = "",
        val groupIds: String = "",
        val groupIdList: List<String>? = null,
        val integral: Int = 0,
        val introduction: String = "",
        //是否有抽奖条件
        val isHaveRaffleCondition: String = "",
        //是否需要填写前测问卷
        val isNeedBeforeQuestion: String = "",
        //是否开封
        val isOpen: Int = 0,
        //是否已填写地址配置
        val isReceiveAddress: String = "",
        // 是否显示物流按钮
        val isShowLogisticsBtn: String = "",
        val isShowQuestionBtn: String = "",
        //Logistics
        val logistics: String = "",
        //物流进度状态, 0 时不显示物流信息
        val logisticsStatus: Int = 0,
        val name: String = "",
        val picUrl: String = "",
        //奖品名称
        val prize: String = "",
        //奖品类型
        val prizeType: String = "",
        val raffleConditions: List<String>?,
        val raffleCount: Int = 0,
        //参与类型
        val raffleType: String = "",
        //当前活动报名人数
        val raffleUserCount: Int = 0,
        val resultCode: Int = 0,
        val startTime: String = "",
        //中奖状态
        val winStatus: String = "",
        //是否显示订单id查询入口
        val showOrderNumBtnStatus: Int = 1,
        val batchOrderNum: String? = null,
        //是否需要评论
        val isNeedCommand: Int,
        //活动结束后, 后测问卷地址
        val afterQuestionUrl: String = "",
        val afterQuestionList: List<ActiveQuestionItem>? = null,
        val deadline: String? = null,
        val confirmAddressDescList: List<String>? = null,
        //地址确认状态
        val confirmAddressStatus: Int? = null,
        //地址配置, 可能为null
        val addressBaseInfo: ActiveReceiveAddress? = null,
        val developmentPhase: String? = null) {

  fun hasDevelop() = !developmentPhase.isNullOrEmpty()

  // The phone and source are appended with a leading "&", so the stored URL must already carry a
  // query string. An empty beforeQuestionUrl yields a string that starts with "&".
  fun quesBeforeUrl(phone: String) = beforeQuestionUrl + "&phone=$phone&from=roopyschool"

  fun quesAfterUrl(phone: String) = afterQuestionUrl + "&phone=$phone&from=roopyschool"

  // Any value other than 1 or 2, including the default 0, is shown as ended.
  fun statusStr() = when(activityStatusEnum) {
    1 -> "未开始"
    2 -> "进行中"
    else -> "已结束"
  }

  fun isRunning() = activityStatusEnum == 2

  fun progress(activeType:String): String {
    // Only "groupRaffle" and "raffle" get the draw wording. For example, raffleCount 5 and
    // raffleUserCount 120 give "抽取5人 | 120人报名", while any other type gives "招募5 | 120人报名" with no
    // person unit after the count.
    return if(activeType == "groupRaffle" || activeType == "raffle") {
      "抽取" + raffleCount.toString() + "人 | ${raffleUserCount}人报名"
    } else {
      "招募" + raffleCount.toString() + " | ${raffleUserCount}人报名"
    }
  }

  fun range(): String = startTime + " 至 " + endTime

  fun addressConfirmEndTime() = deadline ?: ""

  fun hasAddress() = addressBaseInfo != null

  //展示用户名字 电话
  fun receiver(): String  {
    // Gives an empty string when no address is configured; otherwise it gives name and mobile
    // separated by a space.
    return addressBaseInfo?.run { "${receiverName} ${receiverMobile}" } ?: ""
  }

  //显示地址
  fun des(): String {
    return addressBaseInfo?.run {
      val builder = StringBuilder()
      builder.append(province?:"")
      builder.append(city?:"")
      builder.append(area?:"")
      builder.append(location)
      // The placeholder is also shown when an address exists but all of its parts add nothing,
      // matching the null-address fallback.
      if (builder.isEmpty()) {
        builder.append("未选择收货地址")
      }
      builder.toString()
    } ?: "未选择收货地址"
  }

  //标记提示信息
  fun addressTips(): String {
    return confirmAddressDescList?.run {
      val builder = StringBuilder()
      // The heading is added only before the first item, and there is no trailing newline. For
      // example, ["a","b"] gives "请仔细阅读：\n1、a\n2、b", and an empty list gives "".
      forEachIndexed { i, s ->
        if (i == 0) builder.append("请仔细阅读：\n")
        builder.append("${i+1}、")
        builder.append(s)
        if (i != this.size - 1)
          builder.append("\n")
      }
      builder.toString()
    } ?: ""
  }

  fun conditions(): String {
    val builder = StringBuilder()
    // Every condition, including the last, ends with a newline; a null list gives "".
    raffleConditions?.run {
      forEach {
        builder.append(it)
        builder.append("\n")
      }
    }
    return builder.toString();
  }

  fun logisticStr(): String = if (logisticsStatus == 0) "" else logistics

  fun needCommend() = isNeedCommand == 1

  //是否中奖
  fun isWin() = isOpen.isTrue() && winStatus == "SUCCESS"

  //是否显示按钮
  fun isAfterQuesWaitFill() = isShowQuestionBtn == "Y"

  //是否已经填写过
  fun isAfterQuesFilled() = isShowQuestionBtn == "Z"

  //问卷已过期
  fun isAfterQuesExpired() = isShowQuestionBtn == "E"
}
