/*
 * Holds one picked media item: its local display uri, the upload results and the chosen cover, and
 * it can be passed through a Parcel. writeToParcel and Creator.createFromParcel must keep the same
 * field order. Each new instance gets a random UUID code, which the parcel carries so that a
 * restored copy keeps it.
 */
package com.alnolio.app.service.feature.blackboard.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.luck.picture.lib.entity.LocalMedia
import java.util.UUID

/**
 * Because code is a constructor property with a fresh UUID default, it takes part in equals and
 * hashCode. Two items built from the same media compare unequal unless one is a copy of the other.
 */
data class PublishesMediaInfo(
    val uri: Uri? = null, // for displaying
    val uploadedUrl: String? = null, // upload url of uri
    val isVideo: Boolean = false,
    val coverUploadUrl: String? = null, // upload url of video cover
    val coverFromFrameUri: Uri? = null,
    var coverInAlbumUri: Uri? = null,
    val uploadErrorMessage: String? = null,
    val hasTryUploaded: Boolean = false,
    var duration: Long? = null,
    val width: String? = "",
    val height: String? = "",
    val videoWidth: String? = "",
    val videoHeight: String? = "",

    private val code: String = generateUniqueCode()

) : Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel; a copied
     * or restored item has it null.
     */
    var localMedia: List<LocalMedia>? = null

    /**
     * A video needs both uploadedUrl and coverUploadUrl non-empty, so uploadedUrl set with a null
     * cover url gives false; an image needs only uploadedUrl.
     */
    fun isUploadSuccess(): Boolean {
        return if (isVideo) {
            uploadedUrl?.isNotEmpty() == true && coverUploadUrl?.isNotEmpty() == true
        } else {
            uploadedUrl?.isNotEmpty() == true
        }
    }

    fun getCoverUri(): Uri? {
        // An album cover wins over the frame cover whenever both are set.
        return coverInAlbumUri ?: coverFromFrameUri
    }


    /**
     * Booleans are written as 1 or 0 ints, and the field order here must match the constructor
     * order used in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(uploadedUrl)
        dest.writeInt(if (isVideo) 1 else 0)
        dest.writeString(coverUploadUrl)
        dest.writeParcelable(coverFromFrameUri, flags)
        dest.writeParcelable(coverInAlbumUri, flags)
        dest.writeString(uploadErrorMessage)
        dest.writeInt(if (hasTryUploaded) 1 else 0)
        // presence flag followed by the value
        val duration = this.duration
        // A null duration writes only 0, while 5000 writes 1 and then 5000L; createFromParcel
        // reads the flag first to decide whether a long follows.
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }
        dest.writeString(width)
        dest.writeString(height)
        dest.writeString(videoWidth)
        dest.writeString(videoHeight)
        // code is written last, and createFromParcel asserts it non-null with !!.
        dest.writeString(code)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PublishesMediaInfo> {
        override fun createFromParcel(parcel: Parcel): PublishesMediaInfo = PublishesMediaInfo(
            parcel.readParcelable(PublishesMediaInfo::class.java.classLoader),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readParcelable(PublishesMediaInfo::class.java.classLoader),
            parcel.readParcelable(PublishesMediaInfo::class.java.classLoader),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PublishesMediaInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublishesMediaInfo> = Creator()

        private fun generateUniqueCode(): String {
            return UUID.randomUUID().toString()
        }
    }
}
