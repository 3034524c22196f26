/*
 * Holds the constant ids, keys, secrets and certificate names for each vendor push service.
 * MixPushConfigGenerator.loadPushConfig reads them, and so do the Oppo and XiaoMi payload
 * builders.
 */
package com.netease.nim.uikit.custom.pushpayload

/*
* 描述：配置厂商推送平台
* */
const val xmAppId = "YOUR_XIAOMI_APP_ID"              //小米推送appId
const val xmAppKey = "YOUR_XIAOMI_APP_KEY"             //小米推送AppKey
const val xmCertificateName = "certificat_xiaomi"

const val hwAppId = "YOUR_HUAWEI_APP_ID"             //华为推送AppId
const val hwCertificateName = "certificat_huawei"

const val oppoAppID = "YOUR_OPPO_APP_ID"
const val oppoAppKey = "YOUR_OPPO_APP_KEY"
const val oppoAppSercet = "YOUR_OPPO_APP_SECRET"
const val oppoCertificateName = "certificat_oppo"

const val vivoAppID = "YOUR_VIVO_APP_ID"
const val vivoAppkey = "YOUR_VIVO_APP_KEY"
const val vivoCertificateName = "certificat_vivo"

const val honorCertificateName = "certificat_honor"

/**
 * Sent as channel_id inside the Oppo payload field.
 */
const val oppoChannelId = "push_oplus_category_service"

/**
 * The XiaoMi builder writes this to the top-level channel_id key of the payload.
 */
const val xmChannelId = "116248"
