/*
 * Defines the full-width yuan currency sign as a compile-time constant.
 */
package com.melrovan.utils.strings

const val rmb = "￥"
