/*
 * Holds the size, logo, margin, logo padding and error correction level used by generateQRCodeV2,
 * and derives from the size whether a logo is drawn and how large it is.
 */
package com.melrovan.commonlib.feature.qrcode

import android.graphics.Bitmap
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

data class QRCodeConfig(
    val qrSize: Float,
    val logo: Bitmap? = null,
    val margin: Float = 0f,
    val logoPadding: Float = 2f,
    val errorCorrectionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.H
) {
    companion object {
        private const val LOGO_SIZE_RATIO = 0.12f
        /**
         * Codes smaller than 60 get no logo even when one is set.
         */
        private const val MIN_QR_SIZE_FOR_LOGO = 60f

        fun default(qrSize: Float, logo: Bitmap? = null) = QRCodeConfig(
            qrSize = qrSize,
            logo = logo
        )
    }

    /**
     * Uses the same unit as qrSize; for example, 200 gives a logo of 24.
     */
    fun calculateLogoSize(): Float = qrSize * LOGO_SIZE_RATIO

    fun shouldShowLogo(): Boolean =
        logo != null && qrSize >= MIN_QR_SIZE_FOR_LOGO
}
