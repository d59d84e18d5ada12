// Stands in for the billing payment gateway behind the wallet charge: it never takes a payment itself.
package com.valvorix.stubs

import okhttp3.mockwebserver.MockResponse

/**
 * GET /pay/<id> shows the transaction's state; only a test's own [markPaid] sets it paid.
 */
class PaymentGatewayStub(private val backend: BackendStub) {

    /** Sets the transaction paid and adds its amount to the payer's credit; false if unknown or already paid. */
    fun markPaid(transactionId: Int): Boolean = backend.settle(transactionId)

    fun page(path: String): MockResponse {
        val id = path.substringAfter("/pay/").substringBefore('?').toIntOrNull()
        val (amount, paid) = id?.let { backend.payment(it) }
            ?: return MockResponse().setResponseCode(404).setBody("<html><body>Unknown transaction</body></html>")
        val state = if (paid) "paid" else "unpaid"
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><body><h1>Transaction $id</h1><p>Amount: $amount</p><p>Status: $state</p></body></html>")
    }
}
