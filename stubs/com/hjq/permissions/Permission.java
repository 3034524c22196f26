// Stand-in for XXPermissions: permission names.
package com.hjq.permissions;

/**
 * Only two of the XXPermissions permission names are defined in this stub.
 */
public final class Permission {
    private Permission() {}

    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
}
