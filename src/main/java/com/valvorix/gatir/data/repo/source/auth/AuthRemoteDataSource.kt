package com.valvorix.gatir.data.repo.source.auth

import com.google.gson.JsonObject
import com.valvorix.gatir.data.TokenResponse
import com.valvorix.gatir.services.http.ApiServices
import io.reactivex.Single

class AuthRemoteDataSource(val apiServices: ApiServices) {

    /**
     * An empty activationCode asks the server to send a new code by SMS.
     */
    fun login(phoneNumber: String, activationCode: String): Single<TokenResponse> {
        return apiServices.login(JsonObject().also {
            it.addProperty("PhoneNumber", phoneNumber)
            it.addProperty("ActivationCode", activationCode)
        })
    }
}
