/*
 * Carries one activity id for a SURPRISE_BOX attachment, which is read and written under the same
 * JSON key.
 */
package com.netease.nim.uikit.business.session.extension

import com.alibaba.fastjson.JSONObject

class SurpriseBoxAttachment : CustomAttachment(CustomAttachmentType.SURPRISE_BOX){
    var associatedActivityId: String = ""

    override fun parseData(data: JSONObject?) {
        // A null object or a missing key leaves an empty string, never null.
        associatedActivityId = data?.getString("associatedActivityId") ?: ""
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["associatedActivityId"] = associatedActivityId
        return data
    }
}
