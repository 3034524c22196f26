/*
 * Runs one capture round trip: it gets camera and media-image permission, launches the system
 * photo or video capture app with an output URI, passes the result back to the caller and
 * finishes. A photo on API 29+ with no caller file is written to a new MediaStore row under
 * DCIM/Camera. Otherwise the output is a File, either the caller's or one from createCameraFile.
 * The fields cameraFile, mediaStoreImageUri and mediaType carry state from launch to the result
 * callback, and they are saved with the instance state so a recreated activity waits for the
 * pending result instead of launching again.
 */
package com.netease.nim.uikit.common.media.imagepicker.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melrovan.utils.AppUtils
import com.melrovan.utils.LogUtils
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker
import com.netease.nim.uikit.common.media.imagepicker.Utils
import com.netease.nim.uikit.common.media.model.GLImage
import com.netease.nim.uikit.common.util.getPathFromUri
import com.netease.nim.uikit.common.util.sys.TimeUtil
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 相机调用 Activity
 */
class CameraActivity : AppCompatActivity() {

    companion object {
        // Intent 数据 Key
        const val INTENT_KEY_IN_FILE = "file"

        private const val EXTRA_MEDIA_TYPE = "EXTRA_MEDIA_TYPE"
        /**
         * Keys for saving the capture state in onSaveInstanceState and reading it back in
         * onCreate.
         */
        private const val STATE_CAMERA_FILE = "STATE_CAMERA_FILE"
        private const val STATE_MEDIA_STORE_URI = "STATE_MEDIA_STORE_URI"
        private const val STATE_MEDIA_TYPE = "STATE_MEDIA_TYPE"
        const val MEDIA_TYPE_IMAGE = 0
        const val MEDIA_TYPE_VIDEO = 1
        const val REQUEST_CODE_CAPTURE = 100001

        /**
         * Java callers may omit file and requestCode. Any mediaType other than MEDIA_TYPE_IMAGE
         * makes isTakeImage false, so it is handled as a video capture.
         */
        @JvmOverloads
        fun start(
            activity: Activity,
            mediaType: Int,
            file: File? = null,
            requestCode: Int = REQUEST_CODE_CAPTURE
        ) {
            val intent = Intent(activity, CameraActivity::class.java)
            intent.putExtra(EXTRA_MEDIA_TYPE, mediaType)
            if (file != null) {
                intent.putExtra(INTENT_KEY_IN_FILE, file)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Uses the app-specific external Movies or Pictures folder. If getExternalFilesDir returns
         * null because external storage is unavailable, it falls back to internal filesDir. The
         * name is the prefix VID or IMG, then the local time as yyyyMMdd_HHmmss, then .mp4 or
         * .jpg.
         */
        fun createCameraFile(video: Boolean): File {
            val app = com.melrovan.utils.Utils.getApp()
            val directory = app.getExternalFilesDir(
                if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
            )
            val outputDirectory = directory ?: app.filesDir
            if (!outputDirectory.exists()) {
                outputDirectory.mkdirs()
            }
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val prefix = if (video) "VID" else "IMG"
            val extension = if (video) ".mp4" else ".jpg"
            return File(outputDirectory, prefix + "_" + timestamp + extension)
        }
    }

    /**
     * Registered in onCreate, because AndroidX requires result launchers to be registered before
     * the activity reaches STARTED.
     */
    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    private var cameraFile: File? = null
    /**
     * Set only on the API 29+ photo path. A non-null value means a MediaStore row was inserted,
     * and that row is either published by buildCapturedImage or deleted by
     * discardPendingMediaStoreImage.
     */
    private var mediaStoreImageUri: Uri? = null
    /**
     * Read from the launch intent in tackCamera, or restored from saved state after recreation.
     */
    private var mediaType: Int = MEDIA_TYPE_IMAGE

    private val imagePicker: ImagePicker by lazy { ImagePicker.getInstance() }

    private val isTakeImage get() = mediaType == MEDIA_TYPE_IMAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LogUtils.i("result: ${it.resultCode}")
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = Intent()
                if (isTakeImage) {
                    val capturedImage = buildCapturedImage()
                    // Finishing without setResult leaves the default RESULT_CANCELED for the
                    // caller.
                    if (capturedImage == null) {
                        LogUtils.i("capture image failed, no result")
                        finish()
                        return@registerForActivityResult
                    }
                    // Clears the shared picker selection first, so the returned list is built from
                    // this capture rather than from earlier picks.
                    imagePicker.clearSelectedImages()
                    imagePicker.addSelectedImageItem(capturedImage, true)
                    intent.putExtra(
                        "extra_result_items",
                        imagePicker.selectedImages as Serializable,
                    )
                } else {
                    // Scans the video file so media apps can see it, then returns the File itself.
                    cameraFile?.let { file ->
                        MediaScannerConnection.scanFile(
                            applicationContext,
                            arrayOf(file.path),
                            null,
                            null,
                        )
                    }
                    intent.putExtra(INTENT_KEY_IN_FILE, cameraFile)
                }
                setResult(Activity.RESULT_OK, intent)
                LogUtils.i("success ${cameraFile?.absolutePath ?: mediaStoreImageUri?.toString()}")
            } else {
                // A cancelled or failed capture removes the inserted MediaStore row. A File output
                // is not deleted here.
                discardPendingMediaStoreImage()
            }
            finish()
        }

