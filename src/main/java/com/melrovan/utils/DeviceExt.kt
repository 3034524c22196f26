package com.melrovan.utils

import android.os.Build

/**
 * True on devices whose manufacturer is Huawei.
 */
fun isHuaweiDevice(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)
