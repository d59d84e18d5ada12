/*
 * Stores the auth state in SharedPreferences under the keys access_token, refresh_token, username
 * and phone_number. Tokens reach TokenContainer only when loadToken copies them in, and signOut
 * wipes both. Writes use apply, so they go to disk asynchronously.
 */
package com.valvorix.gatir.data.repo.source.auth

import android.content.SharedPreferences
import com.valvorix.gatir.common.TokenContainer

/**
 * Keeps the tokens and the user's name and phone number in sharedPreferences.
 */
class AuthLocalDataSource(val sharedPreferences: SharedPreferences) : AuthDataSource {

    /**
     * TokenContainer is left unchanged here, so a caller that needs the new tokens in memory must
     * update it itself or call loadToken.
     */
    override fun saveToken(token: String, refreshToken: String) {
        sharedPreferences.edit().apply {
            putString("access_token", token)
            putString("refresh_token", refreshToken)
        }.apply()
    }

    fun saveUserInfo(username: String, phoneNumber: String) {
        sharedPreferences.edit().apply {
            putString("username", username)
            putString("phone_number", phoneNumber)
        }.apply()
    }

    fun loadToken() {
        TokenContainer.update(
            sharedPreferences.getString("access_token", null),
            sharedPreferences.getString("refresh_token", null)
        )
    }

    fun getUsername(): String? = sharedPreferences.getString("username", null)

    fun getPhoneNumber(): String? = sharedPreferences.getString("phone_number", null)

    /**
     * Drops everything stored here and empties TokenContainer.
     */
    fun signOut() {
        sharedPreferences.edit().clear().apply()
        TokenContainer.update(null, null)
    }
}
