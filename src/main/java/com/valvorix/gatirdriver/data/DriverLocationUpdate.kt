/*
 * Holds two Double values, lattiuede and longtiude, and makes them Parcelable; writeToParcel and
 * Creator must use the same field order.
 */
package com.valvorix.gatirdriver.data

import android.os.Parcel
import android.os.Parcelable

data class DriverLocationUpdate(
        val lattiuede : Double,
        val longtiude: Double,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lattiuede)
        dest.writeDouble(longtiude)
    }

    class Creator : Parcelable.Creator<DriverLocationUpdate> {
        override fun createFromParcel(parcel: Parcel): DriverLocationUpdate {
            // Reads the doubles in the order writeToParcel wrote them: lattiuede first, then
            // longtiude.
            return DriverLocationUpdate(
               parcel.readDouble(),
               parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DriverLocationUpdate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DriverLocationUpdate> = Creator()
    }
}
