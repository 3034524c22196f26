/*
 * Minimal board entry contract: annotated media type string, cover and title.
 */
package com.alnolio.app.service.entity

public interface IBlackBoardItem {
    @HbbContentMediaType
    fun contentMediaType(): String
    fun cover(): String
    fun title(): String
}
