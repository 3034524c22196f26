/*
 * Lets the user pick contacts and groups through TransmitFragment, then sends them a message: a
 * user card, forwarded chat messages, an image, or one of many custom activity and game
 * attachments. Most share functions call shareActive to open the picker. Inside the callback they
 * build one attachment, create one custom message per picked target and pass it to
 * shareMessageByGroupType, which applies appendPushConfig and then routes SUPER_TEAM sessions to
 * SuperTeamService and everything else to MsgService. The forwarding paths copy messages with
 * MessageBuilder.createForwardMessage, strip the remote extension when the original carries
 * yxReplyMsg, and add push config before sending. handleSendFailed is the shared failure hook.
 */
package com.netease.nim.uikit.utils

import android.text.TextUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.business.session.extension.ActivePackageAttachment
import com.netease.nim.uikit.business.session.extension.AluRecycleAttachment
import com.netease.nim.uikit.business.session.extension.AnnualReviewAttachment
import com.netease.nim.uikit.business.session.extension.CardAttachment
import com.netease.nim.uikit.business.session.extension.ChristmasAttachment
import com.netease.nim.uikit.business.session.extension.ConvenienceGoodsAttachment
import com.netease.nim.uikit.business.session.extension.ConvenienceStoreAttachment
import com.netease.nim.uikit.business.session.extension.DrawCardAttachment
import com.netease.nim.uikit.business.session.extension.EnterPointAttachment
import com.netease.nim.uikit.business.session.extension.FlipAttachment
import com.netease.nim.uikit.business.session.extension.FragranceHallAttachment
import com.netease.nim.uikit.business.session.extension.Game2Attachment
import com.netease.nim.uikit.business.session.extension.GameAttachment
import com.netease.nim.uikit.business.session.extension.IntegralExchangeAttachment
import com.netease.nim.uikit.business.session.extension.PackageAttachment
import com.netease.nim.uikit.business.session.extension.SurpriseBoxAttachment
import com.netease.nim.uikit.business.session.fragment.TransmitFragment
import com.netease.nim.uikit.business.session.fragment.TransmitItem
import com.netease.nim.uikit.business.session.helper.MessageSelectedHelper
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.custom.FastForwardPushContentProvider
import com.netease.nim.uikit.custom.http.IMApiManager
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.superteam.SuperTeamService
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.session.IMMessageImpl
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 分享用户名片
 */
