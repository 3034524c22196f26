/*
 * Reward response model that implements Parcelable by hand, so it can be put in a Bundle or
 * Intent. The parcel holds three strings followed by the list of UpgradeRewardVO entries.
 */
package com.alnolio.app.usr.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class HighSchoolRewardResponse(
    val title: String = "",
    val headUrl: String? = "",
    val description: String? = "",
    val upgradeRewardVOList: List<UpgradeRewardVO> = emptyList()
) : Parcelable {
    /**
     * Reads must follow the order of writeToParcel exactly. The !! on title holds for parcels
     * written by writeToParcel, since title is never null. headUrl and description may come back
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        // 列表按“数量 + 逐项内容”读取，与 writeToParcel 对应
        List(parcel.readInt()) { parcelableCreator<UpgradeRewardVO>().createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(headUrl)
        parcel.writeString(description)
        // An empty list writes 0 and reads back as an empty list. Two entries write 2 followed by
        // two item blocks.
        parcel.writeInt(upgradeRewardVOList.size)
        for (vo in upgradeRewardVOList) {
            vo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HighSchoolRewardResponse> {
        override fun createFromParcel(parcel: Parcel): HighSchoolRewardResponse {
            return HighSchoolRewardResponse(parcel)
        }

        override fun newArray(size: Int): Array<HighSchoolRewardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
