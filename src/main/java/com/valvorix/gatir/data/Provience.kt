/*
 * Holds a province's id, its map coordinates as strings and its name, and round-trips them through
 * a Parcel in a fixed order that the constructor mirrors.
 */
package com.valvorix.gatir.data

import android.os.Parcel
import android.os.Parcelable

data class Provience(
    val Id: Int,
    val Map_Latiude: String?,
    val Map_Longtiude: String?,
    val ProvianceName: String
):Parcelable{
    /**
     * Declared outside the primary constructor, so it is not parcelled and not part of equals or
     * hashCode; restored copies start unselected.
     */
    var isSelected:Boolean=false
    /**
     * ProvianceName is non-null, so the !! throws if a null string sits at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Id)
        parcel.writeString(Map_Latiude)
        parcel.writeString(Map_Longtiude)
        parcel.writeString(ProvianceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Provience> {
        override fun createFromParcel(parcel: Parcel): Provience {
            return Provience(parcel)
        }

        override fun newArray(size: Int): Array<Provience?> {
            return arrayOfNulls(size)
        }
    }

}
