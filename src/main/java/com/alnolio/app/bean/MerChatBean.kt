/*
 * Page of MerChatDetailModel items with totalRecord; the list is non-null.
 */
package com.alnolio.app.bean

data class MerChatBean(
    val merChatDetailModel:List<MerChatDetailModel> ,
    val totalRecord: Int
)
