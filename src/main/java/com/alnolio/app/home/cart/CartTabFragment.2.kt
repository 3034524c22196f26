package com.alnolio.app.home.cart

/**
 * Edit modes are Ints, while the empty-state actions below are compared as Strings.
 */
const val EDIT_MODE_DELETE = 1

const val EDIT_MODE_COMMON = 0

const val EMPTY_ACTION_REFRESH = "1"

const val EMPTY_ACTION_LOGIN = "2"
