/*
 * Carries a checkout's payable price, payment status and purchase success flag.
 */
package com.valvorix.gatir.data

data class Checkout(
    val payable_price: Int,
    val payment_status: String,
    val purchase_success: Boolean,
)
