/*
 * Builds subdirectory paths from FilePath's base directory on every call, so they reflect whatever
 * fileInit set. Before it runs, they begin at the root, for example "/apk". Nothing is created on
 * disk.
 */
@file:JvmName("FilePathKt")

package com.melrovan.utils.file

val apkDirectory: String get() = FilePath.roopyFileDir + "/apk"

fun getVideoDirectory(): String = FilePath.roopyFileDir + "/video"
val soundDirectory: String get() = FilePath.roopyFileDir + "/sound"
val sheepSoundDirectory: String get() = FilePath.roopyFileDir + "/sound/sheep"

fun getImageDirectory(): String = FilePath.roopyFileDir + "/image"

fun getAreaDirectory(): String = FilePath.roopyFileDir + "/area"
fun getSplashCache(): String = FilePath.roopyFileDir + "/splashcache"
