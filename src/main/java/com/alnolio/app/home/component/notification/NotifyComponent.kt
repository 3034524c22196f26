/*
 * Sends the main activity's notification intents to the right screen: an IM conversation, the
 * platform message list, or mall pages. handleNotification reads the intent's URI query parameters
 * first, then its extras, and reports to APM any intent that neither of them handles. IM targets
 * go through loadUntilImLogin. It runs a coroutine on the activity's lifecycle scope that waits
 * for IM login, looks up the message by uuid when one is given, and then opens the conversation. A
 * main-looper Handler holds two timed messages shared with the lifecycle callbacks: a 7-second
 * failure report, and a 1-second pause timer that cancels the login job unless onResume removes it
 * first.
 */
package com.alnolio.app.home.component.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.commonlib.router.mall.MemberDayRoutes
import com.melrovan.commonlib.router.mall.memberDayService
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.NotificationUtil
import com.melrovan.core.network.api.VmResult
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.data.model.CheckMemberDayResult
import com.melrovan.utils.LogUtils
import com.melrovan.utils.MessageScene
import com.melrovan.utils.event.stringPost
import com.melrovan.utils.kotlinext.toast
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.superteam.SuperTeamService
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.alnolio.app.activity.PlatFormMessageListActivity
import com.alnolio.app.chat.v1.utils.SessionHelper
import com.alnolio.app.ext.NotificationInfo
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.component.AbsMainComponent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts both as a main-screen component and as a lifecycle observer of its host. It only does
 * anything when the host is a MainActivity.
 */
class NotifyComponent : AbsMainComponent(), DefaultLifecycleObserver {
    /**
     * Bound to the main looper, so both delayed callbacks run on the main thread, the same thread
     * as the lifecycle callbacks.
     */
    private val checkHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * The IM-login wait for the latest notification target. Each new target cancels and replaces
     * it, and the pause timer sets it back to null.
     */
    private var loadingImLoginJob: Job? = null

    /**
     * These fields hold text summaries of the most recent intent, set by handleNotification. The
     * 7-second report and the message-not-found report read them when they run, so they show
     * whichever intent came last.
     */
    private var uriLog = ""
    private var bundleLog = ""

    /**
     * The observer is added after the component is created. A lifecycle that has already passed
     * CREATED still replays onCreate to a new observer, so the launch intent is handled either
     * way.
     */
    override fun create(context: Context) {
        super.create(context)
        (main as? MainActivity)?.lifecycle?.addObserver(this)
    }

    /**
     * Handles the intent that started the activity, once, when the lifecycle reaches created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val intent = (main as? MainActivity)?.intent
        if (intent != null) {
            handleNotification(intent)
        }
    }

    /**
     * Valid input tries the URI path first and the bundle path only when the URI is missing or
     * returns false. Anything left unhandled is reported with both summaries.
     */
    private fun handleNotification(notificationIntent: Intent) {
        Log.d(
            TAG,
            "handleNotification: has uri?${notificationIntent.data != null}, has extras?${notificationIntent.extras != null}"
        )

        val mIntentUri = notificationIntent.data
        val mIntentBundle = notificationIntent.extras

        // Posted before the early return, so listeners get "false" for ordinary launches as well
        // as "true" for notification launches.
        stringPost("notificationEnter", if (isUriValid(mIntentUri) || isBundleValid(mIntentBundle)) "true" else "false")

        // Valid means non-null with at least one query parameter or bundle key. For example, a
        // bare URI with no query and empty extras ends here.
        if (!isUriValid(mIntentUri) && !isBundleValid(mIntentBundle)) {
            Log.d(TAG, "handleNotification: no more notification intent")
            return
        }

        // Started before parsing, so it also covers the IM wait. That wait alone can take 20 × 400
        // ms = 8 s, which is longer than the 7 s timer.
        postCheckJumpDelay()

        uriLog = logUri(mIntentUri)
        bundleLog = logBundle(mIntentBundle)

        // A null URI counts as not handled, which falls through to the bundle.
        val isHandled: Boolean = mIntentUri?.let { notificationUri(it) } ?: false
        Log.e("handleNotification", "isHandled = $isHandled")
        if (isHandled) {
            return
        }
        // A null bundle also counts as not handled, so the report is sent.
        if (mIntentBundle?.let { notificationBundle(it) } != true) {
            val exception = "通知内容未处理异常上报:\nuri:\n${uriLog}\nbundle:\n${bundleLog}\n"
            reportImNotification(exception)
        }
    }

