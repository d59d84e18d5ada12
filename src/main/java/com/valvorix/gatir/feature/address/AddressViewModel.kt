/*
 * Loads the user's addresses into addressListLiveData and exposes address creation as an
 * unsubscribed Completable. The list request runs on the io scheduler and delivers on the main
 * thread. It is disposed when the ViewModel is cleared, and on error it is only logged, which
 * leaves the old value in place.
 */
package com.valvorix.gatir.feature.address

import androidx.lifecycle.MutableLiveData
import com.valvorix.gatir.common.BaseSingleObserver
import com.valvorix.gatir.common.BaseViewModel
import com.valvorix.gatir.common.asyncNetworkRequest
import com.valvorix.gatir.data.Address
import com.valvorix.gatir.data.repo.UserRepository
import io.reactivex.Completable

class AddressViewModel(private val userRepository: UserRepository) : BaseViewModel() {
    val addressListLiveData = MutableLiveData<List<Address>>()

    /**
     * Loads the user's addresses into addressListLiveData.
     */
    fun getAddresses() {
        userRepository.getUserAddresses()
            .asyncNetworkRequest()
            .subscribe(object : BaseSingleObserver<List<Address>>(compositeDisposable) {
                override fun onSuccess(t: List<Address>) {
                    addressListLiveData.value = t
                }
            })
    }

    /**
     * Returned unsubscribed; the caller subscribes.
     */
    fun AddNewAddress(address: Address): Completable = userRepository.addUserAddress(address)
}
