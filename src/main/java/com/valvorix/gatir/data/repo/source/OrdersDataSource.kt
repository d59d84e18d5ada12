/*
 * Defines the order operations that OrderRepositoryImpl forwards to: two list queries and
 * accepting a single order by id.
 */
package com.valvorix.gatir.data.repo.source

import com.valvorix.gatir.data.DeliveryDetail
import io.reactivex.Completable
import io.reactivex.Single

interface OrdersDataSource {

    fun getOrders(): Single<List<DeliveryDetail>>

    fun getOrdersForAccept(): Single<List<DeliveryDetail>>

    fun acceptOrders(orderId: Int): Completable
}
