/*
 * Holds a process-wide, mutable picture URL and account name, both starting empty.
 */
package com.alnolio.app.account

@Deprecated("统一用户数据入口")
object AccountInfo {
    var picUrl = ""
    var accountName = ""
}
