/*
 * Parcels a slider entry. writeToParcel and Creator.createFromParcel walk the same field order,
 * with the Boolean placed between the second and the last string.
 */
package com.valvorix.gatir.data

import android.os.Parcel
import android.os.Parcelable

data class AppSlider(
    val Description: String,
    val Slider_Name: String,
    val IsActive: Boolean,
    val Slider_Image: String //image
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Description)
        parcel.writeString(Slider_Name)
        // IsActive is stored as an int, so the reader must call readInt at this same position
        // before the final readString.
        parcel.writeInt(if (IsActive) 1 else 0)
        parcel.writeString(Slider_Image)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppSlider> {
        override fun createFromParcel(parcel: Parcel): AppSlider {
            return AppSlider(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<AppSlider?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppSlider> = Creator()
    }
}
