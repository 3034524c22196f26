/*
 * Merges four page fields over caller business attributes into one event map.
 */
package com.melrovan.core.analytics

object PageEventAttributes {
    fun create(
        page: PageDescriptor,
        businessAttributes: Map<String, Any?>,
        referPage: String
    ): Map<String, Any?> {
        // Copying keeps the business key order and leaves the input map untouched, and the puts
        // below then override same-named business keys such as page_name.
        return LinkedHashMap<String, Any?>(businessAttributes).apply {
            put("page_name", page.name)
            put("page_event_name", page.key)
            put("page_code_name", page.pageCodeName)
            put("refer_page", referPage)
        }
    }
}
