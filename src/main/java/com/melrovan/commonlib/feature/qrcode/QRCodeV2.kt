/*
 * Encodes a non-empty string as a QR code sized from a QRCodeConfig, then optionally overlays the
 * config's logo on a white rounded square at the center. The shorter overload builds the config
 * from defaults. The logo is drawn only when shouldShowLogo passes, which needs a logo and a size
 * of at least 60. Encoding errors and out-of-memory errors are caught and turned into null, so
 * callers must handle a missing bitmap.
 */
package com.melrovan.commonlib.feature.qrcode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.melrovan.utils.SizeUtils

fun String.generateQRCodeV2(qrSize: Float, logo: Bitmap? = null): Bitmap? {
    return generateQRCodeV2(QRCodeConfig.default(qrSize, logo))
}

fun String.generateQRCodeV2(config: QRCodeConfig): Bitmap? {
    // An empty string returns null before any encoding.
    if (this.isEmpty()) return null

    val sizePx = SizeUtils.dp2px(config.qrSize)
    val writer = MultiFormatWriter()

    return try {
        // The margin is truncated to an integer, and the error correction level comes from the
        // config, H by default, which leaves the most room for the central logo to cover modules.
        val encodeHints = mutableMapOf<EncodeHintType, Any>().apply {
            put(EncodeHintType.MARGIN, config.margin.toInt())
            put(EncodeHintType.ERROR_CORRECTION, config.errorCorrectionLevel)
            put(EncodeHintType.CHARACTER_SET, "UTF-8")
        }

        val matrix = writer.encode(
            this,
            BarcodeFormat.QR_CODE,
            sizePx,
            sizePx,
            encodeHints
        )

        val encoder = BarcodeEncoder()
        val qrBitmap = encoder.createBitmap(matrix)

        if (config.shouldShowLogo()) {
            addLogoWithBackground(qrBitmap, config)
        } else {
            qrBitmap
        }
    } catch (e: WriterException) {
        e.printStackTrace()
        null
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        null
    }
}

private fun addLogoWithBackground(qrBitmap: Bitmap, config: QRCodeConfig): Bitmap {
    val logo = config.logo ?: return qrBitmap

    val resultBitmap = Bitmap.createBitmap(
        qrBitmap.width,
        qrBitmap.height,
        qrBitmap.config ?: Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(resultBitmap)
    canvas.drawBitmap(qrBitmap, 0f, 0f, null)

    val logoSize = SizeUtils.dp2px(config.calculateLogoSize())
    // The white backing extends the logo by the padding on each side; for example, qrSize 200
    // gives a 24 dp logo inside a 28 dp square at the default 2 dp padding.
    val bgSize = logoSize + SizeUtils.dp2px(config.logoPadding) * 2

    val centerX = qrBitmap.width / 2f
    val centerY = qrBitmap.height / 2f

    val bgPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    val bgRect = RectF(
        centerX - bgSize / 2f,
        centerY - bgSize / 2f,
        centerX + bgSize / 2f,
        centerY + bgSize / 2f
    )

    canvas.drawRoundRect(bgRect, SizeUtils.dp2px(2f).toFloat(), SizeUtils.dp2px(2f).toFloat(), bgPaint)

    val scaledLogo = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true)
    val left = centerX - logoSize / 2f
    val top = centerY - logoSize / 2f
    canvas.drawBitmap(scaledLogo, left, top, null)

    // createScaledBitmap can return the source itself when no scaling is needed, so only a
    // separate copy is recycled and the caller's logo is left intact.
    if (scaledLogo != logo) {
        scaledLogo.recycle()
    }

    return resultBitmap
}
