/*
 * Stores the base directory that the FilePathKt getters append to, so fileInit must run before
 * they are used.
 */
package com.melrovan.utils.file

import android.app.Application

object FilePath {
    internal var roopyFileDir: String = ""

    fun fileInit(app: Application) {
        roopyFileDir = app.getExternalFilesDir(null)?.path.run {
            if(this.isNullOrEmpty()) {
                app.filesDir.path
            } else {
                this
            }
        }
    }
}
