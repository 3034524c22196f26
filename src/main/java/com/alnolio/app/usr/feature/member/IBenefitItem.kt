/*
 * Contract for benefit rows: numeric type, content text, description and action label.
 */
package com.alnolio.app.usr.feature.member

interface IBenefitItem {
    fun type(): Int
    fun content(): String
    fun description(): String
    fun actionText(): String
}
