/*
 * Token pair and user name returned by AuthRemoteDataSource.login.
 */
package com.valvorix.gatir.data

data class TokenResponse(
    val access_Token: String,
    val refresh_Token: String,
    val userName: String
)
