/*
 * Implements the order repository by forwarding each call, and the id argument, unchanged to the
 * OrdersDataSource passed to the constructor, with no logic of its own.
 */
package com.valvorix.gatir.data.repo

import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.data.repo.source.OrdersDataSource
import io.reactivex.Completable
import io.reactivex.Single

class OrderRepositoryImpl(val ordersDataSource: OrdersDataSource) : OrderRepository {

    override fun getOrders(): Single<List<DeliveryDetail>> {
        return ordersDataSource.getOrders()
    }

    override fun getOrdersForAccept(): Single<List<DeliveryDetail>> {
        return ordersDataSource.getOrdersForAccept()
    }

    override fun acceptOrders(orderId: Int): Completable {
        return ordersDataSource.acceptOrders(orderId)
    }
}
