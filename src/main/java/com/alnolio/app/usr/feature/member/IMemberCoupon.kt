/*
 * Contract for coupon entries exposing type, detail, end time and rule text as strings.
 */
package com.alnolio.app.usr.feature.member

interface IMemberCoupon {
    fun type(): String
    fun detail(): String
    fun endTime(): String
    fun ruleStr(): String
}
