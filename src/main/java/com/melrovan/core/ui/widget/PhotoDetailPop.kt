/*
 * Shows one image full screen in a popup, loaded from either a URL string or a Uri. The
 * companion's showDetail builds the popup through XPopup with destroy-on-dismiss. onCreate then
 * binds the layout and picks a loader, and tapping either image view dismisses it. Non-GIF URLs
 * are fetched as a bitmap off the main thread and shown in the zoomable view, while Uris and GIF
 * URLs go straight into photoView through Glide.
 */
package com.melrovan.core.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.alnolio.core.ui.R
import com.alnolio.core.ui.databinding.PopPhotoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoDetailPop(
    context: Context,
    val imageUrl: String?,
    val uri: Uri?,
    private val onPopupShow: (PhotoDetailPop) -> Unit = {},
    private val onPopupDismiss: (PhotoDetailPop) -> Unit = {},
) : FullScreenPopupView(context) {

    // Assigned in onCreate before either loader runs; the loaders read it, so they must not be
    // called any earlier.
    private lateinit var binding: PopPhotoBinding
    override fun getImplLayoutId(): Int = R.layout.pop_photo

    override fun onShow() {
        super.onShow()
        // Called after super, so the callback sees the popup already shown.
        onPopupShow(this)
    }

    override fun onDismiss() {
        // Called before the base dismiss handling runs.
        onPopupDismiss(this)
        super.onDismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopPhotoBinding.bind(popupImplView)
        // A non-empty imageUrl wins; otherwise uri must be non-null, since the !! throws for a
        // popup built with neither.
        if (imageUrl.isNullOrEmpty().not()) {
            setImageUrl(imageUrl!!)
        } else {
            setImageUri(uri!!)
        }
        binding.subScaleImageView.setOnClickListener {
            dismiss()
            binding.subScaleImageView.clearFocus()
        }
        //放大倍数
        binding.subScaleImageView.maxScale = 5f
        binding.photoView.setOnClickListener {
            dismiss()
            binding.photoView.clearFocus()
        }

    }

    companion object {
        /**
         * 查看大图
         */
        fun showDetail(
            fragmentActivity: Context,
            imgUrl: String?,
            onShown: (PhotoDetailPop) -> Unit = {},
            onDismiss: (PhotoDetailPop) -> Unit = {},
        ) {
            // A null or empty URL shows nothing at all; the Uri overload below has no such check.
            if (imgUrl.isNullOrEmpty().not()) {
                XPopup.Builder(fragmentActivity).isDestroyOnDismiss(true)
                    .asCustom(
                        PhotoDetailPop(
                            fragmentActivity,
                            imgUrl,
                            null,
                            onPopupShow = onShown,
                            onPopupDismiss = onDismiss
                        )
                    )
                    .show()
            }
        }

        /**
         * 查看大图
         */
        fun showDetail(
            fragmentActivity: Context,
            localUri: Uri,
            onShown: (PhotoDetailPop) -> Unit = {},
            onDismiss: (PhotoDetailPop) -> Unit = {},
        ) {
            XPopup.Builder(fragmentActivity).isDestroyOnDismiss(true)
                .asCustom(
                    PhotoDetailPop(
                        fragmentActivity,
                        null,
                        localUri,
                        onPopupShow = onShown,
                        onPopupDismiss = onDismiss
                    )
                )
                .show()
        }
    }

    private fun setImageUrl(url: String) {
        val isGif = url.endsWith(".gif", true)
        if (isGif) {
            val uri = url.toUri()
            setImageUri(uri)
            return
        }
        // Glide's submit().get() blocks until the bitmap is ready, so it runs on IO inside the
        // popup's own lifecycle scope.
        lifecycleScope.launch {
            val request = runCatching {
                withContext(Dispatchers.IO) {
                    Glide.with(context).asBitmap().load(url).submit().get()
                }
            }
            // If the scope was cancelled during the load, this throws, and neither the bitmap nor
            // the error toast is applied.
            ensureActive()
            request.onSuccess { bitmap ->
                withContext(Dispatchers.Main) {
                    // isGif is false here because GIF URLs returned earlier, so the bitmap goes to
                    // subScaleImageView with its maxScale of 5.
                    setBitmap(isGif, bitmap)
                }
            }
            // Any exception from the load ends here as a short toast.
            if (request.isFailure) {
                Toast.makeText(context, "图片获取失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setImageUri(uri: Uri) {
        // Hides the zoomable view; the image is drawn at its original size, with no transformation
        // and no disk caching.
        binding.subScaleImageView.isGone = true
        Glide.with(context).load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .dontTransform()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(binding.photoView)
    }


    private fun setBitmap(isGif: Boolean, bitmap: Bitmap) {
        // Exactly one of the two views stays visible: photoView for true, subScaleImageView for
        // false.
        binding.photoView.isGone = !isGif
        binding.subScaleImageView.isGone = isGif
        if (isGif) {
            binding.photoView.setImageBitmap(bitmap)
        } else {
            binding.subScaleImageView.setImage(ImageSource.bitmap(bitmap))
        }
    }
}
