/*
 * Reads the default MMKV instance anew on each property access.
 */
package com.melrovan.commonlib.utis

import com.tencent.mmkv.MMKV

val mmkv: MMKV get() = MMKV.defaultMMKV()
