/*
 * Turns the user calls into ApiServices requests: reads and the profile upload pass through, while
 * updateUserInfo and addUserAddress first convert their model into a Gson JsonObject body.
 */
package com.valvorix.gatir.data.repo.source

import com.google.gson.Gson
import com.valvorix.gatir.data.AccountUpdateModel
import com.valvorix.gatir.data.Address
import com.valvorix.gatir.data.MessageResponse
import com.valvorix.gatir.services.http.ApiServices
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Call

class UserRemoteDataSource(val apiServices: ApiServices) {

    fun getUserInfo(): Single<AccountUpdateModel> {
        return apiServices.getUserInfo()
    }

    /**
     * The model is sent as a JSON object whose keys are its property names.
     */
    fun updateUserInfo(accountUpdateModel: AccountUpdateModel): Completable {
        // A new Gson is built on each call, and the model's JSON tree is sent as the request body.
        return apiServices.updateUser(Gson().toJsonTree(accountUpdateModel).asJsonObject)
    }

    fun uploadUserProfile(image: MultipartBody.Part): Call<MessageResponse> {
        return apiServices.uploadProfile(image)
    }

    fun getUserAddresses(): Single<List<Address>> {
        return apiServices.getUserAddresses()
    }

    fun addUserAddress(address: Address): Completable {
        // Same conversion as updateUserInfo, so the Address property names become the body's keys.
        return apiServices.AddUserAddress(Gson().toJsonTree(address).asJsonObject)
    }
}
