/*
 * Builds the wallet requests: credit and checkout pass straight to ApiServices, while chargeWallet
 * wraps its amount in a JsonObject body.
 */
package com.valvorix.gatir.data.repo.source

import com.google.gson.JsonObject
import com.valvorix.gatir.data.ChargeWalletResponse
import com.valvorix.gatir.data.Checkout
import com.valvorix.gatir.data.WalletCredit
import com.valvorix.gatir.services.http.ApiServices
import io.reactivex.Single

class WalletRemoteDataSource(val apiServices: ApiServices) {

    fun getWalletCredit(): Single<WalletCredit> {
        return apiServices.getWalletCredit()
    }

    /**
     * The body is {"Amount": amount}.
     */
    fun chargeWallet(amount: Int): Single<ChargeWalletResponse> {
        // For example, amount 50000 gives the body {"Amount":50000}, with the value as a JSON
        // number rather than a string.
        return apiServices.chargeWallet(JsonObject().also { it.addProperty("Amount", amount) })
    }

    fun checkout(transactionId: Int): Single<Checkout> {
        return apiServices.checkoutWallet(transactionId)
    }
}
