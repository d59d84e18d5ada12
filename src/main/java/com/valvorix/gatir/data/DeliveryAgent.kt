/*
 * Holds a delivery agent's name and vehicle details and lets Android pass it between components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must agree field by field: first five
 * strings, then each coordinate as an int flag plus an optional double, then the vehicle type int.
 * The enum view is recomputed from the stored int on each access.
 */
package com.valvorix.gatir.data

import android.os.Parcel
import android.os.Parcelable

data class DeliveryAgent(
    val FullName : String,
    val VhiecleColor : String,
    val Plaque : String,
    val VehicleImage : String,
    val VhiecleName: String,
    val Location_Longtiude: Double?,
    val Location_Latiude : Double?,
    val VehicleType: Int
) : Parcelable {
    /**
     * Codes 0, 1 and 2 pick sadan, motorcycle and cargo; any other value, such as 7 or -1, also
     * yields motorcycle.
     */
    val vehicleTypeEnum: VehicleTypeEnum get() {
        return when(VehicleType){
            0 -> VehicleTypeEnum.sadan
            1 -> VehicleTypeEnum.motorcycle
            2 -> VehicleTypeEnum.cargo
            else -> VehicleTypeEnum.motorcycle
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAgent> {
        override fun createFromParcel(parcel: Parcel): DeliveryAgent {
            // Each nullable coordinate is preceded by a presence flag (0 = null)
            return DeliveryAgent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeliveryAgent?> {
            return arrayOfNulls(size)
        }
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(FullName)
        writeString(VhiecleColor)
        writeString(Plaque)
        writeString(VehicleImage)
        writeString(VhiecleName)
        // Writing 1 before the double lets the reader tell a stored 0.0 from a missing coordinate.
        if (Location_Longtiude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(Location_Longtiude)
        }
        if (Location_Latiude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(Location_Latiude)
        }
        writeInt(VehicleType)
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors or other special contents.
     */
    override fun describeContents(): Int {
        return 0
    }
}
