/*
 * Joins the current account, group id and account with underscores, e.g. "me", "g1", "u2" gives
 * "me_g1_u2".
 */
package com.netease.nim.uikit.support

import com.netease.nim.uikit.api.NimUIKit

class MMKVKeyManager {
    companion object {
        fun remarkKey(groupId: String, account: String): String {
            return NimUIKit.getAccount() + "_" + groupId + "_" + account
        }
    }
}
