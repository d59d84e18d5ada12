/*
 * Declares the backend HTTP endpoints as a Retrofit interface, which createApiServiceInstance
 * turns into a working client with a base URL, Gson conversion and the RxJava2 call adapter. Most
 * methods return Single for a parsed body, or Completable when only success or failure matters.
 * refreshToken and uploadProfile return a plain Call, which the caller must execute or enqueue
 * itself. Most request bodies are untyped Gson JsonObject values, so their field names are set
 * only by the callers.
 */
package com.valvorix.gatir.services.http

import com.valvorix.gatir.data.AccountUpdateModel
import com.valvorix.gatir.data.Address
import com.valvorix.gatir.data.AppModule
import com.valvorix.gatir.data.AppSlider
import com.valvorix.gatir.data.ChargeWalletResponse
import com.valvorix.gatir.data.Checkout
import com.valvorix.gatir.data.DeliveryAgent
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.data.MessageResponse
import com.valvorix.gatir.data.Provience
import com.valvorix.gatir.data.TokenResponse
import com.valvorix.gatir.data.Vehicle
import com.valvorix.gatir.data.WalletCredit
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServices {
    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop the base
     * URL's path segment, unlike the relative paths below.
     */
    @POST("/auth")
    fun login(@Body body: JsonObject): Single<TokenResponse>

    @GET("DriverOrders")
    fun getOrders(): Single<List<DeliveryDetail>>

    @GET("DriverOrdersForAccept")
    fun getOrdersForAccept(): Single<List<DeliveryDetail>>

    @POST("Orders/AcceptOrder")
    fun acceptOrder(@Query("orderId") orderId:Int):Completable

    @POST("Orders")
    fun submitOrder(@Body deliveryDetail: DeliveryDetail):Completable

    @POST("auth/token")
    fun refreshToken(@Body body: JsonObject):Call<TokenResponse>

    @GET("Proviences/")
    fun getProviences():Single<List<Provience>>

    @GET("UserInfo")
    fun getUserInfo():Single<AccountUpdateModel>

    @POST("UpdateAccountInfo")
    fun updateUser(@Body body:JsonObject):Completable

    @GET("UserAddress")
    fun getUserAddresses():Single<List<Address>>

    @POST("Wallet")
    fun chargeWallet(@Body body:JsonObject): Single<ChargeWalletResponse>

    /**
     * The transaction id replaces {Id} in the path, so 42 gives Wallet/42.
     */
    @GET("Wallet/{Id}")
    fun checkoutWallet(@Path("Id") transactionId:Int):Single<Checkout>

    @POST("UserAddress")
    fun AddUserAddress(@Body body:JsonObject):Completable

    @GET("Wallet")
    fun getWalletCredit():Single<WalletCredit>

    @GET("Sliders")
    fun getSliders(): Single<List<AppSlider>>

    @GET("Modules")
    fun getModules(): Single<List<AppModule>>

    @GET("Vehicles")
    fun getVehicles(): Single<List<Vehicle>>

    @GET("DeliveryAgents")
    fun getDeliveryAgents():Single<List<DeliveryAgent>>

    @Multipart
    @POST("Account/UploadProfile")
    fun uploadProfile(@Part image:MultipartBody.Part):Call<MessageResponse>

}