    /**
     * A pause followed by a resume within 1000 ms leaves the pending IM-login job running.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        checkHandler.removeMessages(CANCEL_JOB)
        Log.d(TAG, "onResume: Lifecycle ${hashCode()}")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Cancels the pending IM login job unless the activity resumes within the delay.
        (main as? MainActivity)?.let {
            // The Runnable callback runs when the message is delivered. Setting `what` lets
            // onResume remove exactly this message.
            val job = Message.obtain(checkHandler) {
                loadingImLoginJob?.let { job ->
                    if (job.isActive || !job.isCompleted) {
                        Log.d(TAG, "loading im login cancel")
                        job.cancel(CancellationException("cancel with activity pause"))
                    } else {
                        Log.d(TAG, "loading im coroutine job is canceled")
                    }
                }
                // Drops the job and the pending 7-second report, so leaving the screen sends
                // neither a navigation nor a timeout report.
                loadingImLoginJob = null
                checkHandler.removeMessages(JUMP_TIMEOUT)
            }
            job.what = CANCEL_JOB
            checkHandler.sendMessageDelayed(job, 1000)
        }
    }

    /**
     * Each call adds one more pending JUMP_TIMEOUT message, and none is removed here. Two intents
     * within 7 s therefore give two pending reports, unless the pause timer removes them.
     */
    private fun postCheckJumpDelay() {
        checkHandler.sendMessageDelayed(
            Message.obtain(checkHandler) {
                // Read when the message fires rather than when it is posted, so a later intent's
                // summaries replace earlier ones. The report also records login and IM-login state
                // at that moment.
                val uriLog = uriLog
                val bundleLog = bundleLog
                val isLogin = userApi.isLogin()
                val isImLogin = chatService.isImLoginSuccess()
                val loginStatus = "is User Login $isLogin \n"
                val imLoginStatus = "is Im Login $isImLogin \n"
                val exception =
                    "notification jump by message failure.\nuri:\n$uriLog\nbundle:\n$bundleLog\n$loginStatus$imLoginStatus"
                reportImNotification(exception)
            }.apply { what = JUMP_TIMEOUT },
            7000
        )
    }

    /**
     * Handles an intent delivered after launch. Unlike the launch path, it also clears the shown
     * notifications afterwards.
     */
    fun newIntent(onIntent: Intent) {
        handleNotification(onIntent)
        (main as? MainActivity)?.let {
            NotificationUtil.clearAllNotification(it)
        }
    }

    private fun isUriValid(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        // Only query parameters count. A URI with just a path or fragment is treated as invalid.
        if (uri.queryParameterNames.isNullOrEmpty()) {
            return false
        }
        return true
    }

