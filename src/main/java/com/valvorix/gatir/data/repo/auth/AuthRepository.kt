package com.valvorix.gatir.data.repo.auth

import io.reactivex.Completable

interface AuthRepository {

    /**
     * Completes once the tokens and user info have been stored.
     */
    fun login(phoneNumber: String, activationCode: String): Completable

    fun sendCode(phoneNumber: String): Completable

    /**
     * Puts the stored tokens into TokenContainer.
     */
    fun loadToken()

    fun getUserName(): String?

    fun getPhoneNumber(): String?

    fun signOut()
}
