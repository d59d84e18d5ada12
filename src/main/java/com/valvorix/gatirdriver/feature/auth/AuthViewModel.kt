/*
 * Wraps the repository's send-code and login calls, raising progressBarLiveData before each
 * request and lowering it when the returned Completable ends.
 */
package com.valvorix.gatirdriver.feature.auth

import com.valvorix.gatir.common.BaseViewModel
import com.valvorix.gatir.data.repo.auth.AuthRepository
import io.reactivex.Completable

class AuthViewModel (
    val authRepository: AuthRepository
) : BaseViewModel() {


    fun sendCode(phoneNumber:String):Completable{
        // The flag goes up when the Completable is built, not when it is subscribed; postValue
        // works from any thread.
        progressBarLiveData.postValue(true)
        return authRepository.sendCode(phoneNumber)
            .doFinally { progressBarLiveData.postValue(false) }
    }

    fun confirmLogin(phoneNumber:String,activationCode:String):Completable{
        progressBarLiveData.postValue(true)
        return authRepository.login(phoneNumber,activationCode)
            .doFinally { progressBarLiveData.postValue(false) }
    }
}
