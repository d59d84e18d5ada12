/*
 * Declares the delivery operations the app layer uses: loading vehicles and delivery agents as
 * single lists, and submitting an order with a completion-only result.
 */
package com.valvorix.gatir.data.repo

import com.valvorix.gatir.data.DeliveryAgent
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.data.Vehicle
import io.reactivex.Completable
import io.reactivex.Single

interface DeliveryRepository {

    fun getVehicles(): Single<List<Vehicle>>

    fun getDeliveryAgents(): Single<List<DeliveryAgent>>

    fun submitDeliveryOrder(deliveryDetail: DeliveryDetail): Completable

}
