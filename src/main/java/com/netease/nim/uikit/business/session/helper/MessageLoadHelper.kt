/*
 * Holds a context, the per-load message count read once from the UI kit options, and a direction
 * fixed to older messages.
 */
package com.netease.nim.uikit.business.session.helper

import android.content.Context
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

class MessageLoadHelper(val mContext: Context) {
    private val loadMsgCount = NimUIKitImpl.getOptions().messageCountLoadOnce
    private val direction: QueryDirectionEnum = QueryDirectionEnum.QUERY_OLD
}
