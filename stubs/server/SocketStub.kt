// Stands in for the backend's WebSocket (/ws): order pushes to drivers, their locations and final orders.
package com.valvorix.stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valvorix.gatirdriver.common.ws_mapper.WebSocketEvent
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Messages are `{"Event": ordinal, "Content": "<json>"}`. State is guarded by the backend's lock.
 */
class SocketStub(private val backend: BackendStub) {
    private val sockets = mutableMapOf<WebSocket, String>()
    private val locations = mutableMapOf<String, Pair<Double, Double>>()

    init {
        backend.onNewOrder = { push(WebSocketEvent.NEW_ORDER, it) }
    }

    /** Number of open sockets, so a test can wait for the app to connect. */
    fun connections(): Int = synchronized(backend) { sockets.size }

    /** The last DRIVER_LOCATION of the driver signed in with [phone] as (latitude, longitude). */
    fun lastLocation(phone: String): Pair<Double, Double>? = synchronized(backend) { locations[phone] }

    /** Cancels the order (OrderType 3) and pushes CANCEL_ORDER; false if it is unknown or already over. */
    fun cancelOrder(orderId: Int): Boolean = synchronized(backend) {
        val order = backend.cancelOrder(orderId) ?: return false
        push(WebSocketEvent.CANCEL_ORDER, order)
        true
    }

    /** Answers the upgrade request: 401 without a valid bearer token. */
    fun upgrade(request: RecordedRequest): MockResponse {
        val phone = backend.phoneOf(request.getHeader("Authorization"))
            ?: return MockResponse().setResponseCode(401)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                synchronized(backend) { sockets[webSocket] = phone }
            }

            override fun onMessage(webSocket: WebSocket, text: String) = receive(phone, text)

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                forget(webSocket)
                webSocket.close(1000, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)
        })
    }

    /** Closes every open socket. */
    fun closeAll() = synchronized(backend) {
        sockets.keys.forEach { it.close(1001, "server stopping") }
        sockets.clear()
    }

    private fun forget(webSocket: WebSocket) {
        synchronized(backend) { sockets.remove(webSocket) }
    }

    private fun receive(phone: String, text: String) {
        val message = JsonParser.parseString(text).asJsonObject
        when (message["Event"].asInt) {
            WebSocketEvent.DRIVER_LOCATION.ordinal -> {
                val location = JsonParser.parseString(message["Content"].asString).asJsonObject
                synchronized(backend) { locations[phone] = location["lattiuede"].asDouble to location["longtiude"].asDouble }
            }
            WebSocketEvent.FINAL_ORDER.ordinal -> {
                val order = JsonParser.parseString(message["Content"].asString).asJsonObject
                backend.completeOrder(order["Id"].asInt, phone)
            }
        }
    }

    private fun push(event: WebSocketEvent, order: JsonObject) = synchronized(backend) {
        val text = JsonObject().apply {
            addProperty("Event", event.ordinal)
            addProperty("Content", order.toString())
        }.toString()
        sockets.keys.forEach { it.send(text) }
    }
}
