/*
 * Builds CMS page URLs by joining the B2C API host, the shared view path and a page mark, and
 * holds vendor app ids, keys and certificate names.
 */
package com.alnolio.app.consts

import com.melrovan.commonlib.config.EnvConfig

/**
 * The path ends with mark=, so the suffix added after it becomes the query value, as in host +
 * app/cms/view?mark=agreement.
 */
const val commonPath = "app/cms/view?mark="
/**
 * This top-level val takes EnvConfig.apiHostB2C once, when the file's properties are first
 * initialized, so later host changes do not alter it; it uses the same mark as privacy and yields
 * the same URL.
 */
val privacyAndAgree = "${EnvConfig.apiHostB2C}$commonPath" + "app-userlaw"
//用户服务协议
val userAgreement = "${EnvConfig.apiHostB2C}$commonPath" + "agreement"
//用户隐私政策
val privacy = "${EnvConfig.apiHostB2C}$commonPath" + "app-userlaw"
//信用免押协议
val credit = "${EnvConfig.apiHostB2C}$commonPath" + "credit"
//百度AppId
const val BAIDU_APPKEY = "YOUR_BAIDU_APPKEY"
//百度Schema
const val BAIDU_SCHEMA = "YOUR_BAIDU_SCHEMA"
//C公约
val roopy_convention = "${EnvConfig.apiHostB2C}$commonPath" + "community_rules"
//华为hwAppId
const val hwAppId = "YOUR_HW_APP_ID"
/**
 * Huawei and Honor certificate names are kept side by side.
 */
const val hwCertificateName = "certificat_huawei"
const val honorCertificateName = "YOUR_HONOR_CERTIFICATE_NAME"
//oppo的oppoAppKey
const val oppoAppKey = "YOUR_OPPO_APP_KEY"
//oppo的oppoAppID
const val oppoAppID = "YOUR_OPPO_APP_ID"
//oppo的oppoAppSercet
const val oppoAppSercet = "YOUR_OPPO_APP_SECRET"
const val oppoCertificateName = "certificat_oppo"
//小米相关权证名称
const val xmCertificateName = "certificat_xiaomi"
//小米的AppId
const val xmAppId = "YOUR_XM_APP_ID"
//小米的appKey
const val xmAppKey = "YOUR_XM_APP_KEY"
//vivo相关权证名称
const val vivoCertificateName = "certificat_vivo"
//vivo的appkey
const val vivoAppkey = "YOUR_VIVO_APP_KEY"
//vivo的AppID
const val vivoAppID = "YOUR_VIVO_APP_ID"
