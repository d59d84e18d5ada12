/*
 * Holds a wallet's credit amount and its transactions and flattens both into one Parcel. The
 * credit comes first, then the list size, then each transaction written inline. CREATOR reads them
 * back in that order and uses the size as its loop count.
 */
package com.valvorix.gatir.data

import android.os.Parcel
import android.os.Parcelable

data class WalletCredit(
        val Credit: Int,
        val WalletTransactions: List<WalletTransaction>
):Parcelable{

        /**
         * Each transaction writes itself straight into this parcel rather than as a nested
         * parcelable, so its field order must match WalletTransaction.createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(Credit)
                parcel.writeInt(WalletTransactions.size)
                for (result in WalletTransactions){
                        result.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<WalletCredit> {
                override fun createFromParcel(parcel: Parcel): WalletCredit {
                        val credit = parcel.readInt()
                        val walletTransactionsSize = parcel.readInt()
                        val walletTransactions = mutableListOf<WalletTransaction>()
                        // A size of 0 yields an empty list. The count must equal what
                        // writeToParcel stored, or every later read is misaligned.
                        for (i in 0 until walletTransactionsSize){
                                walletTransactions.add(WalletTransaction.createFromParcel(parcel))
                        }
                        return WalletCredit(credit, walletTransactions)
                }

                override fun newArray(size: Int): Array<WalletCredit?> {
                        return arrayOfNulls(size)
                }
        }

}
