/*
 * Builds the ApiServices client: Retrofit over an OkHttp client that adds auth and standard
 * headers and logs each call. It retries failed connections and allows 60 seconds to connect and
 * 60 to read. Each call to the factory builds a new client. The bearer token is read from
 * TokenContainer on every request, so a token stored later applies without rebuilding.
 */
@file:JvmName("ApiServicesKt")

package com.valvorix.gatir.services.http

import com.example.easytop.services.http.AppAuthenticator
import com.valvorix.gatir.common.TokenContainer
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

const val PRODUCTION_HOST = "service.example"
const val PRODUCTION_BASE_URL = "https://service.example/api/"
const val CURRENT_BASE_URL = PRODUCTION_BASE_URL
const val CURRENT_HOST = PRODUCTION_HOST
const val DEVELOPMENT_HOST = "localhost:5015"
const val DEVELOPMENT_BASE_URL = "http://10.0.2.2:5015/api/"

 fun createApiServiceInstance(): ApiServices {
   // A gatir.baseUrl system property overrides CURRENT_BASE_URL, and the !! cannot fail because
   // the default is non-null. Retrofit requires the base URL to end in a slash so the relative
   // endpoint paths resolve under it.
   return  Retrofit.Builder().baseUrl(System.getProperty("gatir.baseUrl", CURRENT_BASE_URL)!!)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder()
            .authenticator(AppAuthenticator())
            // Adds the bearer token, Accept and Host headers to every request
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val oldRequest = chain.request()
                    val newRequestBuilder = oldRequest.newBuilder()
                    // A null token sends the request with no Authorization header.
                    if (TokenContainer.token != null)
                        newRequestBuilder.addHeader("Authorization", "Bearer ${TokenContainer.token}")
                    newRequestBuilder.addHeader("Accept","application/json")
                    newRequestBuilder.addHeader("Host", CURRENT_HOST)
                    newRequestBuilder.method(oldRequest.method, oldRequest.body)
                    return chain.proceed(newRequestBuilder.build())
                }
            }).addInterceptor(HttpLoggingInterceptor().apply {
                level=HttpLoggingInterceptor.Level.BASIC
                redactHeader("Authorization")
            }).readTimeout(60,TimeUnit.SECONDS).retryOnConnectionFailure(true).connectTimeout(60,TimeUnit.SECONDS).build())
        .build()
        .create(ApiServices::class.java)
}
