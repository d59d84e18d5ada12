package com.valvorix.gatirdriver.services.socket

import com.valvorix.gatirdriver.common.ws_mapper.WebSocketBaseMessage
import okhttp3.Response
import okhttp3.WebSocket

/**
 * Socket callbacks as WebSocketManager hands them on, with each text already mapped to a
 * WebSocketBaseMessage. They run on the main thread.
 */
abstract class MyWebSocketListener {
    abstract fun onOpen(webSocket: WebSocket, response: Response)
    abstract fun onMessage(webSocket: WebSocket, message: WebSocketBaseMessage)
    abstract fun onClosed(webSocket: WebSocket, code: Int, reason: String)
    abstract fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?)
}
