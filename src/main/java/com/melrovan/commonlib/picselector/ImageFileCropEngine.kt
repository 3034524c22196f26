package com.melrovan.commonlib.picselector

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * Crops the picked image with uCrop; the selector reads the cropped file from destinationUri.
 */
class ImageFileCropEngine(private val context: Context) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        UCrop.of(srcUri, destinationUri).start(context, fragment, requestCode)
    }
}
