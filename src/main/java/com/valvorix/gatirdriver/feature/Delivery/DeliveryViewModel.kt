/*
 * Holds delivery data for the delivery screens. On construction it requests vehicles and delivery
 * agents from DeliveryRepository and publishes each result to its own LiveData. deliveryInfo
 * carries the directions the delivery dialog posts. Sending an order is left to the caller, which
 * must subscribe to the returned Completable.
 */
package com.valvorix.gatirdriver.feature.Delivery

import androidx.lifecycle.MutableLiveData
import com.valvorix.gatir.common.BaseSingleObserver
import com.valvorix.gatir.common.BaseViewModel
import com.valvorix.gatir.common.asyncNetworkRequest
import com.valvorix.gatir.data.DeliveryAgent
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.data.OrderDirection
import com.valvorix.gatir.data.Vehicle
import com.valvorix.gatir.data.repo.DeliveryRepository
import io.reactivex.Completable

class DeliveryViewModel(val deliveryRepository: DeliveryRepository) : BaseViewModel() {
    val VehiclesLiveData = MutableLiveData<List<Vehicle>>()

    val DeliveryAgentsLiveData = MutableLiveData<List<DeliveryAgent>>()
    val deliveryInfo = MutableLiveData<List<OrderDirection>>()

    /**
     * Both requests start once per view model instance and register with the inherited
     * compositeDisposable. They run independently, so either list may arrive first, and only a
     * successful response sets its LiveData.
     */
    init {

        deliveryRepository.getVehicles().asyncNetworkRequest()
            .subscribe(object : BaseSingleObserver<List<Vehicle>>(compositeDisposable) {
                override fun onSuccess(response: List<Vehicle>) {
                    VehiclesLiveData.value = response
                }
            })
        deliveryRepository.getDeliveryAgents().asyncNetworkRequest().subscribe(
            object : BaseSingleObserver<List<DeliveryAgent>>(compositeDisposable) {
                override fun onSuccess(response: List<DeliveryAgent>) {
                    DeliveryAgentsLiveData.value = response
                }

            }
        )
    }

    /**
     * Returns the repository's Completable without subscribing, so nothing is sent until the
     * caller subscribes.
     */
    fun sendDeliveryOrder(deliveryDetail: DeliveryDetail): Completable =
        deliveryRepository.submitDeliveryOrder(deliveryDetail)
}
