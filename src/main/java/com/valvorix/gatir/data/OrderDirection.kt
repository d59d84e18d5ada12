/*
 * Carries an order's start and end coordinates and five text fields (SenderFullName,
 * DeliverFulltName, Plaque, Department, Description) through an Android Parcel. writeToParcel
 * writes the fields in a fixed order. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in the same order. Any change on one side must be
 * mirrored on the other.
 */
package com.valvorix.gatir.data

import android.os.Parcel
import android.os.Parcelable

data class OrderDirection(
    var StartLatiude: Double? = null,
    var StartLongtiude: Double? = null,
    var EndLatiude: Double? = null,
    var EndLongtiude: Double? = null,
    val SenderFullName: String?,
    val DeliverFulltName: String?,
    val Plaque: String?,
    val Department: String?,
    val Description: String?
): Parcelable {
    // Each optional coordinate is stored as a presence flag (0/1) followed by the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Coordinates go through writeNullableDouble so that the constructor's flag-then-value reads
     * line up, while the strings use writeString, which accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeNullableDouble(parcel, StartLatiude)
        writeNullableDouble(parcel, StartLongtiude)
        writeNullableDouble(parcel, EndLatiude)
        writeNullableDouble(parcel, EndLongtiude)
        parcel.writeString(SenderFullName)
        parcel.writeString(DeliverFulltName)
        parcel.writeString(Plaque)
        parcel.writeString(Department)
        parcel.writeString(Description)
    }

    /**
     * A null writes only the flag 0 and no value; otherwise it writes flag 1 and then the value,
     * so 35.7 becomes 1 followed by 35.7.
     */
    private fun writeNullableDouble(parcel: Parcel, value: Double?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDirection> {
        override fun createFromParcel(parcel: Parcel): OrderDirection {
            return OrderDirection(parcel)
        }

        override fun newArray(size: Int): Array<OrderDirection?> {
            return arrayOfNulls(size)
        }
    }

}
