/*
 * Requests the camera permission through XXPermissions and reduces the outcome to a single Boolean
 * callback.
 */
package com.melrovan.utils.permissions

import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.melrovan.utils.permissions.Permission
import com.hjq.permissions.XXPermissions

fun Context.requestCamera(isGranted: (Boolean) -> Unit) {
    XXPermissions.with(this)
        .permission(Permission.CAMERA)
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // all is true only when every requested permission was granted, which here means
                // the camera grant.
                isGranted(all)
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // Runs the library's default denied handling first; the never flag is not passed
                // on to the caller.
                super.onDenied(permissions, never)
                isGranted(false)
            }
        })
}
