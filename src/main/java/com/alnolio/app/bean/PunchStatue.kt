/*
 * Three states for a step item: punched, current, or unpunched.
 */
package com.alnolio.app.bean

enum class PunchStatue {
	PUNCHED, CURRENT, UNPUNCHED
}
