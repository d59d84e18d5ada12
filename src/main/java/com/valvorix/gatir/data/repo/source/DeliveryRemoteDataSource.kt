/*
 * Serves delivery data from the HTTP API: each method returns the ApiServices stream for the
 * matching call as is, leaving request building and errors to ApiServices.
 */
package com.valvorix.gatir.data.repo.source

import com.valvorix.gatir.data.DeliveryAgent
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.data.Vehicle
import com.valvorix.gatir.services.http.ApiServices
import io.reactivex.Completable
import io.reactivex.Single

class DeliveryRemoteDataSource(val apiServices: ApiServices) : DeliveryDataSource {

    override fun getVehicles(): Single<List<Vehicle>> {
        return apiServices.getVehicles()
    }

    override fun getDeliveryAgents(): Single<List<DeliveryAgent>> {
        return apiServices.getDeliveryAgents()
    }

    /**
     * Passes the detail to ApiServices.submitOrder unchanged.
     */
    override fun submitDeliveryOrder(deliveryDetail: DeliveryDetail): Completable {
        return apiServices.submitOrder(deliveryDetail)
    }
}
