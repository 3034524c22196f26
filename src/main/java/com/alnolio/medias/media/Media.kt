package com.alnolio.medias.media

import android.net.Uri

/**
 * One picture in the editor.
 */
data class Media(val uri: Uri)
