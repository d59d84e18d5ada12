/*
 * Moves an address, made of seven text parts plus a longitude and latitude, through Android
 * Parcels. writeToParcel emits the strings and then the two doubles, and Creator.createFromParcel
 * consumes them in the same sequence, so both lists must change together.
 */
package com.valvorix.gatir.data

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val AddressTitle: String,
    val Address: String,
    val DepartmentName: String,
    val Floor: String,
    val Street: String,
    val Plaque: String,
    val Alley: String,
    val Longtiude: Double,
    val Latiude: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AddressTitle)
        parcel.writeString(Address)
        parcel.writeString(DepartmentName)
        parcel.writeString(Floor)
        parcel.writeString(Street)
        parcel.writeString(Plaque)
        parcel.writeString(Alley)
        // Longtiude is written before Latiude; reversing the order on only one side silently swaps
        // the coordinates.
        parcel.writeDouble(Longtiude)
        parcel.writeDouble(Latiude)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Every string is read with !!, so a parcel holding a null for any text field throws
            // NullPointerException instead of building a partial Address.
            return Address(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
