/*
 * Serves order data from the HTTP API by returning each ApiServices stream unchanged; acceptOrders
 * maps onto the singular acceptOrder call with the same id.
 */
package com.valvorix.gatir.data.repo.source

import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.services.http.ApiServices
import io.reactivex.Completable
import io.reactivex.Single

class OrdersRemoteDataSource(val apiServices: ApiServices) : OrdersDataSource {

    override fun getOrders(): Single<List<DeliveryDetail>> {
        return apiServices.getOrders()
    }

    override fun getOrdersForAccept(): Single<List<DeliveryDetail>> {
        return apiServices.getOrdersForAccept()
    }

    override fun acceptOrders(orderId: Int): Completable {
        return apiServices.acceptOrder(orderId)
    }

}
