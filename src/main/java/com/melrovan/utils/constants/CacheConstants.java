/*
 * Cache durations in seconds; DAY works out to 86400.
 */
package com.melrovan.utils.constants;

/**
 * 缓存常量 单位秒
 */
public interface CacheConstants {

    int SEC = 1;

    int MIN = SEC * 60;

    int HOUR = MIN * 60;

    int DAY = HOUR * 24;

}
