/*
 * Older QR code path that encodes the receiver string into a fixed 200 dp square and wraps the
 * matrix in an extra border of the given dp width. It renders the result with BarcodeEncoder and,
 * when a logo is passed, paints it 16 dp square at the center. Because the border is added after
 * encoding, the final bitmap is wider than 200 dp by twice the border. Encoding failures print the
 * stack trace and yield null.
 */
package com.melrovan.commonlib.feature.qrcode

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.melrovan.utils.SizeUtils

/**
 * 生成二维码
 * @param borderSize 在context里面dp
 */
@Deprecated(message = "过时了，大小不能限定 切换V2")
fun String.generateQRCode(borderSize: Float, logo: Bitmap? = null): Bitmap? {
    val width = SizeUtils.dp2px(200f)
    val height = width
    val writer = MultiFormatWriter()
    return try {
        // The margin hint is half of one dp in pixels, using integer division, so with 3 px per dp
        // it becomes 1.
        val matrix = writer.encode(
            this, BarcodeFormat.QR_CODE, width, height, mapOf(
                EncodeHintType.MARGIN to SizeUtils.dp2px(1f) / 2
            )
        )

        val borderedMatrix = addBorder(matrix, borderSize)

        val encoder = BarcodeEncoder()
        val zxqBitmap = encoder.createBitmap(borderedMatrix)
        return addLogoToQRCode(zxqBitmap, logo)
    } catch (e: WriterException) {
        e.printStackTrace()
        null
    }
}

/**
 * Only the width is read as the side length, so this expects a square matrix, as the caller
 * produces by passing equal width and height. For example, a 600-wide matrix with 30 px padding
 * gives a 660 square whose source cells start at (30, 30).
 */
private fun addBorder(bitMatrix: BitMatrix, size: Float): BitMatrix {
    val minMatrixSize = bitMatrix.width
    val padding = SizeUtils.dp2px(size)
    val matrixSize = minMatrixSize + padding * 2
    val matrix = BitMatrix(matrixSize, matrixSize)

    for (x in 0 until matrixSize) {
        for (y in 0 until matrixSize) {
            if (x < padding || x >= minMatrixSize + padding || y < padding || y >= minMatrixSize + padding) {
                // 边框部分全部置位
                matrix.set(x, y)
            } else {
                // 对原始二维码数据部分进行处理
                if (bitMatrix.get(x - padding, y - padding)) {
                    matrix.set(x, y)  // 二维码黑色部分
                }
            }
        }
    }

    return matrix
}

private fun addLogoToQRCode(qrBitmap: Bitmap, logoBitmap: Bitmap?): Bitmap {
    // With no logo, the code bitmap itself is returned without a copy.
    return logoBitmap?.let {
        // 创建一个与二维码同样大小的 Bitmap
        val newBitmap = Bitmap.createBitmap(qrBitmap.width, qrBitmap.height, qrBitmap.config ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(newBitmap)

        // 绘制二维码
        canvas.drawBitmap(qrBitmap, 0f, 0f, null)

        // 计算logo的位置，居中显示
        val logoSize = SizeUtils.dp2px(16f)
        // Integer division centers the logo; with a 600 px code and a 48 px logo, left and top are
        // both 276.
        val left = (qrBitmap.width - logoSize) / 2
        val top = (qrBitmap.height - logoSize) / 2

        // 绘制logo
        val scaledLogo = Bitmap.createScaledBitmap(logoBitmap, logoSize, logoSize, false)
        canvas.drawBitmap(scaledLogo, left.toFloat(), top.toFloat(), null)
        newBitmap
    } ?: qrBitmap
}
