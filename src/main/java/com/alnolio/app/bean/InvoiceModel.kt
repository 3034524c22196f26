package com.alnolio.app.bean

import java.io.Serializable

/**
 * One invoice title from the invoice history: the company (or personal) title, tax number and
 * the address the paper invoice goes to.
 */
data class InvoiceModel(
    val invoiceType: String?,
    val companyName: String?,
    val companyNum: String?,
    val companyPhone: String?,
    val companyAddress: String?,
    val userName: String?,
    val reciver: String?,
    val mobile: String?,
    val province: String?,
    val city: String?,
    val area: String?,
    val location: String?
) : Serializable
