/*
 * Carries account fields across Android Parcels. writeToParcel flattens the eight strings in
 * declaration order, and Creator.createFromParcel reads them back in that same order, passing them
 * positionally to the constructor. The two sides share no state, so that order is the only
 * contract between them, and the companion CREATOR field exposes Creator to the framework.
 */
package com.valvorix.gatir.data

import android.os.Parcel
import android.os.Parcelable

data class AccountUpdateModel(
    var UserName: String,
    var LastName: String?,
    var FirstName: String?,
    var Email: String,
    var NationalCode: String,
    var Password: String,
    var Profile: String? = null,
    var PhoneNumber: String?
) : Parcelable {

    /**
     * Reordering or adding a write here needs the matching read change in Creator, or values land
     * in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(UserName)
        parcel.writeString(LastName)
        parcel.writeString(FirstName)
        parcel.writeString(Email)
        parcel.writeString(NationalCode)
        parcel.writeString(Password)
        parcel.writeString(Profile)
        parcel.writeString(PhoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AccountUpdateModel> {
        override fun createFromParcel(parcel: Parcel): AccountUpdateModel {
            return AccountUpdateModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AccountUpdateModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountUpdateModel> = Creator()
    }
}
