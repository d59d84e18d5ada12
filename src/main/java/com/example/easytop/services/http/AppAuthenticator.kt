/*
 * Lets OkHttp retry a call rejected for authentication by trading the stored refresh token for a
 * new access token, then resending the request with that token as a Bearer header. authenticate
 * decides whether to try, and refreshToken makes the blocking refresh call and writes the new
 * token pair to TokenContainer and to the auth data source.
 */
package com.example.easytop.services.http

import com.valvorix.gatir.common.TokenContainer
import com.valvorix.gatir.data.repo.source.auth.AuthDataSource
import com.valvorix.gatir.services.http.ApiServices
import com.google.gson.JsonObject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.io.IOException

class AppAuthenticator : Authenticator, KoinComponent {


    val apiService by inject<ApiServices>()
    val userLocalDataSource by inject<AuthDataSource>()

    /**
     * Returning null makes OkHttp give up and hand back the failed response. That happens when
     * either token is missing, when the path is the token endpoint, or when the refresh yields an
     * empty token or throws.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        if (TokenContainer.token != null
            && TokenContainer.refreshToken != null
        ) {
            val lastPath = response.request.url.pathSegments.last()

            // never retry the token endpoint itself
            if (lastPath != "token") {
                try {
                    val newToken = refreshToken()

                    if (newToken.isEmpty())
                        return null

                    return response.request.newBuilder().header("Authorization", "Bearer $newToken")
                        .build()
                } catch (exception: Exception) {
                    Timber.e(exception)
                    return null
                }
            }

        }
        return null
    }

    @Throws(IOException::class)
    fun refreshToken(): String {
        val jsonObject = JsonObject().also {
            it.addProperty("Refresh_Token", TokenContainer.refreshToken)
        }

        val refreshTokenResponse = apiService.refreshToken(jsonObject).execute()

        // A response with no body gives an empty string, which authenticate treats as a failed
        // refresh.
        return refreshTokenResponse.body()?.let {
            TokenContainer.update(it.access_Token, it.refresh_Token)

            //save token
            userLocalDataSource.saveToken(
                it.access_Token,
                it.refresh_Token
            )
            return@let it.access_Token
        } ?: ""
    }
}
