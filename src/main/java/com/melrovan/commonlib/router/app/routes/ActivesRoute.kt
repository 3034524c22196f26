/*
 * Opens the activities screen with the chosen activity type under active_type_key; the try-use
 * variant also puts a directBack extra.
 */
package com.melrovan.commonlib.router.app.routes

import com.melrovan.commonlib.router.navActivityDefault

const val active_type_key = "key_active_type"

fun toActivesActivity(@ActiveType type: String = ActiveType.TYPE_TRY_USE) {
    navActivityDefault("/app/activeActivity") {
        putString(active_type_key, type)
    }
}


fun toTryUseListActivity(@ActiveType type: String = ActiveType.TYPE_TRY_USE) {
    navActivityDefault("/app/activeActivity"){
        putString(active_type_key, type)
        putString("directBack","directBack")
    }
}

fun toTryUseListActivity() {
    // Passing type by name selects the one-parameter overload, so this call does not recurse.
    toTryUseListActivity(type = ActiveType.TYPE_TRY_USE)
}
