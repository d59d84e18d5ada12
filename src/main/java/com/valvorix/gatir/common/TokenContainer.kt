package com.valvorix.gatir.common

/**
 * The tokens of the signed-in user, held in memory; changed only through update.
 */
object TokenContainer {
    var token: String? = null
        private set
    var refreshToken: String? = null
        private set

    fun update(token: String?, refreshToken: String?) {
        this.token = token
        this.refreshToken = refreshToken
    }
}
