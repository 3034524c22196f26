/*
 * Login group entry that implements Parcelable by hand. It writes three non-null strings, then the
 * selected flag as an int, and reads them back in that same order.
 */
package com.alnolio.app.usr.entity

import android.os.Parcel
import android.os.Parcelable

data class LoginGroupItem(
    val groupId: String,
    val groupName: String,
    val iconUrl: String,
    var selected: Boolean = true
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeString(iconUrl)
        // Written as 1 or 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginGroupItem> {
        override fun createFromParcel(parcel: Parcel): LoginGroupItem {
            return LoginGroupItem(parcel)
        }

        override fun newArray(size: Int): Array<LoginGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
