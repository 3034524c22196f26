/*
 * Extensions that open a photo viewer on the top activity for a remote image URL or a local Uri,
 * and do nothing for null or empty input. The tracked variant also reports the popup's show and
 * dismiss events using the given page key, page name and attributes.
 */
package com.melrovan.commonlib.widget

import android.net.Uri
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.core.ui.widget.PhotoDetailPop
import com.melrovan.utils.activities.topActivity

fun String?.showDetailPhoto() {
    if (isNullOrEmpty()) return
    PhotoDetailPop.showDetail(
        fragmentActivity = topActivity(),
        imgUrl = this
    )
}

fun Uri?.showDetailPhoto() {
    if (null == this) return
    PhotoDetailPop.showDetail(
        fragmentActivity = topActivity(),
        localUri = this
    )
}

fun String?.showTrackedDetailPhoto(
    pageKey: String,
    pageCodeName: String,
    attributes: Map<String, Any?> = emptyMap(),
) {
    if (isNullOrEmpty()) return
    // The tracking runs inside the onShown and onDismiss callbacks, so events are recorded when
    // the popup actually appears and closes, not when this call is made.
    PhotoDetailPop.showDetail(
        fragmentActivity = topActivity(),
        imgUrl = this,
        onShown = { popup ->
            popup.trackPopupShow(
                pageKey = pageKey,
                pageCodeName = pageCodeName,
                attributes = attributes,
                options = DialogTrackingOptions(occludesParent = true),
            )
        },
        onDismiss = { popup ->
            popup.trackPopupDismiss()
        },
    )
}
