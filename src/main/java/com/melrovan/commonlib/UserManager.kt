package com.melrovan.commonlib

import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.mmkv

/**
 * The signed-in user's ids and token, kept in MMKV so that they survive a restart.
 * Logging out sets them to "".
 */
object UserManager {

    private const val KEY_USER_ID = "user_manager_user_id"
    private const val KEY_TOKEN = "user_manager_token"
    private const val KEY_IM_ACCOUNT = "user_manager_im_account"
    private const val KEY_SCORE_ID = "user_manager_score_id"
    private const val KEY_SCORE_COUNT = "user_manager_score_count"

    @JvmField
    var userId: String? = null

    @JvmField
    var token: String? = null

    /** Else the account the IM client logged in with (the current login keeps it in the chat service). */
    var imAccountId: String? = null
        @JvmName("imAccountIdOrLogin") get() = field?.takeIf { it.isNotEmpty() }
            ?: mmkv.decodeString(KEY_IM_ACCOUNT)?.takeIf { it.isNotEmpty() }?.also { field = it }
            ?: chatService.accountId

    @JvmField
    var scoreId: String? = null

    @JvmField
    var scoreCount: String? = null

    /** Set by the older login screens; the current login keeps the user in the user service. */
    fun getUserId(): String? = userId?.takeIf { it.isNotEmpty() }
        ?: mmkv.decodeString(KEY_USER_ID)?.takeIf { it.isNotEmpty() }?.also { userId = it }
        ?: userApi.usrId()

    fun setUserId(userId: String?) {
        this.userId = userId
        mmkv.encode(KEY_USER_ID, userId.orEmpty())
    }

    fun setToken(token: String?) {
        this.token = token
        mmkv.encode(KEY_TOKEN, token.orEmpty())
    }

    fun getImAccountId(): String? = imAccountId

    fun setImAccount(imAccountId: String?) {
        this.imAccountId = imAccountId
        mmkv.encode(KEY_IM_ACCOUNT, imAccountId.orEmpty())
    }

    fun getScoreId(): String? = scoreId ?: mmkv.decodeString(KEY_SCORE_ID).also { scoreId = it }

    fun setScoreId(scoreId: String?) {
        this.scoreId = scoreId
        mmkv.encode(KEY_SCORE_ID, scoreId.orEmpty())
    }

    fun setScoreCount(scoreCount: String?) {
        this.scoreCount = scoreCount
        mmkv.encode(KEY_SCORE_COUNT, scoreCount.orEmpty())
    }
}
