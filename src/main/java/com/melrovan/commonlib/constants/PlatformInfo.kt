/*
 * Builds web page addresses and app keys. Pages prefixed with UrlConfig.apiHostB2C are built once,
 * when this file's class first loads, so UrlConfig.initEnv must already have run by then. The rule
 * pages below use a fixed host instead.
 */
package com.melrovan.commonlib.constants

import com.melrovan.commonlib.config.urls.UrlConfig

const val BAIDU_APPKEY = "YOUR_BAIDU_APPKEY"
/**
 * The schema is "mtj" followed directly by the app key.
 */
const val BAIDU_SCHEMA = "mtj$BAIDU_APPKEY"


/**
 * The host is expected to end in a slash, so the result reads like host + "app/cms/view?mark=" +
 * mark.
 */
const val commonPath = "app/cms/view?mark="

val privacyAndAgree = "${UrlConfig.apiHostB2C}${commonPath}app-userlaw" //隐私协议

val userAgreement = "${UrlConfig.apiHostB2C}${commonPath}agreement" //用户协议

/**
 * Uses the same mark as privacyAndAgree, so both resolve to the same address.
 */
val privacy =
    "${UrlConfig.apiHostB2C}${commonPath}app-userlaw" //隐私政策

/**
 * 信用协议
 */
val credit = "${UrlConfig.apiHostB2C}${commonPath}credit"

/**
 * 社区公约
 */
val roopy_convention = "${UrlConfig.apiHostB2C}${commonPath}community_rules"

/**
 * 羊羊【清理说明】
 */
val sheep_explain = "https://b2c.learnhub.example/app/cms/view?mark=clean_three"

/**
 * 【娃娃机】规则说明
 */
val rule_game_catch_doll = "https://b2c.learnhub.example/app/cms/view?mark=CATCH_DOLL"

/**
 * 【圣诞节】规则说明
 */
val christmas_rule = "https://b2c.learnhub.example/app/cms/view?mark=christmas_calendar"

/**
 * 【卡牌】规则说明
 */
val card_rule = "https://b2c.learnhub.example/app/cms/view?mark=card_collect"

/**
 * 【便利店】规则说明
 */
val conven_store_rule = "https://b2c.learnhub.example/app/cms/view?mark=convenienceStore"
