/*
 * Carries one wallet transaction (amount, creation date, description and WalletTrasnactionType
 * code) so Android can pass it between components as a Parcelable; writeToParcel and the CREATOR
 * must handle the fields in the same order.
 */
package com.valvorix.gatir.data

import android.os.Parcel
import android.os.Parcelable

data class WalletTransaction(
    val Amount: Int,
    val CreateDate: String,
    val Description: String,
    val WalletTrasnactionType: Int
) : Parcelable {

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in exactly this
     * sequence, so reordering either side misaligns every value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Amount)
        parcel.writeString(CreateDate)
        parcel.writeString(Description)
        parcel.writeInt(WalletTrasnactionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletTransaction> {
        override fun createFromParcel(parcel: Parcel): WalletTransaction {
            return WalletTransaction(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WalletTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
