/*
 * Wraps the scanned QR code string as its only parameter.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class ScanVerificationParams(
    val qrCode: String,
)
