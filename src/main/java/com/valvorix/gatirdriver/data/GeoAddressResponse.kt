/*
 * Holds fourteen String fields of a geocoded address and makes them Parcelable. writeToParcel
 * writes every field in declaration order and Creator reads them back in that same order. Adding,
 * removing or reordering a field therefore means changing both methods together.
 */
package com.valvorix.gatirdriver.data

import android.os.Parcel
import android.os.Parcelable

data class GeoAddressResponse(
        val city: String,
        val county: String,
        val district: String,
        val formatted_address: String,
        val in_odd_even_zone: String,
        val in_traffic_zone: String,
        val municipality_zone: String,
        val neighbourhood: String,
        val place: String,
        val route_name: String,
        val route_type: String,
        val state: String,
        val status: String,
        val village: String
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field becomes one string entry, and only its position identifies it when read back.
        dest.writeString( city)
        dest.writeString( county )
        dest.writeString( district )
        dest.writeString( formatted_address )
        dest.writeString( in_odd_even_zone )
        dest.writeString( in_traffic_zone)
        dest.writeString( municipality_zone )
        dest.writeString( neighbourhood )
        dest.writeString( place )
        dest.writeString( route_name)
        dest.writeString( route_type )
        dest.writeString( state )
        dest.writeString( status )
        dest.writeString( village )
    }

    class Creator : Parcelable.Creator<GeoAddressResponse> {
        override fun createFromParcel(parcel: Parcel): GeoAddressResponse {
            // Every constructor parameter is non-null, so each !! throws a NullPointerException if
            // the parcel holds a null string at that position.
            return GeoAddressResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!

            )
        }

        /**
         * Lets Parcel build typed arrays of this class, with every entry starting as null.
         */
        override fun newArray(size: Int): Array<GeoAddressResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android requires to find the Creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GeoAddressResponse> = Creator()
    }
}
