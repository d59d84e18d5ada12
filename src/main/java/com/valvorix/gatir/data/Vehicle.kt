/*
 * Describes a vehicle option: its name, icon, company, model, type code and approved price. The
 * six constructor fields are written to a Parcel in a fixed order, and the Parcel constructor
 * reads them back in that order.
 */
package com.valvorix.gatir.data

import android.os.Parcel
import android.os.Parcelable

data class Vehicle(
    val VehicleName: String,
    val VehicleIcon: String,
    val VehicleCompany: String,
    val VehicleModel: String,
    val VehicleType: Int,
    val ApprovedPrice:Int
): Parcelable {
    /**
     * Lives outside the primary constructor, so it is neither parcelled nor used by equals or
     * hashCode; restored instances start inactive.
     */
    var isActive:Boolean = false
    /**
     * All four strings are non-null, so any null read at these positions makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(VehicleName)
        parcel.writeString(VehicleIcon)
        parcel.writeString(VehicleCompany)
        parcel.writeString(VehicleModel)
        parcel.writeInt(VehicleType)
        parcel.writeInt(ApprovedPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(parcel)
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }

}
