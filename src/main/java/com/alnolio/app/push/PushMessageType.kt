/*
 * Declares three top-level string constants that name push message types.
 */
package com.alnolio.app.push

const val PUSH_TYPE_MINE = "MSG_NOTICE_PUSH"

const val PUSH_TYPE_P2C = "2"

const val PUSH_TYPE_TEAM = "1"
