/*
 * Declares the yuan currency sign as a shared package-level constant.
 */
package com.melrovan.data.model

const val rmb = "￥"
