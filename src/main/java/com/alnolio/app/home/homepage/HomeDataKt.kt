/*
 * An empty starting HomeData for use before any load.
 */
@file:JvmName("HomeDataKt")

package com.alnolio.app.home.homepage

fun originalHomeData(): HomeData {
    // floatingIcon keeps its empty default.
    return HomeData(
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        emptyList()
    )
}
