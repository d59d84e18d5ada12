package com.valvorix.gatir.common

import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Adds its subscription to the given container and logs errors; subclasses handle onComplete.
 */
abstract class BaseCompletableObserver(val compositeDisposable: CompositeDisposable) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        compositeDisposable.add(d)
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }
}
