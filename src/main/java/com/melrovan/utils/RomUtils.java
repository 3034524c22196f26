/*
 * Maps brand or manufacturer to one of four ROM names, paired with the build's display string as
 * the version.
 */
package com.melrovan.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Identifies the ROM by brand or manufacturer.
 */
public final class RomUtils {

    private static final String XIAOMI = "xiaomi";
    private static final String HUAWEI = "huawei";
    private static final String VIVO = "vivo";
    private static final String OPPO = "oppo";
    /**
     * Each row is a canonical name followed by the lowercase brand or manufacturer values that map
     * to it; rows are tried in order and the first match wins.
     */
    private static final String[][] ROMS = {
            {XIAOMI, "xiaomi", "redmi"},
            {HUAWEI, "huawei"},
            {VIVO, "vivo"},
            {OPPO, "oppo", "realme", "oneplus"},
    };

    private RomUtils() {
    }

    public static String xiaomi() {
        return XIAOMI;
    }

    public static String huawei() {
        return HUAWEI;
    }

    public static String vivo() {
        return VIVO;
    }

    public static String oppo() {
        return OPPO;
    }

    public static RomInfo getRomInfo() {
        // Locale.ROOT keeps the lowering from depending on the device language; null becomes
        // empty.
        String brand = lower(Build.BRAND);
        String manufacturer = lower(Build.MANUFACTURER);
        for (String[] rom : ROMS) {
            // Starts at 1 because index 0 is the result, not an alias.
            for (int i = 1; i < rom.length; i++) {
                // Brand Redmi, or manufacturer OnePlus, matches and yields xiaomi or oppo.
                if (rom[i].equals(brand) || rom[i].equals(manufacturer)) {
                    return new RomInfo(rom[0], Build.DISPLAY);
                }
            }
        }
        // Unmatched devices are named by their lowercased manufacturer, or empty when it is null.
        return new RomInfo(manufacturer, Build.DISPLAY);
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    public static class RomInfo {
        private final String name;
        private final String version;

        RomInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }
    }
}
