/*
 * Callback that receives the local file Uri of an added emoticon.
 */
package com.netease.nim.uikit.business.session.emoji

import android.net.Uri

interface IEmoticonAddListener {
    fun emoticonAdd(localFileUri: Uri)
}
