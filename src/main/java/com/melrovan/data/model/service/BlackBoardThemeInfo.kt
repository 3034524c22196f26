/*
 * Describes a blackboard theme with its reward points, status flags, counts and upload limits, and
 * passes it between Android components through a Parcel. writeToParcel writes the fields in
 * constructor order, and Creator.createFromParcel reads them back positionally in that same order,
 * so the two methods must change together. The convenience getters turn the 0/1 status ints into
 * booleans and display text. The CREATOR field hands the framework the Creator it uses to rebuild
 * instances.
 */
package com.melrovan.data.model.service

import android.os.Parcel
import android.os.Parcelable

/**
 * 黑板主题信息实体类
 */
data class BlackBoardThemeInfo(
    private val id: String? = null,  // 可能为null，用String类型

    val title: String = "",  // 默认空字符串

    val picUrl: String = "",  // 默认空字符串

    val description: String = "",  // 默认空字符串

    val successIntegral: Int? = 0,  // 可能为null，用Int?类型

    val relatedItemIntegral: Int? = 0,  // 可能为null，用Int?类型

    val isActivityReward: Int = 0,  // 0/1 表示布尔值

    val onStatus: Int = 0,  // 1-启动

    val effectiveStatus: Int = 0,

    val participantCount: Int = 0,

    val contentCount: Int = 0,

    val videoSizeLimit: Int? = 0,  // 可能为null，用Int?类型

    val videoTimeLimit: Int? = 0,  // 可能为null，用Int?类型

    val imageSizeLimit: Int? = 0,  // 可能为null，用Int?类型

    val strategyId: String? = null  // 可能为null
) : Parcelable {

    // 便捷属性
    val themeId: String get() = id ?: ""
    val name: String get() = title
    val coverUrl: String get() = picUrl
    val hasReward: Boolean get() = isActivityReward == 1
    /**
     * Only onStatus == 1 shows 进行中; any other value, including the default 0, shows 未开启.
     */
    val status: String get() = if (onStatus == 1) "进行中" else "未开启"
    val isValid: Boolean get() = effectiveStatus == 1
    val isRunning: Boolean get() = onStatus == 1

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id may be null and is written as is; the reader keeps it nullable, while the three
        // strings after it are read back with !!.
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(picUrl)
        dest.writeString(description)

        // 处理可空Int
        if (successIntegral == null) {
            // Each nullable Int takes a marker: 0 alone for null, or 1 followed by the value, e.g.
            // successIntegral = 5 writes 1 then 5.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(successIntegral)
        }

        // 处理可空Int
        if (relatedItemIntegral == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relatedItemIntegral)
        }

        // Non-null Ints are written directly with no marker.
        dest.writeInt(isActivityReward)
        dest.writeInt(onStatus)
        dest.writeInt(effectiveStatus)
        dest.writeInt(participantCount)
        dest.writeInt(contentCount)

        // 处理可空Int
        if (videoSizeLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videoSizeLimit)
        }

        // 处理可空Int
        if (videoTimeLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videoTimeLimit)
        }

        // 处理可空Int
        if (imageSizeLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageSizeLimit)
        }

        dest.writeString(strategyId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BlackBoardThemeInfo> {
        override fun createFromParcel(parcel: Parcel): BlackBoardThemeInfo {
            // For a marker of 0, takeIf yields null and the let block skips the value read, so a
            // null field consumes one int and a set field two.
            return BlackBoardThemeInfo(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BlackBoardThemeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlackBoardThemeInfo> = Creator()
    }
}
