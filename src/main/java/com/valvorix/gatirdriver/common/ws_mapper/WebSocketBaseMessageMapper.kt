/*
 * Parses a JSON string into a WebSocketBaseMessage with a new Gson instance, logs its Content at
 * error level, and returns it.
 */
package com.valvorix.gatirdriver.common.ws_mapper

import com.google.gson.Gson
import timber.log.Timber

class WebSocketBaseMessageMapper {
    companion object {
        fun map(message: String): WebSocketBaseMessage {
            val webSocketBaseMessage =
                Gson().fromJson(message, WebSocketBaseMessage::class.java)
            Timber.e(webSocketBaseMessage.Content)
            return webSocketBaseMessage!!
        }
    }
}
