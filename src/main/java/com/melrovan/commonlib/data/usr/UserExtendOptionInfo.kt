/*
 * Gson fills each list from its upper-case JSON key; a missing key leaves that list null.
 */
package com.melrovan.commonlib.data.usr

import com.google.gson.annotations.SerializedName

data class UserExtendOptionInfo(
    @SerializedName("HAIR_TYPE")
    val hairType: List<String>? = null,
    @SerializedName("SKIN_TYPE")
    val skinType: List<String>? = null,
    @SerializedName("SKIN_COLOUR")
    val skinColor: List<String>? = null
)
