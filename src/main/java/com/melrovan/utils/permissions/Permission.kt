package com.melrovan.utils.permissions

import android.Manifest

/**
 * The runtime permissions the app asks for.
 */
object Permission {
    const val CAMERA = Manifest.permission.CAMERA
}