    private fun isBundleValid(bundle: Bundle?): Boolean {
        if (bundle == null) {
            return false
        }
        if (bundle.keySet().isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * An empty or missing parameter value is written as "null value", so blank and missing values
     * look the same in reports.
     */
    private fun logUri(uri: Uri?): String {
        if (uri == null) {
            return "empty uri"
        }
        val sb = StringBuilder("uri params...\n")
        for (key in uri.queryParameterNames) {
            val value = uri.getQueryParameter(key)
            sb.append(key + " : " + (value?.takeIf { it.isNotEmpty() } ?: "null value"))
            sb.append("\n")
        }
        sb.append("end...")
        Log.d(
            TAG, "logUri: \n$sb"
        )
        return sb.toString()
    }

    /**
     * Bundle.get is used so that values of any type are printed through their toString.
     */
    private fun logBundle(bundle: Bundle?): String {
        if (bundle == null) {
            return "empty bundle"
        }
        val sb = StringBuilder("bundle params .. \n")
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            sb.append("Key: $key, Value: $value\n")
        }
        sb.append("end log...")
        Log.d(TAG, "logBundle: \n$sb")
        return sb.toString()
    }

    /**
     * Accepts the message when either both the session id and the type are present, or the uuid is
     * present. Only a message lacking both is reported and rejected.
     */
    private fun notificationMessage(message: IMMessage): Boolean {
        val sessionId = message.sessionId
        // The session type's numeric value is turned into text, in the same form as the type
        // parameter that loadUntilImLogin expects.
        val type = "${message.sessionType.value}"
        val id = message.uuid
        Log.d(
            TAG, "notificationMessage. id(${message.uuid} content:${message.content},\n$message"
        )
        if ((sessionId.isEmpty() || type.isEmpty()) && id.isNullOrEmpty()) {
            reportImNotification("some part important dismiss in message\n${message.content}")
            return false
        }

        loadUntilImLogin(sessionId, type, id)
        return true
    }

    /**
     * The session id is taken from "sessionID", or from "sessionId" when that is absent or empty.
     * Types "0", "1", "2" and "5" go to IM, "MSG_NOTICE_PUSH" branches on its subtype, a null or
     * empty type is reported, and any other type returns false without a report.
     */
    private fun notificationUri(uri: Uri): Boolean {
        val sessionID = (uri.getQueryParameter("sessionID")?.takeIf { it.isNotEmpty() }
            ?: uri.getQueryParameter("sessionId") ?: "")
        val type = uri.getQueryParameter("sessionType")
        val id = uri.getQueryParameter("messageId")
        val sessionRelationId = uri.getQueryParameter("sessionTypeNoticeRelationId")
        val sessionSubType = uri.getQueryParameter("sessionTypeNoticeSubType")
        Log.e(TAG, "handleNotification11: sessionID = $sessionID" +
                " sessionType = $type" +
                " messageId=$id"
        )
        val uriLog = uriLog

        return when (type) {
            "0", "1", "2", "5" -> {
                val container = type
                // The type is one of four literals in this branch, so only an empty session id can
                // fail. A report is sent only when the message id is missing too, and returning
                // false lets the bundle be tried.
                if (type.isEmpty() || sessionID.isEmpty()) {
                    if (id.isNullOrEmpty()) {
                        reportImNotification("some part important dismiss in uri\n$uriLog")
                    }
                    return false
                }

                loadUntilImLogin(sessionID, container, id)
                true
            }

            "MSG_NOTICE_PUSH" -> {
                // Every subtype returns true, even when the host is not a MainActivity and nothing
                // opens.
                when (sessionSubType) {
                    "INTEGRAL_EXCHANGE_MSG" -> {
                        (main as? MainActivity)?.let {
                            appTempService.toIntegralList(sessionRelationId)
                        }
                        return true
                    }
                    "CONVENIENCE_STORE_MSG" -> {
                        (main as? MainActivity)?.let {
                            navActivityDefault("/Mall/ConvenienceStoreActivity")
                        }
                        return true
                    }
                    "MEMBERS_DAY_MSG" -> {
                        (main as? MainActivity)?.let {
                            // launchRequest runs the check and passes the result as the receiver
                            // of the second lambda. On success with a non-null result, it opens
                            // the member-day detail or, when canShowDetail is false, the platform
                            // list with an empty group. A null result opens nothing.
                            it.launchRequest(
                                {
                                    memberDayService.checkIsMemberDay()
                                }, { val result = this
                                    result.onSuccess {
                                        if (it == null) return@onSuccess
                                        if (it.canShowDetail()) {
                                            MemberDayRoutes.route(it?.memberDayId ?: "")
                                        } else {
                                            toPlatformMessage("")
                                        }
                                    }
                                }
                            )
                        }
                        return true
                    }
                    else -> {
                        // An unknown subtype opens the platform message list for the session id,
                        // which may be empty.
                        toPlatformMessage(sessionID)
                    }
                }
                return true
            }
            // Only a missing or empty type is reported. Any other unrecognised type returns false
            // quietly.
            null, "" -> {
                reportImNotification("other type in uri:\n$uriLog")
                Log.e(TAG, "notifyAction type: null or empty")
                return false
            }
            else -> false
        }
    }

    /**
     * Tries three sources in order: the IM SDK's notify-content list, a "messageScene" JSON, and
     * then the "ext" JSON together with plain sessionId, sessionType and messageId keys. The last
     * two can both act, so a bundle holding both can open the platform list and also start an IM
     * load.
     */
    private fun notificationBundle(bundle: Bundle): Boolean {
        val bundleLog = bundleLog

        // Only the first IMMessage in the list is used. Non-message items are skipped by
        // filterIsInstance.
        val messages = bundle.getSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT")
        if (messages is ArrayList<*>) {
            val msg = messages.filterIsInstance<IMMessage>().firstOrNull()
            if (msg != null && notificationMessage(msg)) {
                return true
            }
        }

        var isHandled = false

        val scene = bundle.getString("messageScene")
        if (scene?.isEmpty() == false) {
            // Gson throws on malformed JSON, and nothing here catches it.
            val messageScene = Gson().fromJson(scene, MessageScene::class.java)
            when (messageScene.groupType) {
                "0", "1", "2", "5" -> {
                    val containerType = messageScene.groupType
                    val id = messageScene.messageId

                    // groupType matched one of four literals, so the non-null assertion cannot
                    // throw here. The bundle is rejected only when the group id is empty and the
                    // message id is also missing.
                    if ((containerType!!.isEmpty() || messageScene.groupId.isEmpty()) && id.isNullOrEmpty()) {
                        reportImNotification("some part important dismiss in bundle with messageScene\n${bundleLog}")
                    } else {
                        // A null message id becomes "", which makes loadUntilImLogin open the
                        // conversation without looking up a message.
                        loadUntilImLogin(messageScene.groupId, containerType, id ?: "")
                        isHandled = true
                    }
                }
                else -> {
                    reportImNotification("other type in bundle:\n${bundleLog}")
                    LogUtils.e("xm notifyAction type: null or empty")
                }
            }
        }

        if (isHandled) {
            return true
        }

        // A non-null but empty "ext" is reported. Otherwise it is parsed as NotificationInfo and
        // its id opens the platform message list, and the plain keys are still checked below.
        var lastExt = bundle.getString("ext")

        if (lastExt != null) {
            Log.e(TAG, "bundle ext :$lastExt")
            if (lastExt.isEmpty()) {
                reportImNotification("last ext bundle checked null")
            } else {
                val info = Gson().fromJson(lastExt, NotificationInfo::class.java)
                toPlatformMessage(info.id)
                isHandled = true
            }
        }

        val sessionId = bundle.getString("sessionId") ?: ""
        val type = bundle.getString("sessionType") ?: ""
        val id = bundle.getString("messageId") ?: ""

        // The report is skipped when "ext" already handled the bundle.
        if ((sessionId.isEmpty() || type.isEmpty()) && id.isEmpty()) {
            if (!isHandled) reportImNotification("some part important dismiss in bundle with normal:\n${bundleLog}")
        } else {
            loadUntilImLogin(sessionId, type, id)
            isHandled = true
        }

        return isHandled
    }

    /**
     * A null group id is passed on as "".
     */
    internal fun toPlatformMessage(groupId: String?) {
        (main as? MainActivity)?.let {
            PlatFormMessageListActivity.open(it, groupId.orEmpty())
        }
    }

    /**
     * Rejects an empty session id or type with a report. Otherwise it cancels any earlier wait, so
     * only the newest notification navigates. It polls IM login up to 20 times, 400 ms apart.
     * After login it opens the conversation directly when there is no message id, or looks the
     * message up by uuid and opens the conversation at that message.
     */
    private fun loadUntilImLogin(
        nSessionId: String, nSessionType: String,  nMessageId: String?
    ) {
        if (nSessionType.isEmpty() || nSessionId.isEmpty()) {
            reportImNotification("session content is empty.$nSessionId,$nSessionType,$nMessageId")
            return
        }

        (main as? MainActivity)?.let { activity ->
            Log.d(TAG, "notify check main end.")
            // Without this cancel, two quick notifications could each open a conversation.
            loadingImLoginJob?.cancel()
            loadingImLoginJob = activity.lifecycleScope.launch {
                val maxReTryTimes = 20
                // Polling runs on the IO dispatcher. The returned count is only logged, and the
                // variable is reused as the lookup retry counter below.
                var currentReTryTime = withContext(Dispatchers.IO) {
                    var time = 0
                    while (!chatService.isImLoginSuccess() && time < maxReTryTimes) {
                        delay(400)
                        time++
                    }
                    Log.d(TAG, "open notification(reLoginTimes:${time}).")
                    time
                }

                // Checked again because the loop can also end by reaching the retry limit. In that
                // case the user sees a reconnecting toast and nothing opens.
                if (!chatService.isImLoginSuccess()) {
                    reportIMStatus("loading IM login failure")
                    "登录重连中".toast()
                    Log.e(TAG, "chat service no login")
                } else {
                    if (nMessageId.isNullOrEmpty()) {
                        // Without a message id, the notification's type string is resolved to a
                        // real session type before the conversation opens.
                        val realSessionType = queryRealSessionType(nSessionType, nSessionId)
                        Log.d(TAG, "queried real type:$realSessionType")
                        toConversation(realSessionType, nSessionId, "")
                        return@launch
                    }

                    Log.d(TAG, "loadUntilImLogin: start query message by id")
                    val localTargetMessage = withContext(Dispatchers.IO) {
                        var re: List<IMMessage>? =
                            NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(
                                listOf(nMessageId)
                            )
                        val maxReTryTime = 10
                        currentReTryTime = 0
                        // Worked example for a message never found: 1 + 10 queries with a 300 ms
                        // delay after each retry, so about 3 s. The wait also follows the final
                        // query.
                        while ((re.isNullOrEmpty()) && currentReTryTime < maxReTryTime) {
                            re = NIMClient.getService(MsgService::class.java)
                                .queryMessageListByUuidBlock(listOf(nMessageId))
                            delay(300)
                            currentReTryTime++
                        }

                        if (!re.isNullOrEmpty()) {
                            Log.d(
                                TAG,
                                "query Message(${nMessageId}),size(${re.size})\nfirst(${re.first().uuid}),\nlast(${re.last().uuid}).\nretry(${currentReTryTime})"
                            )
                            var targetMessage: IMMessage? = null
                            // Only an exact uuid match is accepted. A non-empty result with no
                            // match still yields null and goes to the fallback.
                            for (msg in re) {
                                if (msg.uuid == nMessageId) {
                                    targetMessage = msg
                                    break
                                }
                            }
                            targetMessage
                        } else {
                            Log.d(
                                TAG,
                                "query Message(${nMessageId}) empty, retry times(${currentReTryTime})"
                            )
                            null
                        }
                    }
                    if (localTargetMessage != null) {
                        Log.d(TAG, "query message founded")
                        toConversation(localTargetMessage)
                    } else {
                        val exception =
                            "cant found target message by notification.\n$uriLog\n$bundleLog\nmessage($nMessageId)"
                        reportImNotification(exception)
                        "未查询到消息".toast()
                        Log.d(TAG, "query message null")

                        // Fallback: the conversation opens without a position. The message id is
                        // passed only for the unknown-type report.
                        val realSessionType = queryRealSessionType(nSessionType, nSessionId)
                        toConversation(realSessionType, nSessionId, nMessageId)
                    }
                }
            }
        }
    }

    /**
     * Uses the session type stored on the found message rather than the notification's type
     * string, and opens the conversation positioned at that message. Session types other than the
     * three handled here are reported and nothing opens.
     */
    private fun toConversation(localTargetMessage: IMMessage) {
        val localSessionId = localTargetMessage.sessionId
        val localUuid = localTargetMessage.uuid
        val localSessionType = localTargetMessage.sessionType.toString()

        val msg = StringBuilder("to Im Conversation by local message: \n")
        msg.append("groupId:${localSessionId?.takeIf { it.isNotEmpty() } ?: "null id"} \n")
        msg.append("type:${localSessionType.takeIf { it.isNotEmpty() } ?: "null type"} \n")
        msg.append("message:${localUuid?.takeIf { it.isNotEmpty() } ?: "null message"} \n")
        Log.d(TAG, "$msg")

        when (localTargetMessage.sessionType) {
            SessionTypeEnum.P2P -> {
                SessionHelper.startP2PSessionWithMsgId(main, localSessionId, null, localUuid)
            }
            SessionTypeEnum.SUPER_TEAM -> {
                SessionHelper.startSuperTeamSessionWithMsgId(main, localSessionId, localUuid)
            }
            SessionTypeEnum.Team -> {
                SessionHelper.startTeamSessionWithMsgId(main, localSessionId, localUuid)
            }
            else -> {
                val m = "message.id${localTargetMessage.uuid}\n" + "message." +
                        "session(type:${localTargetMessage.sessionType}, id:${localTargetMessage.sessionId})"
                reportImNotification("unknownSessionTypeInNotification.\n${m}")
            }
        }
    }

    /**
     * Maps a notification type string to a session type value as text, running on the Default
     * dispatcher because the team queries block. "1" and "2" are resolved by checking super teams
     * first, then normal teams, and give "" when neither is found. "5" maps to super team without
     * a lookup.
     */
    private suspend fun queryRealSessionType(sessionType: String, sessionId: String): String =
        withContext(Dispatchers.Default) {
            when (sessionType) {
                "0" ->  SessionTypeEnum.P2P.value.toString()
                "1", "2" -> {
                    var containerType: SessionTypeEnum? = SessionTypeEnum.SUPER_TEAM
                    if (querySuperTeam(sessionId) == null) {
                        containerType = if (queryTeam(sessionId) != null) {
                            SessionTypeEnum.Team
                        } else {
                            null
                        }
                    }
                    Log.d(TAG, "team type:${containerType}")
                    containerType?.value?.toString() ?: ""
                }
                "5" -> SessionTypeEnum.SUPER_TEAM.value.toString()
                else -> ""
            }
        }

    private fun querySuperTeam(sessionId: String): SuperTeam? {
        return NIMClient.getService(SuperTeamService::class.java).queryTeamBlock(sessionId)
    }

    private fun queryTeam(sessionId: String): Team? {
        return NIMClient.getService(TeamService::class.java).queryTeamBlock(sessionId)
    }

    /**
     * The type is compared with the enum values as text. An empty string, such as an unresolved
     * team, falls to the report.
     */
    private fun toConversation(sessionType: String, nSessionId: String,  nMessageId: String?) {
        Log.d(TAG, "queried sessionType:$sessionType")
        when (sessionType) {
            SessionTypeEnum.P2P.value.toString() -> {
                Log.d(TAG, "toConversation: P2P(${SessionTypeEnum.P2P.value})")
                SessionHelper.startP2PSession(main, nSessionId)
            }
            SessionTypeEnum.SUPER_TEAM.value.toString() -> {
                Log.d(TAG, "toConversation: SUPER_TEAM(${SessionTypeEnum.SUPER_TEAM.value})")
                SessionHelper.startSuperTeamSession(main, nSessionId)
            }
            SessionTypeEnum.Team.value.toString() -> {
                Log.d(TAG, "toConversation: Team(${SessionTypeEnum.Team.value})")
                SessionHelper.startTeamSession(main, nSessionId)
            }
            else -> {
                val m = "message.id$nMessageId\n" + "message." +
                        "session(type: -> $sessionType, id:$nSessionId)"
                reportImNotification("unknownSessionTypeInNotification.\n${m}")
            }
        }
    }

    /**
     * IM connection failures are reported in their own APM category, separate from notification
     * handling failures.
     */
    private fun reportIMStatus(value: String) {
        APM.reportException(value, "imStatusException")
    }

    private fun reportImNotification(value: String) {
        APM.reportException(value, "NotificationException")
    }


    /**
     * The two `what` codes tell the handler's messages apart, so each kind can be removed on its
     * own.
     */
    companion object {
        val TAG = NotifyComponent::class.simpleName
        private const val JUMP_TIMEOUT = 1
        private const val CANCEL_JOB = 2
    }

}
