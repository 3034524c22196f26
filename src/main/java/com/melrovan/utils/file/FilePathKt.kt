@file:JvmName("FilePathKt")

package com.melrovan.utils.file

/**
 * Each call rebuilds the path from roopyFileDir, so it reflects the value set by fileInit. The
 * directory is not created here.
 */
fun getApkDirectory(): String = FilePath.roopyFileDir + "/apk"

fun getVideoDirectory(): String = FilePath.roopyFileDir + "/video"
fun getSoundDirectory(): String = FilePath.roopyFileDir + "/sound"
/**
 * This is nested inside the sound directory.
 */
fun getSheepSoundDirectory(): String = FilePath.roopyFileDir + "/sound/sheep"

fun getImageDirectory(): String = FilePath.roopyFileDir + "/image"

fun getAreaDirectory(): String = FilePath.roopyFileDir + "/area"
fun getSplashCache(): String = FilePath.roopyFileDir + "/splashcache"
