/*
 * Declares order operations: listing orders, listing orders awaiting acceptance, and accepting one
 * order by its id.
 */
package com.valvorix.gatir.data.repo

import com.valvorix.gatir.data.DeliveryDetail
import io.reactivex.Completable
import io.reactivex.Single

interface OrderRepository {
    fun getOrders(): Single<List<DeliveryDetail>>

    fun getOrdersForAccept(): Single<List<DeliveryDetail>>

    fun acceptOrders(orderId: Int): Completable
}
