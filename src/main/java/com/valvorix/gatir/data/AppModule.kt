/*
 * Parcels a module entry, made of five strings and an active flag, for passing between Android
 * components. Creator.createFromParcel reads the fields in the exact order writeToParcel writes
 * them, and the companion CREATOR field is what the framework looks up to rebuild instances.
 */
package com.valvorix.gatir.data

import android.os.Parcel
import android.os.Parcelable

data class AppModule(
    val BackgroundColor: String,
    val Description: String,
    val ModuleActivityName: String,
    val ModuleIcon: String,  //image
    val ModuleName: String,
    val IsActive:Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BackgroundColor)
        parcel.writeString(Description)
        parcel.writeString(ModuleActivityName)
        parcel.writeString(ModuleIcon)
        parcel.writeString(ModuleName)
        // The Boolean goes out as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (IsActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppModule> {
        override fun createFromParcel(parcel: Parcel): AppModule {
            return AppModule(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AppModule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppModule> = Creator()
    }
}
