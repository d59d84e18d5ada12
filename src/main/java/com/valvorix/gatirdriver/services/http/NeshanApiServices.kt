package com.valvorix.gatirdriver.services.http

import com.valvorix.gatirdriver.data.GeoAddressResponse
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface NeshanApiServices {
    /**
     * Reverse geocoding: the address at the given point.
     */
    @GET("v5/reverse")
    fun getPointAddress(@Query("lat") lat: Double, @Query("lng") lng: Double): Single<GeoAddressResponse>
}

/**
 * The base URL can be pointed elsewhere with the system property neshan.baseUrl.
 */
fun createNeshanApiServiceInstance(): NeshanApiServices {
    return Retrofit.Builder().baseUrl(System.getProperty("neshan.baseUrl", "https://api.neshan.org/"))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(NeshanApiServices::class.java)
}
