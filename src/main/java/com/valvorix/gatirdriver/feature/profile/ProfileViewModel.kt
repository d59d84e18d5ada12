/*
 * Loads and edits the driver's account data for the profile screen. refreshUserInfo subscribes
 * itself and publishes the result through userInfo, while uploadProfile and updateUserInfo return
 * an unstarted Call and Completable that the caller must run.
 */
package com.valvorix.gatirdriver.feature.profile

import androidx.lifecycle.MutableLiveData

import com.valvorix.gatir.common.BaseSingleObserver
import com.valvorix.gatir.common.BaseViewModel
import com.valvorix.gatir.common.asyncNetworkRequest
import com.valvorix.gatir.data.AccountUpdateModel
import com.valvorix.gatir.data.MessageResponse
import com.valvorix.gatir.data.repo.UserRepository

import io.reactivex.Completable

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call

class ProfileViewModel(private val userRepository: UserRepository) : BaseViewModel() {
    val userInfo = MutableLiveData<AccountUpdateModel>()

    init {
        // Set only here, so the first load shows progress. Each later refresh clears it in
        // doFinally, on success or failure, without setting it back to true.
        progressBarLiveData.value = true
    }

    fun refreshUserInfo() {
        userRepository.getUserInfo().asyncNetworkRequest()
            .doFinally { progressBarLiveData.value = false }
            .subscribe(object : BaseSingleObserver<AccountUpdateModel>(compositeDisposable) {
                override fun onSuccess(t: AccountUpdateModel) {
                    userInfo.value = t
                }
            })
    }

    fun uploadProfile(file: File): Call<MessageResponse> {
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)
        return userRepository.uploadUserProfile(body)
    }

    fun updateUserInfo(accountModel: AccountUpdateModel):Completable{
       return userRepository.updateUserInfo(accountModel)

    }
}
