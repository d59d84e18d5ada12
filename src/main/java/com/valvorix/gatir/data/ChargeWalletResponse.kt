package com.valvorix.gatir.data

/**
 * TransactionId is checked later through Wallet/{Id}; PaymentUrl is the gateway page to pay it.
 */
data class ChargeWalletResponse(
    val TransactionId: Int,
    val PaymentUrl: String
)
