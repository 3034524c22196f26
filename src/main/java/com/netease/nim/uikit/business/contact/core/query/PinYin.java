package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

import com.netease.nim.uikit.common.util.Cn2Spell;

/**
 * Pinyin support for contact search; the conversion itself is {@link Cn2Spell}.
 */
public class PinYin {

    private static boolean valid;

    public static void init(Context context) {
        validate();
    }

    /** True when conversion works on this device ("中" gives "zhong"). */
    public static boolean validate() {
        try {
            valid = "zhong".equals(Cn2Spell.getPinYin("中"));
        } catch (Throwable e) {
            valid = false;
        }
        return valid;
    }
}
