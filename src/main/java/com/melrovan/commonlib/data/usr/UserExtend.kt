/*
 * Holds a user's profile extension data: the editable fields are mutable, while completion,
 * register time and notice flag are fixed. update copies an edited ReqUserExtend back in, and
 * obtainUserExtend builds one from current values with nulls turned into empty strings. Parcelable
 * support writes and reads all eight fields in one matching order.
 */
package com.melrovan.commonlib.data.usr

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @property infoCompletion 信息完成度
 * @property registerTime 注册时间
 * @property birthday 生日
 * @property hairType 头发类型
 * @property skinColour 皮肤颜色
 * @property skinType 皮肤类型
 * @property imGender 性别 1-男 2-女
 */
data class UserExtend(
    var birthday: String? = null,
    var hairType: String? = null,
    //完成百分比
    val infoCompletion: String = "0%",
    val registerTime: String = "",
    var skinColour: String? = null,
    var skinType: String? = null,
    var imGender: Int = 0,
    val isNotice: Int = 0
) : Parcelable {

    /**
     * 性别根据gender字段返回
     */
    fun tGender(): String {
        // Only 1 and 2 get a label; the default 0 and any other value give an empty string.
        return when (imGender) {
            1 -> "男"
            2 -> "女"
            else -> ""
        }
    }

    fun tBirthday(): String {
        return if (birthday.isNullOrEmpty()) "" else birthday.orEmpty()
    }

    fun tSkinType(): String {
        return if (skinType.isNullOrEmpty()) "" else skinType.orEmpty()
    }

    fun tSkinColor(): String {
        return if (skinColour.isNullOrEmpty()) "" else skinColour.orEmpty()
    }

    fun tHairType(): String {
        return if (hairType.isNullOrEmpty()) "" else hairType.orEmpty()
    }

    fun update(extend: ReqUserExtend) {
        birthday = extend.birthday
        hairType = extend.hairType
        skinColour = extend.skinColour
        skinType = extend.skinType
        imGender = extend.imGender
    }

    fun obtainUserExtend(): ReqUserExtend {
        // Arguments follow ReqUserExtend's constructor order (birthday, hairType, skinColour,
        // skinType, imGender); the t-getters keep nulls out of its non-null fields.
        return ReqUserExtend(tBirthday(), tHairType(), tSkinColor(), tSkinType(), imGender)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel; adding or moving a field
     * means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(birthday)
        dest.writeString(hairType)
        dest.writeString(infoCompletion)
        dest.writeString(registerTime)
        dest.writeString(skinColour)
        dest.writeString(skinType)
        dest.writeInt(imGender)
        dest.writeInt(isNotice)
    }

    class Creator : Parcelable.Creator<UserExtend> {
        override fun createFromParcel(`in`: Parcel): UserExtend {
            // The !! on the third and fourth reads relies on writeToParcel, whose infoCompletion
            // and registerTime are non-null strings.
            return UserExtend(
                `in`.readString(),
                `in`.readString(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
                `in`.readInt(),
                `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserExtend?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserExtend> = Creator()
    }
}
