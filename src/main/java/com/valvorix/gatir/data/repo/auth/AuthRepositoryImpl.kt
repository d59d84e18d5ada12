/*
 * Handles sign-in by pairing a remote source with a local one. The remote source exchanges a phone
 * number and activation code for tokens, and the local source stores tokens and user details.
 * Reads and sign-out go straight to the local source.
 */
package com.valvorix.gatir.data.repo.auth

import com.valvorix.gatir.common.TokenContainer
import com.valvorix.gatir.data.TokenResponse
import com.valvorix.gatir.data.repo.source.auth.AuthLocalDataSource
import com.valvorix.gatir.data.repo.source.auth.AuthRemoteDataSource
import io.reactivex.Completable

class AuthRepositoryImpl(
    val userRemoteDataSource: AuthRemoteDataSource,
    val userLocalDataSource: AuthLocalDataSource
) : AuthRepository {

    /**
     * doOnSuccess saves the session before the Completable completes, so subscribers see
     * completion only after storage, and ignoreElement hides the token from callers.
     */
    override fun login(phoneNumber: String, activationCode: String): Completable {
        return userRemoteDataSource.login(phoneNumber, activationCode)
            .doOnSuccess { tokenResponse ->
                onSuccessfulLogin(phoneNumber, tokenResponse.userName, tokenResponse)
            }
            .ignoreElement()
    }

    /**
     * Reuses the remote login call with an empty activation code and drops the response, so
     * nothing is stored.
     */
    override fun sendCode(phoneNumber: String): Completable {
        return userRemoteDataSource.login(phoneNumber, "").ignoreElement()
    }

    override fun loadToken() = userLocalDataSource.loadToken()

    override fun getUserName() = userLocalDataSource.getUsername()

    override fun getPhoneNumber() = userLocalDataSource.getPhoneNumber()

    override fun signOut() = userLocalDataSource.signOut()

    fun onSuccessfulLogin(
        phoneNumber: String,
        username: String,
        tokenResponse: TokenResponse
    ) {
        TokenContainer.update(tokenResponse.access_Token, tokenResponse.refresh_Token)

        userLocalDataSource.saveToken(tokenResponse.access_Token, tokenResponse.refresh_Token)
        userLocalDataSource.saveUserInfo(username, phoneNumber)
    }
}
