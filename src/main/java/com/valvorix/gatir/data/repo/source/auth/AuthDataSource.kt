package com.valvorix.gatir.data.repo.source.auth

/**
 * Where AppAuthenticator saves the tokens of a refresh.
 */
interface AuthDataSource {

    fun saveToken(token: String, refreshToken: String)
}
