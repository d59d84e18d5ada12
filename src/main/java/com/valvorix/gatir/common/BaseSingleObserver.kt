package com.valvorix.gatir.common

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Adds its subscription to the given container and logs errors; subclasses handle onSuccess.
 */
abstract class BaseSingleObserver<T>(val compositeDisposable: CompositeDisposable) : SingleObserver<T> {

    override fun onSubscribe(d: Disposable) {
        compositeDisposable.add(d)
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }
}
