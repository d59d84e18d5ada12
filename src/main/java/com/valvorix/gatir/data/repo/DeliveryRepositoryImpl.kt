/*
 * Implements the delivery repository by handing each call straight to a delivery data source, with
 * no caching, mapping or threading of its own.
 */
package com.valvorix.gatir.data.repo

import com.valvorix.gatir.data.DeliveryAgent
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.data.Vehicle
import com.valvorix.gatir.data.repo.source.DeliveryDataSource
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Whichever DeliveryDataSource is passed in decides where the data comes from, and its Single and
 * Completable streams are returned unchanged.
 */
class DeliveryRepositoryImpl(val deliveryDataSource: DeliveryDataSource) :
    DeliveryRepository {

    override fun getVehicles(): Single<List<Vehicle>> {
        return deliveryDataSource.getVehicles()
    }

    override fun getDeliveryAgents(): Single<List<DeliveryAgent>> {
        return deliveryDataSource.getDeliveryAgents()
    }

    override fun submitDeliveryOrder(deliveryDetail: DeliveryDetail): Completable {
        return deliveryDataSource.submitDeliveryOrder(deliveryDetail)
    }
}