fun shareUser(account: String) {
    // When no user info comes back, the let block is skipped, so no picker opens and nothing is
    // sent.
    val friendInfo = NIMClient.getService(UserService::class.java).getUserInfo(account)
    friendInfo?.let { info ->
        val extension = info.extension
        // Runs only after the user confirms a selection; the card built below is one object reused
        // for every picked target.
        TransmitFragment.show { transmitItemList ->
            try {
                // An extension that isn't a JSON object throws JSONException, caught below. In
                // that case no card is sent to any target, and the user is told the share failed.
                val extObj = JSONObject(extension ?: "{}")
                // optString yields an empty string for a missing key, so a user without company or
                // position still gets a card, with those fields blank.
                val company = extObj.optString("company")
                val position = extObj.optString("position")
                val cardAttachment = CardAttachment()
                cardAttachment.avatar = info.avatar
                cardAttachment.company = company
                cardAttachment.position = position
                cardAttachment.name = info.name
                cardAttachment.desc = info.signature
                cardAttachment.account = info.account
                // The digest depends only on the attachment type, so every target receives the
                // same push text.
                val pushContent = DefaultRecentCustomization.getCustomMsgDigest(cardAttachment.type)
                // 分别把消息发送到每一个联系人和群组上
                val service = NIMClient.getService(MsgService::class.java)
                // One callback instance is shared by every send, and each successful send shows
                // its own toast, so N targets can give N toasts.
                val rc = object : RequestCallback<Void> {

                    var messages = transmitItemList.size
                    var failedTimes = 0
                    var successTimes = 0

                    override fun onSuccess(param: Void?) {
                        checkResult(true)
                    }

                    override fun onFailed(code: Int) {
                        handleSendFailed(code)
                        checkResult(false)
                    }

                    override fun onException(exception: Throwable) {
                        checkResult(false)
                    }

                    // Both counters are incremented, but only a success gives user feedback; a
                    // failure shows a toast only through handleSendFailed, and an exception shows
                    // nothing.
                    fun checkResult(isSuccess: Boolean) {
                        if (isSuccess) {
                            successTimes++
                        } else {
                            failedTimes++
                        }
                        if (isSuccess) toast("已转发")
                    }
                }
                val requestCallback: RequestCallback<Void> = rc
                // A separate message is built per target because session id and type are fixed at
                // creation; all of them share the same cardAttachment.
                for (item in transmitItemList) {
                    val imMessage = MessageBuilder.createCustomMessage(
                        item.id(),
                        item.type(),
                        pushContent,
                        cardAttachment
                    )
                    // Super teams have their own send service; a SUPER_TEAM message sent through
                    // MsgService would take the wrong path.
                    if (item.type() == SessionTypeEnum.SUPER_TEAM) {
                        NIMClient.getService(SuperTeamService::class.java).sendMessage(imMessage, false).setCallback(requestCallback)
                    } else {
                        service.sendMessage(imMessage, false).setCallback(requestCallback)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                toast("分享失败")
            }
        }
    }
}

/**
 * 分享消息
 */
fun shareMessage(message: IMMessage) {
    // Forwards the single message to every picked target, sending a separate copy to each, and
    // reports each success with its own toast.
    TransmitFragment.show { transmitItemList ->
        // 分别把消息发送到每一个联系人和群组上
        val service = NIMClient.getService(MsgService::class.java)
        val service1 = NIMClient.getService(SuperTeamService::class.java)
        val rc = object : RequestCallback<Void> {

            var messages = transmitItemList.size
            var failedTimes = 0
            var successTimes = 0

            override fun onSuccess(param: Void?) {
                checkResult(true)
            }

            override fun onFailed(code: Int) {
                handleSendFailed(code)
                checkResult(false)
            }

            override fun onException(exception: Throwable) {
                checkResult(false)
            }

            fun checkResult(isSuccess: Boolean) {
                if (isSuccess) {
                    successTimes++
                } else {
                    failedTimes++
                }
                if (isSuccess) toast("已转发")
            }
        }
        val requestCallback: RequestCallback<Void> = rc
        for (item in transmitItemList) {
            // This is the SDK builder, not the local createForwardMessage further down; a new copy
            // per target carries that target's id and session type.
            val forwardMessage = MessageBuilder.createForwardMessage(
                message,
                item.id(),
                item.type()
            )
            // The whole remote extension of the copy is cleared, not just the yxReplyMsg key, so
            // any other extension fields the original had are dropped as well.
            if (message.remoteExtension != null && message.remoteExtension["yxReplyMsg"] != null && forwardMessage != null) {
                forwardMessage.remoteExtension = null
            }

            // Push content, payload and env must be set before sendMessage, or the copy goes out
            // without them.
            appendPushConfig(forwardMessage!!)
            if (item.type() == SessionTypeEnum.SUPER_TEAM) {
                service1.sendMessage(forwardMessage, false).setCallback(requestCallback)
            } else {
                service.sendMessage(forwardMessage, false).setCallback(requestCallback)
            }
        }
        // After all sends are queued, if the currently open group is among the targets, its id is
        // posted on "im_fast_forward" so listeners learn that a forward went into that group. With
        // targets [A, G] and current group G, one event with G is posted.
        val currentId = TeamInfoHelper.getInstance().groupId
        val first = transmitItemList.find { it.id() == currentId }
        if (first != null) {
            LiveEventBus.get<String>("im_fast_forward").post(currentId)
        }
    }
}
/**
 * Sends one message to one target and suspends until the SDK reports the result.
 */
suspend fun sendMessageSuspend(
    transmitItem: TransmitItem,
    msg: IMMessage,
    service: MsgService,
    superTeamService: SuperTeamService
): Boolean {
    // Every callback path resumes, true only on success, so a failed or thrown send never stops the
    // caller's loop. Each call waits for its own send result before returning, which keeps forwarded
    // messages in their original order per target.
    return suspendCancellableCoroutine<Boolean> { cont ->
        val message = MessageBuilder.createForwardMessage(
            msg,
            transmitItem.id(),
            transmitItem.type(),
        )

        // 处理扩展字段
        if (msg.remoteExtension != null && msg.remoteExtension["yxReplyMsg"] != null && message != null) {
            // Same rule as in shareMessage: the entire remote extension is dropped when the
            // original has yxReplyMsg.
            message.remoteExtension = null
        }

        // Applied before the send call so the push settings travel with this copy.
        appendPushConfig(message!!)

        // 创建回调
        val callback = object : RequestCallback<Void?> {
            override fun onSuccess(param: Void?) {
                // Exactly one of the three callbacks fires per send, so the continuation is
                // resumed once.
                cont.resume(true)
            }
            override fun onFailed(code: Int) {
                // 可以处理失败但仍然继续流程
                handleSendFailed(code)
                cont.resume(false)
            }
            override fun onException(exception: Throwable) {
                cont.resume(false)
            }
        }

        // 根据会话类型发送消息
        if (transmitItem.type() == SessionTypeEnum.SUPER_TEAM) {
            // Super team targets use the service passed in by the caller, the rest use MsgService,
            // so the caller fetches each service only once.
            superTeamService.sendMessage(message, false).setCallback(callback)
        } else {
            service.sendMessage(message, false).setCallback(callback)
        }
    }
}

/**
 * The message list is copied before the picker opens. Later changes to the caller's list therefore
 * cannot alter what gets forwarded.
 */
fun shareMessages(messages: List<IMMessage>){
    val messageSnapshot: List<IMMessage> = messages.toList()  // 创建快照
    TransmitFragment.show { transmitItemList ->
            val itemListSnapshot = transmitItemList.toList() // 快照
            // The multi-select mode is switched off and the helper marked dirty right after the
            // pick, before any message is sent, so the UI leaves selection mode without waiting
            // for the sends.
            LiveEventBus.get<Boolean>("im_multi_selected").post(false)
            MessageSelectedHelper.isDirty = true
            // 预获取服务
            val service = NIMClient.getService(MsgService::class.java)
            val superTeamService = NIMClient.getService(SuperTeamService::class.java)
            // Sends run off the main thread, strictly one after another: all messages to the first
            // target, then all to the next. With targets A and B and messages 1, 2, 3, the order
            // is A1, A2, A3, B1, B2, B3, six awaited sends.
            ShareScope().launch {
                // Selection marks on the originals are cleared before the first copy is built.
                messageSnapshot.forEach { it.isChecked = null }
                var allSent = true
                for (item in itemListSnapshot) {
                    for (i in messageSnapshot) {
                        if (!sendMessageSuspend(item, i, service, superTeamService)) allSent = false
                    }
                }
                // Shown once every send has finished, and only if none of them failed.
                if (allSent) toast("转发成功")
                // The clear runs on the main thread and only after every send has reported back,
                // whether or not any failed.
                withContext(Dispatchers.Main) {
                    MessageSelectedHelper.clear()
                }
            }
    }
}

/**
 * Each call creates a new, unreferenced scope on Dispatchers.IO. SupervisorJob keeps one failed
 * child from cancelling the others, and no caller here keeps the scope to cancel it.
 */
fun ShareScope() = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * 根据已有消息创建一个新消息（原消息可能是从Local db 或者 网络上拉取下来的消息）
 *
 * @param message       原消息
 * @param sessionId     新消息的接收ID
 * @param sessionType   新消息的会话类型
 * @return 新消息
 */
fun createForwardMessage(message: IMMessage, sessionId: String?, sessionType: SessionTypeEnum?): IMMessage? {

    // 如果为通知消息、Avchat消息或机器人消息，返回null
    if (message.msgType == MsgTypeEnum.notification || message.msgType == MsgTypeEnum.avchat
        || message.msgType == MsgTypeEnum.robot
    ) {
        // These three types are never copied; the caller gets null instead of a message.
        return null
    }

    // The cast requires the SDK's IMMessageImpl, and any other IMMessage type throws
    // ClassCastException. deepClone gives a separate object, so the resets below leave the
    // original unchanged.
    val toMessage = (message as IMMessageImpl).deepClone()

    if (toMessage != null) {
        // The copy gets the new session, a fresh uuid, the current account as sender, outgoing
        // direction, sending status and the current time. Server id, message id and ack state are
        // zeroed so the copy counts as a new, unsent message and not as the stored one.
        toMessage.sessionId = sessionId
        toMessage.sessionType = sessionType
        toMessage.uuid = StringUtil.get32UUID()
        toMessage.fromAccount = NIMClient.getCurrentAccount()
        toMessage.direct = MsgDirectionEnum.Out
        toMessage.status = MsgStatusEnum.sending
        toMessage.time = TimeUtil.currentTimeMillis()
        toMessage.serverId = 0
        toMessage.messageId = 0
        toMessage.setMsgAck(false)
        toMessage.setHasSendAck(false)
        toMessage.teamMsgAckCount = 0
        toMessage.teamMsgUnAckCount = 0

        val attachment = toMessage.attachment
        // For a file attachment that already has a URL, the attach status is set to def; without a
        // URL the cloned status is kept.
        if (attachment != null && attachment is FileAttachment) {
            if (!TextUtils.isEmpty(attachment.getUrl())) {
                toMessage.setAttachStatus(AttachStatusEnum.def)
            }
        }
    }
    return toMessage
}

/**
 * Fills in push content, payload and env on the message in place; shareMessage, sendMessageSuspend
 * and shareMessageByGroupType call it right before sending.
 */
private fun appendPushConfig(message: IMMessage) {
    val provider = NimUIKitImpl.getCustomPushContentProvider()
    // Without a registered custom provider the message is left entirely as it was: no push
    // content, no payload and no env are set.
    if (provider == null) {
        return
    }

    val pushContent = provider.getPushContent(message)
    val payload = FastForwardPushContentProvider().getPushPayload(message)

    // An empty provider result keeps the message's existing push content instead of blanking it.
    if (!TextUtils.isEmpty(pushContent)) {
        message.pushContent = pushContent
    }
    // The fixed channel_id is written into the map before it becomes the message's push payload.
    payload!!["channel_id"] = "116248"
    message.pushPayload = payload
    // The env comes from IMApiManager, so forwarded and shared messages carry the same environment
    // as the API client.
    message.setEnv(IMApiManager.env)
}

/**
 * The filters and block go to TransmitFragment.show unchanged; block receives the targets the user
 * picked.
 */
fun shareActive(friendsFilter: ((String) -> Boolean)? = null, groupsFilter: ((String) -> Boolean)? = null,
    block: (List<TransmitItem>) -> Unit
) {
    // 让用户选择转发到哪些联系人或群组
    TransmitFragment.show(friendsFilter, groupsFilter, block)
}

/**
 * 分享小游戏
 */
fun shareSGame(){
    // One GameAttachment with fixed picture, slogan and package id is built per pick and shared by
    // all target messages.
    shareActive {
        val gameAttachment = GameAttachment()
        gameAttachment.gamePic = "https://mz.assets.example/sm/game/gameBackground.png"
        gameAttachment.gameSlogan = "今天你通关了吗"
        gameAttachment.activityPackageId = "1"
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(),
                i.type(),
                "发来一个小游戏消息",
                gameAttachment
            )
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * 分享铝资源回收
 */
fun shareAluRecycle() {
    // The title holds a line break, so it spans two lines wherever the newline is honoured.
    shareActive {
        val attachment = AluRecycleAttachment()
        attachment.picUrl =
            "https://img.assets.example/b2c/prod/202509/5de25cb3-76fc-4053-a2c0-0b406af3c887_180x180.png"
        attachment.title = "铝管回收\n铝再生，绿循环"
        for (i in it) {
            val message = MessageBuilder.createCustomMessage(
                i.id(),
                i.type(),
                "发来一个活动",
                attachment
            )
            shareMessageByGroupType(i.type(), message!!)
        }
    }
}

/**
 * The caller supplies the activity id; the activity type and title are fixed for every share.
 */
fun shareChristmas(activeID: String) {
    shareActive {
        val attachment = ChristmasAttachment()
        attachment.associatedActivityId = activeID
        attachment.activityType = "CHRISTMAS_MONTH"
        attachment.title = "圣诞惊喜已到账！今日盲盒开启！"
        for (i in it) {
            val message = MessageBuilder.createCustomMessage(
                i.id(),
                i.type(),
                "发来一个活动",
                attachment
            )
            shareMessageByGroupType(i.type(), message!!)
        }
    }
}

/**
 * 惊喜盲盒
 * @param id activityId
 */
fun shareSurpriseBox(id: String) {
    // Only the activity id is set; all other attachment fields keep their defaults.
    shareActive {
        val surpriseBoxAttachment = SurpriseBoxAttachment()
        surpriseBoxAttachment.associatedActivityId = id
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(), i.type(), "发来一个活动",
                surpriseBoxAttachment)
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * 新春抽卡
 * @param id activityId
 */
fun shareNewYearCard(id: String) {
    // Same pattern as shareSurpriseBox, with a fixed title added to the attachment.
    shareActive {
        val drawCardAttachment = DrawCardAttachment()
        drawCardAttachment.activityId = id
        drawCardAttachment.title = "骏马启新，集卡纳福"
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(), i.type(), "发来一个活动",
                drawCardAttachment)
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * 分享活动包
 * @param id 活动id
 * @param titleString 活动标题
 */
fun shareActivePackage(id: String, titleString: String, url: String ) {
    // The caller's id, title and picture URL are copied onto one attachment used for all targets.
    shareActive {
        val activePackageAttachment = ActivePackageAttachment()
        activePackageAttachment.activityId = id
        activePackageAttachment.title = titleString
        activePackageAttachment.picUrl = url
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(), i.type(), "发来一个活动", activePackageAttachment)
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * 分享年度回顾
 */
fun shareAnnual() {
    // The attachment is sent with default fields only; nothing from the caller is added.
    shareActive {
       val annualReviewAttachment = AnnualReviewAttachment()
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(), i.type(),"发来一个消息", annualReviewAttachment)
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * 分享香氛馆
 */
fun shareFragranceHall() {
    // As with shareAnnual, the attachment is sent as created, with no fields set.
    shareActive {
        val fragranceHallAttachment = FragranceHallAttachment()
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(), i.type(), "发来一个消息", fragranceHallAttachment)
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * 分享便利店
 */
fun shareConvenienceStore() {
    // Same as shareFragranceHall, using the convenience store attachment type.
    shareActive {
        val convenienceStoreAttachment = ConvenienceStoreAttachment()
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(), i.type(), "发来一个消息",convenienceStoreAttachment)
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * 分享便利店商品
 */
fun shareConvenienceGoods(id: String, title: String, type: String, picUrl: String) {
    // The type argument goes into typeStr, and the other three arguments map one to one onto
    // attachment fields.
    shareActive {
        val convenienceGoodsAttachment = ConvenienceGoodsAttachment()
        convenienceGoodsAttachment.convenienceStoreItemId = id
        convenienceGoodsAttachment.title = title
        convenienceGoodsAttachment.typeStr = type
        convenienceGoodsAttachment.picUrl = picUrl
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(), i.type(), "发来一个消息", convenienceGoodsAttachment)
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * Uses Game2Attachment with a fixed picture and the puzzle type; shareGame builds the same message
 * with caller-given values.
 */
fun shareSGamePlus(){
    shareActive {
        val game2Attachment = Game2Attachment()
        game2Attachment.gamePic = "https://mz.assets.example/sm/game/pypGameBackground.png"
        game2Attachment.gameSlogan = "今天你通关了吗"
        game2Attachment.gameType = "puzzle"
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(),
                i.type(),
                "发来一个小游戏消息",
                game2Attachment
            )
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * 分享消除游戏
 */
fun shareGameSheep(){
    // Calls shareGame with a fixed picture, slogan and the match_three type.
    shareGame(
        "https://img.assets.example/b2c/prod/202505/598a1a46-a837-4d7d-9426-c9a0af4b425f_1654x1654.png",
        "消除烦恼，香遇美好",
        "match_three"
    )
}

/**
 * 分享抓娃娃游戏
 */
fun shareGameClawDoll(){
    // Calls shareGame with a fixed picture, slogan and the catch_doll type.
    shareGame(
        "https://img.assets.example/b2c/prod/202602/755caace-ac18-44bc-bf3a-8128d49c7cbe_660x772.png",
        "试试抓娃娃手气",
        "catch_doll"
    )
}

/**
 * General form behind shareGameSheep and shareGameClawDoll: the three arguments fill a
 * Game2Attachment that is sent to every picked target.
 */
fun shareGame(
    gamePic: String,
    gameSlogan: String,
    gameType: String
){
    shareActive {
        val game2Attachment = Game2Attachment()
        game2Attachment.gamePic = gamePic
        game2Attachment.gameSlogan = gameSlogan
        game2Attachment.gameType = gameType
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(),
                i.type(),
                "发来一个小游戏消息",
                game2Attachment
            )
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * Each target gets its own image message built from the same file, with the fixed display name
 * passed to the builder.
 */
fun shareImage(file: File) {
    shareActive {
        for (j in it) {
            val message = MessageBuilder.createImageMessage(j.id(), j.type(), file, "图片")
            shareMessageByGroupType(j.type(), message!!)
        }
    }
}

/**
 * The attachment is built once, before the picker opens, and is reused for every target; its push
 * text matches the slogan.
 */
fun shareFlip() {
    val flipAttachment = FlipAttachment()
    flipAttachment.gamePic = "https://img.assets.example/important/material/flipPrize/flip-prize-main-picture.jpg"
    flipAttachment.gameSlogan = "翻翻乐限时开启"
    shareActive {
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(),
                i.type(),
                "翻翻乐限时开启",
                flipAttachment
            )
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

fun shareGardenEntry(type : String) {
    var picUrl  = ""
    var title = ""
    // The when has no else branch. For any other type, title and picture keep their initial
    // values, while subType still carries the given type.
    when (type) {
        "制香室" -> {
            picUrl = "https://img.assets.example/important/material/sensory/zxs.png"
            title = "欢迎进入示例制香室"
        }
        "感官花园" -> {
            picUrl = "https://img.assets.example/important/material/sensory/gghy.png"
            title = "欢迎进入示例感官花园"
        }
        "香氛研究所" -> {
            picUrl = "https://img.assets.example/important/material/sensory/xfyjs.png"
            title = "欢迎进入示例香氛研究所"
        }
        "灵感之窗" -> {
            picUrl = "https://img.assets.example/important/material/sensory/lgzc.png"
            title = "一起打开示例灵感之窗"
        }
    }
    val entryPointAttachment = EnterPointAttachment()
    entryPointAttachment.subType = type
    entryPointAttachment.title = title
    entryPointAttachment.url = picUrl
    // The web link is the same for all four entry types; only subType, title and picture differ.
    entryPointAttachment.webUrl = "${UrlConfig.hyBirdNew}/window"
    shareActive {
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(), i.type(),"感官花园/香氛研究所",
                entryPointAttachment)
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * All four arguments are copied onto one attachment before the picker opens, and every target gets
 * that same attachment.
 */
fun shareIntegralExchange(id: String, title: String, content : String ,url: String) {
    val exchangeAttachment = IntegralExchangeAttachment()
    exchangeAttachment.id = id
    exchangeAttachment.title = title
    exchangeAttachment.content = content
    exchangeAttachment.picUrl = url
    shareActive {
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(), i.type(), "学分兑换",
                exchangeAttachment)
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * Every parameter defaults, so a call with no arguments still sends a package card, with each
 * field taken from its default.
 */
fun shareGoodsPackageMsg(
    activityPackageId: String = "",
    activitySkuId: String = "",
    title: String = "",
    picUrl: String = "",
    integral: String = "",
    totalPrice: String = "",
) {
    val attachment = PackageAttachment()
    attachment.activityPackageId = activityPackageId
    attachment.activitySkuId = activitySkuId
    attachment.title = title
    attachment.picUrl = picUrl
    attachment.integral = integral
    attachment.totalPrice = totalPrice

    shareActive {
        for (i in it) {
            val imMessage = MessageBuilder.createCustomMessage(
                i.id(), i.type(), "套餐",
                attachment)
            shareMessageByGroupType(i.type(), imMessage!!)
        }
    }
}

/**
 * Push config is applied before sending so it goes out with the message. The toast follows the
 * send result: a success shows it, a failure goes to handleSendFailed.
 */
private fun shareMessageByGroupType(sessionType: SessionTypeEnum?, message: IMMessage) {
    // 延用之前的配置
    appendPushConfig(message)
    // A new callback is made per message. A success toasts, a failure goes to handleSendFailed,
    // and an exception is swallowed with no feedback.
    val callback = object : RequestCallback<Void> {
        override fun onSuccess(param: Void?) {
            toast("已转发")
        }

        override fun onFailed(code: Int) {
            handleSendFailed(code)
        }

        override fun onException(exception: Throwable) {
        }
    }
    // 把消息发送到对应的联系人或群组上
    if (sessionType == SessionTypeEnum.SUPER_TEAM) {
        // The service is looked up on every call rather than cached, since each share sends
        // through this one function.
        val service = NIMClient.getService(SuperTeamService::class.java)
        service.sendMessage(message, false).setCallback(callback)
    } else {
        val service = NIMClient.getService(MsgService::class.java)
        service.sendMessage(message, false).setCallback(callback)
    }
}

/**
 * 检查消息发送结果
 */
private fun handleSendFailed(code: Int) {
    // Code 423 is the only failure that gets a toast, telling the user they are muted; every other
    // code passes without feedback.
    if (code == 423) {
        toast("你已被禁言")
    }
}
