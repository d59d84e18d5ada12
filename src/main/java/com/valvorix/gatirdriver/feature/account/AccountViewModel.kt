/*
 * Loads and holds the signed-in user's account data for the account screen. The progress flag is
 * set when the view model is created, refreshUserInfo fetches the info, publishes it to userInfo,
 * and clears the flag whether the request succeeds or fails. Profile upload and info update go
 * straight to the repository and are returned to the caller to run and observe.
 */
package com.valvorix.gatirdriver.feature.account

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

class AccountViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    val userInfo = MutableLiveData<AccountUpdateModel>()

    init {
        // Set at construction so the spinner shows before the first refresh; only the doFinally in
        // refreshUserInfo clears it.
        progressBarLiveData.value = true
    }

    fun refreshUserInfo() {
        userRepository.getUserInfo()
            .asyncNetworkRequest()
            .doFinally { progressBarLiveData.value = false }
            .subscribe(object : BaseSingleObserver<AccountUpdateModel>(compositeDisposable) {
                override fun onSuccess(t: AccountUpdateModel) {
                    userInfo.value = t
                }
            })
    }

    fun uploadProfile(file: File) : Call<MessageResponse> {
        val requestBody = file.asRequestBody(
            "image/*".toMediaTypeOrNull()
        )


        // The part is sent under the form field "image" with the file's own name, typed with the
        // wildcard image media type.
        val imagePart = MultipartBody.Part.createFormData("image", file.name, requestBody)

        return userRepository.uploadUserProfile(imagePart)
    }

    fun updateUserInfo(accountModel:AccountUpdateModel):Completable= userRepository.updateUserInfo(accountModel)
}
