package com.melrovan.commonlib.utis

import com.tencent.mmkv.MMKV

/**
 * Function form of [mmkv]: MMKV's default instance.
 */
fun getMmkv(): MMKV = mmkv
