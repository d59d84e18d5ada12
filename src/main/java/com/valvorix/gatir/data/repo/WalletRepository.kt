package com.valvorix.gatir.data.repo

import com.valvorix.gatir.data.ChargeWalletResponse
import com.valvorix.gatir.data.Checkout
import com.valvorix.gatir.data.WalletCredit
import io.reactivex.Single

interface WalletRepository {

    fun getWalletCredit(): Single<WalletCredit>

    /**
     * Starts a payment of amount; the response names the transaction and its payment page.
     */
    fun chargeWallet(amount: Int): Single<ChargeWalletResponse>

    fun checkout(transactionId: Int): Single<Checkout>
}
