/*
 * Holds one supplier's display name, id, and optional memo and url.
 */
package com.alnolio.app.bean

data class Supplier(val showMemo: String?, val showName: String, val supplierId: String, val url: String?)
