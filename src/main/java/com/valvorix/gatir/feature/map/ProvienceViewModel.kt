/*
 * Requests the provience list once, in init, and posts it to proviences on the main thread; the
 * subscription is cleared along with the ViewModel.
 */
package com.valvorix.gatir.feature.map

import androidx.lifecycle.MutableLiveData
import com.valvorix.gatir.common.BaseSingleObserver
import com.valvorix.gatir.common.BaseViewModel
import com.valvorix.gatir.common.asyncNetworkRequest
import com.valvorix.gatir.data.Provience
import com.valvorix.gatir.data.repo.provience.ProvienceRepository

class ProvienceViewModel(provienceRepository: ProvienceRepository) : BaseViewModel() {
    val proviences = MutableLiveData<List<Provience>>()

    /**
     * On failure BaseSingleObserver only logs, so proviences then never gets a value and nothing
     * retries.
     */
    init {
        provienceRepository.getProviences()
            .asyncNetworkRequest()
            .subscribe(object : BaseSingleObserver<List<Provience>>(compositeDisposable) {
                override fun onSuccess(t: List<Provience>) {
                    proviences.value = t
                }
            })
    }
}
