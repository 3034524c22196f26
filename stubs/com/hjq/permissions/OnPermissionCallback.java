// Stand-in for XXPermissions: result of a permission request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted permissions; allGranted when every requested one was granted. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** The denied permissions; doNotAskAgain when the system will not ask again. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {}
}
