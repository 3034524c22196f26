/*
 * Keys for the main-screen tabs, each equal to its own constant name.
 */
package com.melrovan.commonlib.constants

const val MAIN_TAB_HOME = "MAIN_TAB_HOME"
const val MAIN_TAB_SERVER = "MAIN_TAB_SERVER"
const val MAIN_TAB_STORE = "MAIN_TAB_STORE"
const val MAIN_TAB_MINE = "MAIN_TAB_MINE"
const val MAIN_TAB_STORE_HOT = "MAIN_TAB_STORE_HOT"
