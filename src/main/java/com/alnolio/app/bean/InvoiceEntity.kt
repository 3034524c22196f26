package com.alnolio.app.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One order to invoice, handed to ApplyReceiptActivity in its "extraList" extra: the batch order
 * number, its supplier, the order total and the part of it that can still be invoiced.
 */
@Parcelize
data class InvoiceEntity(
    val purchaseBatchOrderNum: String,
    val suppliersName: String,
    val totalPrice: String,
    val canInvoiceMoney: String
) : Parcelable
