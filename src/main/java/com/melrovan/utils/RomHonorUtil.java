package com.melrovan.utils;

import android.os.Build;

public final class RomHonorUtil {

    private RomHonorUtil() {
    }

    /**
     * Honor devices made after the split from Huawei report Honor as manufacturer as well as
     * brand; older ones report Huawei as manufacturer.
     */
    public static boolean isHonorNewDevice() {
        return "honor".equalsIgnoreCase(Build.BRAND) && "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
