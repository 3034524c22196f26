/*
 * Holds the image editor version string as a compile-time constant.
 */
package com.alnolio.medias

object ImageEditorVersion {
    const val ImageEditorVersions = "1.0.0"
}
