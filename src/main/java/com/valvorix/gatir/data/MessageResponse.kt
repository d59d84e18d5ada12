/*
 * Error body shape whose message ApplicationBaseExceptionMapper passes on as serverMessage.
 */
package com.valvorix.gatir.data

data class MessageResponse(val message: String)
