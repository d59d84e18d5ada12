/*
 * Implements UserRepository with no logic of its own: reads return Singles, writes return
 * Completables, and the profile upload returns a Retrofit Call, each as built by
 * UserRemoteDataSource.
 */
package com.valvorix.gatir.data.repo

import com.valvorix.gatir.data.AccountUpdateModel
import com.valvorix.gatir.data.Address
import com.valvorix.gatir.data.MessageResponse
import com.valvorix.gatir.data.repo.source.UserRemoteDataSource
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Call

/**
 * Every call goes straight to userRemoteDataSource.
 */
class UserRepositoryImpl(val userRemoteDataSource: UserRemoteDataSource) : UserRepository {

    override fun getUserInfo(): Single<AccountUpdateModel> {
        return userRemoteDataSource.getUserInfo()
    }

    /**
     * The data source turns the model into a JSON object before sending it.
     */
    override fun updateUserInfo(accountUpdateModel: AccountUpdateModel): Completable {
        return userRemoteDataSource.updateUserInfo(accountUpdateModel)
    }

    /**
     * Being a Call rather than an Rx type, this result cannot go through asyncNetworkRequest, so
     * its threading is up to the caller.
     */
    override fun uploadUserProfile(image: MultipartBody.Part): Call<MessageResponse> {
        return userRemoteDataSource.uploadUserProfile(image)
    }

    override fun getUserAddresses(): Single<List<Address>> {
        return userRemoteDataSource.getUserAddresses()
    }

    override fun addUserAddress(address: Address): Completable {
        return userRemoteDataSource.addUserAddress(address)
    }
}
