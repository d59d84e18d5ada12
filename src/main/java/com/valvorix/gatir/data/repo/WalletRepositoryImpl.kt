/*
 * Delegates each wallet call to WalletRemoteDataSource: chargeWallet starts a payment and yields
 * its TransactionId and PaymentUrl, and checkout takes a transaction id to query.
 */
package com.valvorix.gatir.data.repo

import com.valvorix.gatir.data.ChargeWalletResponse
import com.valvorix.gatir.data.Checkout
import com.valvorix.gatir.data.WalletCredit
import com.valvorix.gatir.data.repo.source.WalletRemoteDataSource
import io.reactivex.Single

class WalletRepositoryImpl(val walletRemoteDataSource: WalletRemoteDataSource) : WalletRepository {

    override fun getWalletCredit(): Single<WalletCredit> {
        return walletRemoteDataSource.getWalletCredit()
    }

    /**
     * amount is passed on unchecked; the data source sends it as the Amount field.
     */
    override fun chargeWallet(amount: Int): Single<ChargeWalletResponse> {
        return walletRemoteDataSource.chargeWallet(amount)
    }

    override fun checkout(transactionId: Int): Single<Checkout> {
        return walletRemoteDataSource.checkout(transactionId)
    }
}
