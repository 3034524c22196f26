/*
 * Contract for level items supplying tag and cover image URLs plus integer progress and text
 * colors.
 */
package com.alnolio.app.usr.feature.member

interface IMemberLevelItem {
    fun picTagUrl(): String
    fun picCoverUrl(): String

    fun progressColor(): Int
    fun txtColor(): Int
}
