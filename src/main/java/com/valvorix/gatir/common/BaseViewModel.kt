package com.valvorix.gatir.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the loading flag and the subscriptions of a screen; the subscriptions are dropped when the
 * ViewModel is cleared.
 */
abstract class BaseViewModel : ViewModel() {
    val progressBarLiveData = MutableLiveData<Boolean>()
    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
