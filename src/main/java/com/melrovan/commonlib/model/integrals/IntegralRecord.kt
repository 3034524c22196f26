/*
 * A parcelable record of one integral entry and its review state. The CREATOR rebuilds it by
 * reading fields in the same order writeToParcel writes them. The status accessors turn the raw
 * reviewStatus string into an enum or flags.
 */
package com.melrovan.commonlib.model.integrals

import android.os.Parcel
import android.os.Parcelable

/**
 * user integral record
 */
data class IntegralRecord(
    val id: String = "",
    val userId: String = "",
    val source: String = "",
    val type: String = "",
    val info: String? = "",
    val reviewStatus: String = "",      // EXAMINING - PASS - REFUSE
    val refuseCause: String = "",
    val picUrlList: List<String>? = emptyList(),
    val createTime: String = "",
    val picCount: Int = 0,
    val addIntegral: Int = -1
) : Parcelable {
    /**
     * The !! reads hold because writeToParcel writes non-null values for these fields; only info
     * and picUrlList can come back null. Adding, removing or reordering a field must change this
     * reader and writeToParcel together, or every later field is read misaligned.
     */
    companion object CREATOR : Parcelable.Creator<IntegralRecord> {
        override fun createFromParcel(parcel: Parcel): IntegralRecord {
            return IntegralRecord(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IntegralRecord?> {
            return arrayOfNulls(size)
        }
    }

    enum class Status {
        EXAMINING, PASS, REFUSE
    }

    /**
     * Any unknown reviewStatus falls back to EXAMINING. For example, "" gives status EXAMINING
     * while isExamining is still false.
     */
    val status: Status
        get() {
            return when (reviewStatus) {
                "PASS" -> Status.PASS
                "EXAMINING" -> Status.EXAMINING
                "REFUSE" -> Status.REFUSE
                else -> Status.EXAMINING
            }
        }

    val isPass: Boolean
        get() = reviewStatus == "PASS"

    val isRefuse: Boolean
        get() = reviewStatus == "REFUSE"

    /**
     * 审核中
     */
    val isExamining: Boolean
        get() = reviewStatus == "EXAMINING"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the argument order in createFromParcel: the strings, then the
     * list, then createTime, then the two ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(source)
        dest.writeString(type)
        dest.writeString(info)
        dest.writeString(reviewStatus)
        dest.writeString(refuseCause)
        dest.writeStringList(picUrlList)
        dest.writeString(createTime)
        dest.writeInt(picCount)
        dest.writeInt(addIntegral)
    }
}
