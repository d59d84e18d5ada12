/*
 * Defines where delivery data comes from; the repository forwards to it, so another source only
 * needs these three operations.
 */
package com.valvorix.gatir.data.repo.source

import com.valvorix.gatir.data.DeliveryAgent
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.data.Vehicle
import io.reactivex.Completable
import io.reactivex.Single

interface DeliveryDataSource {

    fun getVehicles(): Single<List<Vehicle>>

    fun getDeliveryAgents(): Single<List<DeliveryAgent>>

    fun submitDeliveryOrder(deliveryDetail: DeliveryDetail): Completable

}
