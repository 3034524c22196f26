/*
 * Reads the system display density and screen width in pixels once, when these file-level
 * properties are first used.
 */
package com.melrovan.utils.media

import android.content.res.Resources

private val scale = Resources.getSystem().displayMetrics.density

internal val screenWidth = Resources.getSystem().displayMetrics.widthPixels
