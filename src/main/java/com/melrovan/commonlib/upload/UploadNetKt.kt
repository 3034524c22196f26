/*
 * Declares one top-level Long, 30 * 1000 = 30000, which Java code reaches through UploadNetKt.
 */
@file:JvmName("UploadNetKt")

package com.melrovan.commonlib.upload

val READ_WRITE_TIME_LIMIT = 30 * 1000L
