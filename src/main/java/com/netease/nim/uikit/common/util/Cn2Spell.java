package com.netease.nim.uikit.common.util;

import android.icu.text.Transliterator;

/**
 * Chinese characters to pinyin (lower case, no tones, syllables run together), through the
 * platform's ICU Han-Latin transliterator.
 */
public class Cn2Spell {

    private static Transliterator transliterator;

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator;
    }

    public static String getPinYin(String chinese) {
        if (chinese == null || chinese.isEmpty()) {
            return "";
        }
        return transliterator().transliterate(chinese).replace(" ", "");
    }

    /** First letter of the pinyin of the first character ("张三" gives "z"); "" for empty text. */
    public static String getPinYinFirstLetter(String chinese) {
        String pinyin = getPinYin(chinese == null || chinese.isEmpty() ? chinese : chinese.substring(0, 1));
        return pinyin.isEmpty() ? "" : pinyin.substring(0, 1);
    }
}
