/*
 * Extension that plays the receiver URL, launching from the top activity when no Context is given.
 */
package com.melrovan.commonlib.feature.videov2

import android.content.Context
import com.melrovan.utils.ActivityUtils

fun String.play(from: Context? = null) {
	SimplePlayer.play(from ?: ActivityUtils.getTopActivity(), this)
}
