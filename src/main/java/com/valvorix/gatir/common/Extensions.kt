package com.valvorix.gatir.common

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat

/**
 * Runs the request on the io scheduler and delivers its result on the main thread.
 */
fun <T> Single<T>.asyncNetworkRequest(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Groups the digits by thousands and appends the currency, e.g. 12000 gives "12,000 تومان".
 */
fun Int.formatPrice(): String = DecimalFormat("#,###").format(this) + " تومان"
