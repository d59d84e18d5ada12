package com.valvorix.gatir.data.repo

import com.valvorix.gatir.data.AccountUpdateModel
import com.valvorix.gatir.data.Address
import com.valvorix.gatir.data.MessageResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Call

interface UserRepository {

    fun getUserInfo(): Single<AccountUpdateModel>

    fun updateUserInfo(accountUpdateModel: AccountUpdateModel): Completable

    /**
     * Returns a Call, so the caller decides whether to enqueue or execute it.
     */
    fun uploadUserProfile(image: MultipartBody.Part): Call<MessageResponse>

    fun getUserAddresses(): Single<List<Address>>

    fun addUserAddress(address: Address): Completable
}
