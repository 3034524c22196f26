package com.alnolio.app.home.homepage

/**
 * An entry of the home page's menu row: its title and icon.
 */
data class HomeMenuItem(
    val title: String,
    val icon: Int,
)
