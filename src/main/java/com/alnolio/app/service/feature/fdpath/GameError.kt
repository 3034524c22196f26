/*
 * Defines the exception raised for game page failures, carrying a string error code, a message and
 * a stage type (2 loading, 3 completion, 4 in game). It is built either from a code and message or
 * from a caught Throwable whose code is read with parseErrorCode. The companion's takeIn factories
 * pin the stage type for each source.
 */
package com.alnolio.app.service.feature.fdpath

import com.melrovan.core.network.internal.parseErrorCode

/**
 * 游戏页面错误类型
 */
class GameError : Exception {

    companion object {
        const val ERROR_CODE_NO_PLAYABLE_TIMES = "no_playable_times"
        const val ERROR_CODE_QUERY_DB = "game_db_error_query"
        const val ERROR_CODE_NET_SYNC = "game_net_sync_node"
        const val ERROR_CODE_COMPLETE = "game_complete_error"
        const val ERROR_CODE_NULL_REP = "empty_new_rep"
        const val ERROR_CODE_GET_PROPERTIES = "game_local_properties"
        const val ERROR_CODE_UPDATE = "game_db_update"
        const val GAME_REQUEST_ERROR_OVER = "610002"
        const val GAME_REQUEST_ERROR_DELETE = "610005"

        /**
         * 未知错误前缀
         */
        const val ERROR_UNKNOWN_PREFIX = "game_error_unknown_at_"

        /**
         * 未知错误
         */
        const val ERROR_UNKNOWN = "game_error"

        /**
         * 游戏加载错误
         */
        const val GAME_ERROR_TYPE_QUERY = 2

        /**
         * 游戏结束节点错误
         */
        const val GAME_ERROR_TYPE_COMPLETE = 3

        /**
         * 游戏中错误
         */
        const val GAME_ERROR_TYPE_GAMING = 4

        /**
         * Each takeIn pair differs only in the stage type it passes, which overrides the
         * constructors' differing defaults (loading for the code form, completion for the
         * throwable form).
         */
        fun takeInQuery(code: String, error: String?): GameError {
            return GameError(code, error, GAME_ERROR_TYPE_QUERY)
        }

        fun takeInQuery(throwable: Throwable?): GameError {
            return GameError(throwable, GAME_ERROR_TYPE_QUERY)
        }

        fun takeInComplete(code: String, error: String?): GameError {
            return GameError(code, error, GAME_ERROR_TYPE_COMPLETE)
        }

        fun takeInComplete(throwable: Throwable?): GameError {
            return GameError(throwable, GAME_ERROR_TYPE_COMPLETE)
        }

        fun takeInGaming(code: String, error: String?): GameError {
            return GameError(code, error, GAME_ERROR_TYPE_GAMING)
        }

        fun takeInGaming(throwable: Throwable?): GameError {
            return GameError(throwable, GAME_ERROR_TYPE_GAMING)
        }
    }

    val errorCode: String

    val errorMsg: String

    val errorType: Int

    /**
     * Mutable, unlike the other fields, so it can be set after the error is created.
     */
    var gameId: String = ""

    /**
     * A null message is stored in errorMsg as a fixed placeholder, while the exception message
     * keeps the raw value: code "x" with null gives "code = x, message = null".
     */
    constructor(code: String, error: String?, type: Int = GAME_ERROR_TYPE_QUERY) : super("code = $code" + ", message = $error") {
        this.errorCode = code
        this.errorMsg = error ?: "null error message"
        this.errorType = type
    }

    /**
     * errorMsg is fixed user-facing text with the parsed code in brackets and a trailing newline;
     * the throwable becomes the exception's cause.
     */
    constructor(throwable: Throwable?, type: Int = GAME_ERROR_TYPE_COMPLETE) : super(throwable) {
        val code = throwable.parseErrorCode()
        this.errorCode = code.toString()
        this.errorMsg = ("游戏异常，请稍后再试" + "[${code}]" + "\n")
        this.errorType = type
    }

}
