package com.valvorix.gatirdriver.feature.orders

import androidx.lifecycle.MutableLiveData

import com.valvorix.gatir.common.BaseSingleObserver
import com.valvorix.gatir.common.BaseViewModel
import com.valvorix.gatir.common.asyncNetworkRequest
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.data.repo.OrderRepository

class OrdersViewModel(val orderRepository: OrderRepository): BaseViewModel() {

    val orders=MutableLiveData<List<DeliveryDetail>>()
    val filterdorders=MutableLiveData<List<DeliveryDetail>>()
    init {
        orderRepository.getOrders().asyncNetworkRequest().subscribe(object:BaseSingleObserver<List<DeliveryDetail>>(compositeDisposable) {
            override fun onSuccess(t: List<DeliveryDetail>) {
                orders.value=t
            }
        })
    }


    /**
     * Keeps only the loaded orders whose OrderType matches. If orders have not loaded yet, it
     * publishes an empty list, so observers of filterdorders still get a value.
     */
    fun filterOrders(ordertype:Int){
         var fillist= listOf<DeliveryDetail>()
        orders.value?.let { list ->
            for (order in list) {
                if (order.OrderType==ordertype){
                    // += on a read-only list builds a new list each time. Matches keep their order
                    // from orders.
                    fillist+=order
                }
            }
        }
        filterdorders.value=fillist
    }

}
