package com.valvorix.gatirdriver.feature.home

import androidx.lifecycle.MutableLiveData

import com.valvorix.gatir.common.BaseSingleObserver
import com.valvorix.gatir.common.BaseViewModel
import com.valvorix.gatir.common.asyncNetworkRequest
import com.valvorix.gatir.data.AppModule
import com.valvorix.gatir.data.AppSlider
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.data.repo.ModulesRepository
import com.valvorix.gatir.data.repo.OrderRepository
import com.valvorix.gatir.data.repo.SliderRepository

import io.reactivex.Completable

class HomeViewModel(
    sliderRepository: SliderRepository,
    modulesRepository: ModulesRepository,
    val orderRepository: OrderRepository
) :
    BaseViewModel() {
    var sliders = MutableLiveData<List<AppSlider>>()
    var modules = MutableLiveData<List<AppModule>>()
    var orders = MutableLiveData<List<DeliveryDetail>>()

    init {
        // Each of the three requests below clears this flag in doFinally, so it turns false when
        // the first one ends, on success or error.
        progressBarLiveData.value = true
        sliderRepository.getSliders()
            .asyncNetworkRequest()
            .doFinally { progressBarLiveData.value = false }
            .subscribe(object : BaseSingleObserver<List<AppSlider>>(compositeDisposable) {
                override fun onSuccess(t: List<AppSlider>) {
                    sliders.value = t
                }
            })

        // loadOrders and getOrdersForAccept both overwrite orders, so observers see whichever
        // response arrives last.
        getOrdersForAccept()


        modulesRepository.getAll()
            .asyncNetworkRequest()
            .doFinally { progressBarLiveData.value = false }
            .subscribe(object : BaseSingleObserver<List<AppModule>>(compositeDisposable) {
                override fun onSuccess(t: List<AppModule>) {
                    modules.value = t
                }
            })
    }

    // Appends an order pushed over the socket to the current list, if one is loaded
    fun newOrderSocket(order: DeliveryDetail) {
        // plus builds a new list, and with no list loaded yet the socket order is dropped.
        // Socket orders arrive on the main thread and are set at once, so each one extends the
        // list that holds the one before.
        orders.value?.plus(order)?.let {
            orders.value = it
        }
    }

    fun acceptOrder(deliveryDetail: DeliveryDetail): Completable {
        // The Completable is returned unsubscribed, so nothing is sent until the caller
        // subscribes, and it is not tracked by compositeDisposable.
        return orderRepository.acceptOrders(deliveryDetail.Id)
    }

    fun loadOrders() {
        orderRepository.getOrders()
            .asyncNetworkRequest()
            .doFinally { progressBarLiveData.value = false }
            .subscribe(object : BaseSingleObserver<List<DeliveryDetail>>(compositeDisposable) {
                override fun onSuccess(t: List<DeliveryDetail>) {
                    orders.value = t
                }

            })
    }

    fun getOrdersForAccept() {
        orderRepository.getOrdersForAccept()
            .asyncNetworkRequest()
            .doFinally { progressBarLiveData.value = false }
            .subscribe(object : BaseSingleObserver<List<DeliveryDetail>>(compositeDisposable) {
                override fun onSuccess(t: List<DeliveryDetail>) {
                    orders.value = t
                }

            })
    }


}
