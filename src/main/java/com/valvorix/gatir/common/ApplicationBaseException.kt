package com.valvorix.gatir.common

/**
 * serverMessage is the server's own error text, or null when there is none to show.
 */
class ApplicationBaseException(val serverMessage: String?) : Exception(serverMessage)
