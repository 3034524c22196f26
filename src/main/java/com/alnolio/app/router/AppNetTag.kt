/*
 * Holds an integer tag constant for upload requests in a singleton object.
 */
package com.alnolio.app.router

object AppNetTag {
    const val HTTP_TAG_UPLOAD = 3
}
