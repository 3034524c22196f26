/*
 * Extension functions that record a popup as its own page. The receiver object is passed to
 * PageTracking as the popup's identity.
 */
package com.melrovan.core.analytics

/**
 * 弹窗按独立页面记录，以任意宿主对象作为弹窗的标识。
 */
fun Any.trackPopupShow(
    pageKey: String,
    pageCodeName: String,
    attributes: Map<String, Any?> = emptyMap(),
    options: DialogTrackingOptions = DialogTrackingOptions(),
) {
    PageTracking.enterDialog(
        owner = this,
        page = PageCatalog.get(key = pageKey, pageCodeName = pageCodeName),
        options = options,
        attributes = attributes,
    )
}

fun Any.trackPopupDismiss() {
    // Passes the receiver as the owner, the same way trackPopupShow does.
    PageTracking.leave(this)
}