        if (savedInstanceState != null) {
            cameraFile = savedInstanceState.getSerializable(STATE_CAMERA_FILE) as? File
            mediaStoreImageUri = savedInstanceState.getParcelable<Uri>(STATE_MEDIA_STORE_URI)
            mediaType = savedInstanceState.getInt(STATE_MEDIA_TYPE, MEDIA_TYPE_IMAGE)
            // A capture is already in flight. The launcher registered above receives its result,
            // so launching again would start a second capture.
            if (cameraFile != null || mediaStoreImageUri != null) {
                return
            }
        }

        // 检查权限
        checkPermission(::tackCamera)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(STATE_CAMERA_FILE, cameraFile)
        outState.putParcelable(STATE_MEDIA_STORE_URI, mediaStoreImageUri)
        outState.putInt(STATE_MEDIA_TYPE, mediaType)
    }

    /**
     * The block runs only when every requested permission is granted. A partial grant does nothing
     * in this callback.
     */
    private fun checkPermission(block: () -> Unit) {
        XXPermissions.with(this)
            .permission(android.Manifest.permission.READ_MEDIA_IMAGES)
            .permission(android.Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        block.invoke()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    finish()
                }
            })
    }

    private fun tackCamera() {
        // mediaType is set here, before isTakeImage is read below and before the callback depends
        // on it.
        mediaType = intent.getIntExtra(EXTRA_MEDIA_TYPE, MEDIA_TYPE_IMAGE)
        val intent = Intent()
        if (!isTakeImage) {
            intent.action = MediaStore.ACTION_VIDEO_CAPTURE
        } else {
            intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        }
        val cn = intent.resolveActivity(packageManager)
        LogUtils.i(cn)
        // Finishes if no app handles the capture action, or if the permissions are not held when
        // the capture starts.
        if (cn == null || !XXPermissions.isGranted(this, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA)) {
            finish()
            return
        }

        // A File passed by the caller takes priority over both the MediaStore row and a generated
        // file.
        var file = this.intent.extras?.getSerializable(INTENT_KEY_IN_FILE) as? File
        // The MediaStore route needs API 29+ for RELATIVE_PATH, and it is used only for photos
        // with no caller file. Videos always use a File.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isTakeImage && file == null) {
            val mediaStoreUri = createMediaStoreImageUri()
            if (mediaStoreUri == null) {
                finish()
                return
            }
            mediaStoreImageUri = mediaStoreUri
            mediaStoreUri
        } else {
            // 如果传入的 file 为空 则创建本地文件，否则以传入的文件为主
            if (file == null) {
                file = createCameraFile(!isTakeImage)
            }
            LogUtils.i("file:" + file.absolutePath)
            cameraFile = file

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, AppUtils.getAppPackageName() + ".fileprovider", file)
            } else {
                Uri.fromFile(file)
            }
        }
        // These flags let the camera app write to the output URI.
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        cameraLauncher.launch(intent)
    }

    /**
     * Inserts a row named with prefix IMG and the same timestamp format, stored under DCIM/Camera.
     * It returns null if the insert throws or the resolver returns null.
     */
    private fun createMediaStoreImageUri(): Uri? {
        return try {
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_$timestamp.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera")
            }
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } catch (e: Exception) {
            LogUtils.i("insert media store image failed: ${e.message}")
            null
        }
    }

    /**
     * For the MediaStore route, the row is resolved to a path through its DATA column. A missing
     * path or a zero-length file counts as a failed capture, and the row is deleted. For the File
     * route, the file is passed to Utils.galleryAddPic first. Both routes set the MIME type to
     * image/jpeg.
     */
    private fun buildCapturedImage(): GLImage? {
        val mediaStoreUri = mediaStoreImageUri
        if (mediaStoreUri != null) {
            return try {
                val path = getPathFromUri(applicationContext, mediaStoreUri)
                val sizeOK = path != null && File(path).length() > 0L
                if (!sizeOK) {
                    contentResolver.delete(mediaStoreUri, null, null)
                    mediaStoreImageUri = null
                    return null
                }
                GLImage.Builder.newBuilder()
                    .setAddTime(TimeUtil.getNow_millisecond())
                    .setPath(path)
                    .setMimeType("image/jpeg")
                    .build()
            } catch (e: Exception) {
                LogUtils.i("publish captured image failed: ${e.message}")
                null
            }
        }

        val file = cameraFile ?: return null
        Utils.galleryAddPic(this, file)
        return GLImage.Builder.newBuilder()
            .setAddTime(TimeUtil.getNow_millisecond())
            .setPath(file.absolutePath)
            .setMimeType("image/jpeg")
            .build()
    }

    /**
     * The field is cleared before the delete, so a second call returns at once.
     */
    private fun discardPendingMediaStoreImage() {
        val mediaStoreUri = mediaStoreImageUri ?: return
        mediaStoreImageUri = null
        try {
            contentResolver.delete(mediaStoreUri, null, null)
        } catch (e: Exception) {
            LogUtils.i("delete pending image failed: ${e.message}")
        }
    }
}
