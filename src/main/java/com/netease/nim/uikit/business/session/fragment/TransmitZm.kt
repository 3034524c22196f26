/*
 * Immutable wrapper for one zm string, with value-based equality.
 */
package com.netease.nim.uikit.business.session.fragment

data class TransmitZm(val zm: String)
