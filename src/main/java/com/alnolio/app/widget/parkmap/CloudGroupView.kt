/*
 * Draws a cloud image that scrolls sideways forever by splitting it into left and right halves and
 * shifting each half by a shared percent. The image is decoded once at construction, and onMeasure
 * scales it so its height fills the view. startAnim creates a CloudAnimWrapper whose updates set
 * percent and call invalidate, so onDraw moves both halves. Detaching cancels the animator and
 * removes it from the lifecycle; re-attaching restarts it with the saved owner.
 */
package com.alnolio.app.widget.parkmap

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.alnolio.app.R
import java.io.IOException

class CloudGroupView : View {

    private var screenWidth = 0f
    private var screenHeight = 0f
    private val matrix = Matrix()
    private var scale = 0f
    private var scaleWidth = 0f
    private var scaleHeight = 0f
    private var bitmapHalfWidth = 0f
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    private var percent = CloudAnimWrapper.START_PERCENT
    private var leftHalfBitmap: Bitmap? = null
    private var rightHalfBitmap: Bitmap? = null

    private fun setBitmapWidth(width: Int) {
        bitmapWidth = width
        bitmapHalfWidth = (bitmapWidth / 2).toFloat()
    }

    constructor(context: Context) : super(context) {
        initView()
        screenWidth = resources.displayMetrics.widthPixels.toFloat()
        screenHeight = resources.displayMetrics.heightPixels.toFloat()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        screenWidth = resources.displayMetrics.widthPixels.toFloat()
        screenHeight = resources.displayMetrics.heightPixels.toFloat()
    }

    constructor(context: Context, defStyleAttr: Int, attrs: AttributeSet?) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        screenWidth = resources.displayMetrics.widthPixels.toFloat()
        screenHeight = resources.displayMetrics.heightPixels.toFloat()
    }

    private fun initView() {
        parseCloud()
    }

    private fun parseCloud() {
        var decoder: BitmapRegionDecoder? = null
        try {
            resources.openRawResource(R.raw.cloud).use { inputStream ->
            decoder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                BitmapRegionDecoder.newInstance(inputStream)
            } else {
                BitmapRegionDecoder.newInstance(inputStream, false)
            }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        decoder?.let {
            val width = it.width
            val height = it.height
            // Integer halving gives the left half the smaller share for odd widths. For example,
            // width 1001 gives the left half columns 0 to 499 and the right half columns 500 to
            // 1000.
            val leftArea = Rect(0, 0, width / 2, height)
            val rightArea = Rect(width / 2, 0, width, height)
            leftHalfBitmap = it.decodeRegion(leftArea, null)
            rightHalfBitmap = it.decodeRegion(rightArea, null)
        }
        // If opening the resource threw, decoder is still null. Width and height then become 0,
        // and onDraw draws nothing.
        setBitmapWidth(decoder?.width ?: 0)
        bitmapHeight = decoder?.height ?: 0
        decoder?.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (bitmapWidth != 0) {
            // The scale makes the image as tall as the measured height. For example, a 2000x500
            // image in a 1000 px tall view gives scale 2 and scaleWidth 2000, which is the
            // on-screen width of one half.
            scale = heightSize.toFloat() / bitmapHeight.toFloat()
            scaleWidth = bitmapWidth * scale / 2
            scaleHeight = bitmapHeight * scale
            matrix.setScale(scale, scale) // 设置图片缩放 View scaleX scaleY
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmapWidth == 0 || leftHalfBitmap == null || rightHalfBitmap == null) return

        // Each half gets its own save/restore, so one translate is not added onto the other.
        canvas.save()
        drawLeft(canvas)
        canvas.restore()
        canvas.save()
        drawRight(canvas)
        canvas.restore()
    }

    private fun drawLeft(canvas: Canvas) {
        canvas.translate(percent * scaleWidth, 0f)
        canvas.drawBitmap(leftHalfBitmap!!, matrix, null)
    }

    private fun drawRight(canvas: Canvas) {
        // The right half is placed one half-width from the left. At percent -0.5, left sits at
        // -0.5 and right at +0.5 half-widths. As percent crosses 0, the right half jumps from +1
        // to -1 half-width while the left is at 0.
        val value = if (percent < 0) percent + 1 else percent - 1
        canvas.translate(value * scaleWidth, 0f)
        canvas.drawBitmap(rightHalfBitmap!!, matrix, null)
    }

    private fun logII(msg: String) {
        Log.i("CLOUD", msg)
    }

    var vAnim: ValueAnimator? = null
    private var animOwner: LifecycleOwner? = null
    fun startAnim(lifecycleOwner: LifecycleOwner) {
        logII("startAnim")
        // Only one animator exists at a time, so a repeat call is ignored.
        if (vAnim != null) return

        cloudAnim(lifecycleOwner) { animation ->
            val value = animation.animatedValue as Float
            // After fraction 0.75 the value runs from 1 back to 0.5, so negating it gives -1 to
            // -0.5 and ends where the next repeat begins. At 0.75, percent jumps from 1 to -1,
            // which moves the left half by two half-widths while the right half stays at 0. Both
            // stretches move at 1 unit per 30 s.
            percent = if (animation.animatedFraction < 0.75f) {
                value
            } else {
                -value
            }
            invalidate()
        }
    }

    private fun cloudAnim(
        lifecycleOwner: LifecycleOwner,
        block: ValueAnimator.AnimatorUpdateListener,
    ) {
        animOwner = lifecycleOwner
        vAnim = CloudAnimWrapper().apply {
            addUpdateListener(block)
            start()
            // Adding the observer brings it up to the owner's current state. If the owner is
            // already resumed, onResume runs at once.
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // animOwner survives detaching, so a view that was started before restarts on re-attach
        // from the start value.
        animOwner?.let { if (vAnim == null) startAnim(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        vAnim?.let {
            it.cancel()
            animOwner?.lifecycle?.removeObserver(it as CloudAnimWrapper)
        }
        vAnim = null
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        logII("$visibility")
    }
}
