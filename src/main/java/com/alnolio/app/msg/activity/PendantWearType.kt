/*
 * Two wear types, each carrying its own constant name as its type string.
 */
package com.alnolio.app.msg.activity

enum class PendantWearType(val type:String) {
    WEAR_GROUP("WEAR_GROUP"),
    WEAR_ALL("WEAR_ALL")
}
