/*
 * Holds the red-envelope animation code 1 and a Unit annotation with source-only retention, which
 * the compiler drops.
 */
package com.netease.nim.uikit.business.session.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnimConstants {

    public static final int RED_ENVELOPES = 1;


    //仅在源码中保留的注解
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }

}
