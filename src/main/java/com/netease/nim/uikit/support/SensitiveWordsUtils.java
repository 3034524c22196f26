package com.netease.nim.uikit.support;

import java.util.HashSet;
import java.util.Set;

/**
 * Sensitive word list of the kit; init replaces the list.
 */
public class SensitiveWordsUtils {

    private static final Set<String> words = new HashSet<>();

    public static synchronized void init(Set<String> sensitiveWords) {
        words.clear();
        if (sensitiveWords != null) {
            words.addAll(sensitiveWords);
        }
    }
}
