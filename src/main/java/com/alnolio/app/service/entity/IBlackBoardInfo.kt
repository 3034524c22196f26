/*
 * Board content contract: annotated media type string, cover, title, rich content and IBBComment
 * comments.
 */
package com.alnolio.app.service.entity

public interface IBlackBoardInfo {
    @HbbContentMediaType
    fun contentMediaType(): String

    fun cover(): String

    fun title(): String

    fun comments(): List<IBBComment>
    fun richContent(): String
}
