package com.alnolio.app.usr.model.data

/**
 * 数据存储目录
 *
 */
object MMKVNetWorkPath {
    /**
     * 网络请求的token
     */
    const val TOKEN_PATH = "token"
}
