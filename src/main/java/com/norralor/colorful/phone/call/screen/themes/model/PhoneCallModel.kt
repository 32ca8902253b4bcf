/*
 * Bundles five strings describing a call screen so they can travel as Serializable or as a Parcel;
 * writeToParcel and the Parcel constructor must use the same field order, and CREATOR links
 * unparceling to that constructor.
 */
package com.norralor.colorful.phone.call.screen.themes.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PhoneCallModel(
    val backgroundUrl: String,
    val avatarUrl: String,
    val thumb: String,
    val iconAnswer: String,
    val iconReject: String
): Serializable, Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; a null read throws here because
     * of the assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, // Đảm bảo khôi phục đúng kiểu giá trị (non-null)
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundUrl)
        parcel.writeString(avatarUrl)
        parcel.writeString(thumb)
        parcel.writeString(iconAnswer)
        parcel.writeString(iconReject)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<PhoneCallModel> {
        override fun createFromParcel(parcel: Parcel): PhoneCallModel {
            return PhoneCallModel(parcel)
        }

        override fun newArray(size: Int): Array<PhoneCallModel?> {
            return arrayOfNulls(size)
        }
    }
}
